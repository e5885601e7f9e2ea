package app.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * Data Matrix symbol whose data is split into ten interleaved blocks.
 */
public final class LargeSymbolInfo extends SymbolInfo {

    /**
     * Initialize {@link LargeSymbolInfo}.
     */
    public LargeSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getInterleavedBlockCount() {
        // The 620 error codewords split evenly as 62 per block, the last constructor argument.
        return 10;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDataLengthForInterleavedBlock(final int n) {
        // With blocks numbered 1 to 10: 8 × 156 + 2 × 155 = 1558 data codewords, the capacity
        // given to super.
        return (n <= 8) ? 156 : 155;
    }
}
