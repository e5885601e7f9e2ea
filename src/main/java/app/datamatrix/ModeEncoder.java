/*
 * Encodes a Data Matrix message in Text (mode 0) or X12 (mode 1) by mapping each char to small
 * values in a buffer. X12 runs its own loop and end-of-data step here, while Text hands both to
 * the superclass. The d value lets ZXing's look-ahead tell when another encodation becomes better.
 */
package app.datamatrix;

import com.google.android.gms.internal.pal.o_2;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

/**
 * A mode encoding step.
 *
 */
public final class ModeEncoder extends o_2 {

    /**
     * The mode ordinal. 0 is Text; 1 is X12.
     */
    public final int mode;

    /**
     * Initialize {@link ModeEncoder}.
     *
     * @param i The mode ordinal.
     */
    public ModeEncoder(final int i) {
        super(19);
        mode = i;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void n(final EncoderContext context) {
        switch (mode) {
            default -> super.n(context);
            case 1 -> {
                final StringBuilder buffer = new StringBuilder();
                while (context.hasMoreCharacters()) {
                    final char c = context.getCurrentChar();
                    // Advance first, so the look-ahead starts after the char just encoded.
                    context.pos++;

                    this.c(c, buffer);

                    // Each X12 char yields one value, so a length divisible by three marks a full
                    // triple for o_2.o.
                    if (buffer.length() % 3 == 0) {
                        o_2.o(context, buffer);
                        // lookAheadTest returns an encodation ordinal; d() is 3 for X12, and any
                        // other answer ends the run with ASCII (0) as the next encodation.
                        final int newMode = HighLevelEncoder.lookAheadTest(context.message, context.pos, this.d());
                        if (newMode != this.d()) {
                            context.newEncoding = 0;
                            //Return to ASCII encodation, which will actually handle latch to new mode
                            break;
                        }
                    }
                }
                // Reached at end of input or on a mode change.
                f(context, buffer);

            }
        }
    }

    @Override
    public final int d() {
        return switch (mode) {
            case 0 -> 2;
            default -> 3;
        };
    }

    @Override
    public final void f(final EncoderContext context, final StringBuilder buffer) {
        switch (mode) {
            default -> {
                super.f(context, buffer);
            }
            case 1 -> {
                // Pick a symbol that holds the codewords written so far, so available counts the
                // data codewords still free.
                context.updateSymbolInfo(context.getCodewordCount());
                final int available = context.symbolInfo.getDataCapacity() - context.getCodewordCount();
                final int count = buffer.length();
                // Rewind over the buffered chars so they are encoded again in ASCII.
                context.pos -= count;

                // The unlatch is omitted only when chars left equal codewords free and neither
                // exceeds one, e.g. one char and one codeword, where a single ASCII codeword fills
                // the symbol.
                if (context.message.length() - context.skipAtEnd - context.pos > 1 ||
                        available > 1 || context.message.length() - context.skipAtEnd - context.pos != available) {
                    context.writeCodeword('\u00fe'); // Unlatch
                }
                if (context.newEncoding < 0) {
                    context.newEncoding = 0;
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int c(final char c, final StringBuilder sb) {
        switch (mode) {
            // Basic set: space 3, digits 4 to 13, a to z 14 to 39; the return value counts the
            // values appended.
            case 0 -> {
                if (c == ' ') {
                    sb.append('\3');
                    return 1;
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                    return 1;
                } else if (c >= 'a' && c <= 'z') {
                    sb.append((char) (c - 97 + 14));
                    return 1;
                } else if (c < ' ') {
                    // Shift 1 Set
                    sb.append('\0');
                    sb.append(c); // Hex 0 to Hex 31
                    return 2;
                } else if (c <= '/') {
                    // Shift 2 Set
                    sb.append('\1'); // Hex 33 to Hex 47
                    // E.g. '!' (33) gives Shift 2 then 0.
                    sb.append((char) (c - 33));
                    return 2;
                } else if (c <= '@') {
                    sb.append('\1'); // Hex 58 to Hex 64
                    sb.append((char) (c - 58 + 15));
                    return 2;
                } else if (c >= '[' && c <= '_') {
                    sb.append('\1'); // Hex 91 to Hex 95
                    sb.append((char) (c - 91 + 22));
                    return 2;
                } else if (c == '`') {
                    // Shift 3 Set
                    sb.append('\2'); // Special case Hex 96
                    sb.append((char) (c - 96));
                    return 2;
                } else if (c <= 'Z') {
                    // Upper Shift
                    sb.append('\2'); // Hex 65 to Hex 90
                    // E.g. 'A' (65) gives Shift 3 then 1.
                    sb.append((char) (c - 65 + 1));
                    return 2;
                } else if (c <= 127) {
                    sb.append('\2'); // Hex 123 to Hex 127
                    sb.append((char) (c - 123 + 27));
                    return 2;
                } else { // 127 < c <= 255
                    // Above 127: Shift 2 with value 30 (upper shift), then the char minus 128
                    // recursively, so 193 gives 1, 30, 2, 1 and returns 4.
                    sb.append("\1\36"); // Shift 2, Upper Shift
                    return 2 + this.c((char) (c - 128), sb);
                }
            }
            default -> {
                // X12 set: CR 0, '*' 1, '>' 2, space 3, digits 4 to 13, A to Z 14 to 39.
                if (c == '*') {
                    sb.append('\1');
                } else if (c == 13) {
                    sb.append('\0');
                } else if (c == '>') {
                    sb.append('\2');
                } else if (c == ' ') {
                    sb.append('\3');
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    // illegalCharacter throws IllegalArgumentException, so lowercase and other
                    // punctuation abort X12 encoding.
                    HighLevelEncoder.illegalCharacter(c);
                    return 1;
                }
                return 1;
            }
        }
    }
}
