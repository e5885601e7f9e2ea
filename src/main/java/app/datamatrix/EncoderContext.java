package app.datamatrix;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * Contains all methods and data needed to convert a data string into a set of data codewords.
 */
public final class EncoderContext {

    public final String message;
    public int newEncoding;
    public int pos;
    public int skipAtEnd;
    public final StringBuilder codewords;
    public SymbolInfo symbolInfo;
    public SymbolShapeHint shapeHint;
    public Dimension minSize;
    public Dimension maxSize;

    /**
     * Initialize {@link EncoderContext}.
     *
     * @param msg The message which should be encoded.
     */
    public EncoderContext(final String msg) {
        // Transform the input message to ensure that all chars are in ISO-8859-1 range.
        final byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        // getBytes turns each character ISO-8859-1 cannot hold into '?'. So a '?' where msg has
        // another character marks one. This relies on one byte per char, so that sb.length()
        // indexes msg.
        final StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            final char c = (char) (b & 0xff);
            if (c == '?' && msg.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();

        // -1 means no encoder has asked for a mode change yet.
        this.newEncoding = -1;
        this.shapeHint = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
    }

    /**
     * @return Current character in the message.
     */
    public char getCurrentChar() {
        return this.message.charAt(this.pos);
    }

    /**
     * Appends a codeword.
     *
     * @param codeword Current codeword.
     */
    public void writeCodeword(final char codeword) {
        this.codewords.append(codeword);
    }

    /**
     * @return Number of codewords currently generated.
     */
    public final int getCodewordCount() {
        return this.codewords.length();
    }

    /**
     * Reports whether more steps need to be encoded.
     *
     * @return {@code true} If there are more steps to encode, otherwise {@code false}.
     */
    public final boolean hasMoreCharacters() {
        // The last skipAtEnd characters are left out of the encodation loop.
        return this.pos < this.message.length() - this.skipAtEnd;
    }

    /**
     * Updates the current {@link SymbolInfo}.
     *
     * @param iterations Number of codewords the symbol has to hold.
     */
    public final void updateSymbolInfo(final int iterations) {
        // The symbol only grows: it is replaced only when none is chosen yet or the count exceeds
        // its capacity. With fail true, lookup throws when no symbol fits.
        if (symbolInfo == null || iterations > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(iterations, shapeHint, minSize, maxSize, true);
        }
    }
}
