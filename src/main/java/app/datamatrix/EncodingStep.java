package app.datamatrix;

/**
 * A step of the encoding process.
 */
public interface EncodingStep {
    /**
     * Perform the encoding for one iteration.
     *
     * @param context The {@link EncoderContext}.
     */
    void n(final EncoderContext context);
}
