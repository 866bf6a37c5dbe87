/*
 * Encodes characters from the context's message into C40 values, starting at the context position,
 * and packs each three values into two codewords. onResult adds values to a buffer and checks the
 * codeword count against the symbol's data capacity. It stops either at the end of input, where
 * trailing values may be backed out, or at a triplet boundary when lookAheadTest picks another
 * mode. finishEncoding then writes the complete triplets, handles one or two leftover values and
 * ends by signalling a change to mode 0.
 */
package unnamed;

public class AsciiEncoder implements ResultListener5 {

    @Override
    public void onResult(final EncoderContext context) {
        final StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            final char c = context.getCurrentChar();
            context.pos++;

            // newMode receives the number of values appended for c: one for space, digits and
            // capitals, two for shifted characters, and more above 127. backtrack uses it as the
            // number of values to delete.
            int newMode = encodeChar(c, buffer);

            // Only full triplets count, at two codewords each, so 7 values give 7 / 3 * 2 = 4
            // codewords and the seventh value is still pending.
            final int count = buffer.length() / 3 * 2;
            final int newCount = context.getCodewordCount() + count;
            context.updateSymbolInfo(newCount);
            final int remaining = context.getSymbolInfo().getDataCapacity() - newCount;

            if (!context.hasMoreCharacters()) {
                // Avoid having a single C40 value in the last triplet
                final StringBuilder removed = new StringBuilder();
                // With two values left over, the last character is backed out unless exactly two
                // codewords of capacity remain.
                if ((buffer.length() % 3) == 2) {
                    if (remaining < 2 || remaining > 2) {
                        newMode = backtrack(context, buffer, removed, newMode);
                    }
                }
                // Keeps backing out while one value dangles, except when newMode is at most 3 and
                // exactly one codeword remains.
                while ((buffer.length() % 3) == 1 &&
                        ((newMode <= 3 && remaining != 1)
                                || newMode > 3)) {
                    newMode = backtrack(context, buffer, removed, newMode);
                }
                break;
            }

            if (buffer.length() % 3 == 0) {
                final int newMode2 =
                        HighLevelEncoder.lookAheadTest(context.getMessage(), context.pos,
                                getEncodingMode());
                if (newMode2 != getEncodingMode()) {
                    // Another mode fits better; hand over to mode 0
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        finishEncoding(context, buffer);
    }

    /**
     * Deletes the last count values from buffer and steps pos back one. It then re-encodes the
     * character now at pos into removed to get the count for the next call, and resets the symbol
     * info so it is worked out again.
     */
    public final int backtrack(final EncoderContext context, final StringBuilder buffer,
                          final StringBuilder removed, final int count) {
        final int length = buffer.length();
        buffer.delete(length - count, length);
        context.pos--;
        final int newMode = encodeChar(context.getCurrentChar(), removed);
        context.resetSymbolInfo();
        return newMode;
    }

    /**
     * Space maps to 3, '0' to '9' map to 4 to 13 and 'A' to 'Z' map to 14 to 39. Other ASCII
     * characters get a prefix 0, 1 or 2 and then an offset, so '!' (33) gives 1, 0 and '`' (96)
     * gives 2, 0. The return value is the number of values appended.
     */
    public int encodeChar(final char c, final StringBuilder sb) {
        if (c == 32) {
            sb.append((char) 3);
            return 1;
        }
        if (c >= 48 && c <= 57) {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 65 && c <= 90) {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        if (c < 32) {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        if (c <= 47) {
            sb.append((char) 1);
            sb.append((char) (c - 33));
            return 2;
        }
        if (c <= 64) {
            sb.append((char) 1);
            sb.append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= 95) {
            sb.append((char) 1);
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        if (c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - 96));
            return 2;
        }
        // The character is reduced by 128 and encoded after the two prefix values, so 193 gives 1,
        // 30 and then 14 for 'A', and the method returns 3.
        sb.append("\001\036"); // Shift 2, Upper Shift
        return 2 + this.encodeChar((char) (c - 128), sb);
    }

    /**
     * Mode number that onResult compares with the choice made by lookAheadTest.
     */
    public int getEncodingMode() {
        return 1;
    }

    /**
     * Two leftover values are padded with value 0 to make a full triplet. One leftover value with
     * exactly one codeword free is not written, and pos steps back so that character stays
     * unconsumed. With no leftover, codeword 0xFE is written if capacity or input remains, and any
     * other combination throws.
     */
    public void finishEncoding(final EncoderContext context, final StringBuilder buffer) {
        final int symbolWritten = buffer.length() / 3 * 2;
        final int restersSymbols = buffer.length() % 3;
        int xCount = context.getCodewordCount() + symbolWritten;
        context.updateSymbolInfo(xCount);
        final int freeSymbols = context.getSymbolInfo().getDataCapacity() - xCount;

        if (restersSymbols == 2) {
            buffer.append('\0'); // Shift 1
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
        } else if (freeSymbols == 1 && restersSymbols == 1) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
            context.pos--;
        } else if (restersSymbols == 0) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (freeSymbols > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.signalEncoderChange(0);
    }

    /**
     * The caller must ensure the buffer holds at least three values, because the first three are
     * packed, written and then removed.
     */
    public static void writeTriplet(final EncoderContext context, final StringBuilder buffer) {
        context.writeCodewords(packTriplet(buffer, 0));
        buffer.delete(0, 3);
    }

    /**
     * Computes a*1600 + b*40 + c + 1 and splits it into a high and a low byte, so 14, 15, 16 give
     * 23017, which splits into 89 and 233. Values from encodeChar stay below 40, so the sum is at
     * most 64000 and fits in two bytes.
     */
    public static String packTriplet(final CharSequence buffer, final int startIndex) {
        int tempVal = buffer.charAt(startIndex) * 1600;
        tempVal += buffer.charAt(startIndex + 1) * 40;
        tempVal += buffer.charAt(startIndex + 2);
        tempVal++;
        final char[] buffChar = {(char) (tempVal / 256), (char) (tempVal % 256),};
        return new String(buffChar);
    }
}
