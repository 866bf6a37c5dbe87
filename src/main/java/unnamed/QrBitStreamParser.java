/*
 * Decodes a bit stream into text by walking it with a three-mode state machine whose bit position
 * and mode live in modeState. decode calls decodeSegment repeatedly. decodeSegment clears
 * resultBuffer, seeds it with any carried value and runs decodeBlock. decodeBlock dispatches to
 * one per-mode segment decoder at a time until one reports an end or makes no progress. Each
 * segment decoder reads characters while its acceptance check passes the next bits, then looks for
 * a fixed bit pattern that switches mode. Position and buffer persist on the instance, so one
 * parser handles one decode at a time.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class QrBitStreamParser {

    /**
     * Holds the current bit position and mode. Every read advances it through setBits or addBits,
     * and decodeBlock picks the segment decoder from its mode.
     */
    public final EncodingState modeState = new EncodingState();
    public final BitWriter bitSource;
    /**
     * Text decoded for the current segment. decodeSegment clears it, so its contents must be
     * copied out through a DecodeResult before the next segment starts.
     */
    public final StringBuilder resultBuffer = new StringBuilder();

    public QrBitStreamParser(BitWriter bitSource) {
        this.bitSource = bitSource;
    }

    /**
     * Reads numOfBits bits, most significant first, starting at bitOffset; for bits 1,0,1 with
     * numOfBits 3 the result is 4 + 1 = 5.
     */
    public static int readBits(final BitWriter bitSource, final int bitOffset, final int numOfBits) {
        int result = 0;
        for (int i = 0; i < numOfBits; i++) {
            if (bitSource.getBit(bitOffset + i)) {
                result |= 1 << (numOfBits - i - 1);
            }
        }

        return result;
    }

    public String decode(final StringBuilder encodedString, final int bitSize) throws NotFoundException, FormatException {
        // Decoding starts at bitSize, so the caller passes the bit offset where the encoded text
        // begins.
        int bitPositionCounter = bitSize;
        String currentEncodedText = null;
        while (true) {
            // Each pass decodes one segment from the current position and passes along any carry
            // from the previous segment. The loop ends once a segment leaves the position
            // unchanged, so input that makes no progress stops after one pass.
            final DecodeResult decodeResult = decodeSegment(bitPositionCounter, currentEncodedText);
            final String decoded = TextConverter.convert(decodeResult.getText());
            if (decoded != null) {
                encodedString.append(decoded);
            }

            currentEncodedText = decodeResult.hasCarry() ? String.valueOf(decodeResult.getCarry()) : null;
            if (bitPositionCounter == decodeResult.getNewPosition()) {
                break;
            }

            bitPositionCounter = decodeResult.getNewPosition();
        }

        // The returned string also includes anything encodedString already held before the call.
        return encodedString.toString();
    }

    /**
     * Decodes one character for decodeNumericSegment. It reads a 5-bit code first: 0xf gives '$'
     * and 5..14 give digits, so 7 gives '2'. Otherwise it reads a 6-bit code: 0x20..0x39 map to
     * value + 33, so 0x20 gives 'A' and 0x39 gives 'Z', and 0x3a..0x3e give five punctuation
     * marks.
     */
    public final CharResult addBits(final int bitPosition) {
        // numeric
        int value = readBitsAt(bitPosition, 5);
        if (value == 0xf) {
            return new CharResult(bitPosition + 5, '$');
        } else if (value >= 0x5 && value < 0xf) {
            return new CharResult(bitPosition + 5, (char) ('0' + value - 5));
        }

        // alphanumeric
        value = readBitsAt(bitPosition, 6);
        if (value >= 0x20 && value < 0x3a) {
            return new CharResult(bitPosition + 6, (char) (value + 33));
        }

        switch (value) {
            case 0x3a:
                return new CharResult(bitPosition + 6, '*');
            case 0x3b:
                return new CharResult(bitPosition + 6, ',');
            case 0x3c:
                return new CharResult(bitPosition + 6, '-');
            case 0x3d:
                return new CharResult(bitPosition + 6, '.');
            case 0x3e:
                return new CharResult(bitPosition + 6, '/');
        }

        // Not reached when canSwitchAlpha accepted the position. Any 5-bit prefix outside 5..15
        // that passes that check forces a 6-bit value in 0x20..0x3e, and all of those are handled
        // above.
        throw new IllegalStateException("Decoding invalid alphanumeric value: " + value);
    }

    public DecodeResult decodeSegment(final int bitPosition, final String carry) throws FormatException {
        resultBuffer.setLength(0);
        // Seeding with the carry puts a value left over by the previous segment at the front of
        // this segment's text.
        if (carry != null) {
            resultBuffer.append(carry);
        }

        modeState.setBits(bitPosition);
        DecodeResult result = decodeBlock();
        // A null block result, or one without a carry, still yields a DecodeResult built from the
        // final position and buffer; only the carry is taken from the block's result.
        if (result == null || !result.hasCarry()) {
            result = new DecodeResult(modeState.getBits(), resultBuffer.toString());
        } else {
            result = new DecodeResult(modeState.getBits(), resultBuffer.toString(), result.getCarry());
        }

        return result;
    }

    /**
     * Decodes one character for decodeByteSegment, trying widths in order. 5 bits give '$' and
     * digits. 7 bits give letters: 0x40 gives 'A', 0x5a gives 'a' and 0x73 gives 'z'. 8 bits in
     * 0xe8..0xfc give punctuation and space.
     */
    public final CharResult decodeSpecialChar(int position) throws FormatException {
        // numeric
        int value = readBitsAt(position, 5);
        if (value == 0xf) {
            return new CharResult(position + 5, '$');
        } else if (value >= 0x5 && value < 0xf) {
            return new CharResult(position + 5, (char) ('0' + value - 5));
        }

        // alphanumeric
        value = readBitsAt(position, 7);
        if (value >= 0x40 && value < 0x5a) {
            return new CharResult(position + 7, (char) ('A' + value - 0x40));
        } else if (value >= 0x5a && value < 0x74) {
            return new CharResult(position + 7, (char) ('a' + value - 0x5a));
        }

        // special ascii
        value = readBitsAt(position, 8);
        switch (value) {
            case 0xe8:
                return new CharResult(position + 8, '!');
            case 0xe9:
                return new CharResult(position + 8, '\"');
            case 0xea:
                return new CharResult(position + 8, '%');
            case 0xeb:
                return new CharResult(position + 8, '&');
            case 0xec:
                return new CharResult(position + 8, '\'');
            case 0xed:
                return new CharResult(position + 8, '(');
            case 0xee:
                return new CharResult(position + 8, ')');
            case 0xef:
                return new CharResult(position + 8, '*');
            case 0xf0:
                return new CharResult(position + 8, '+');
            case 0xf1:
                return new CharResult(position + 8, ',');
            case 0xf2:
                return new CharResult(position + 8, '-');
            case 0xf3:
                return new CharResult(position + 8, '.');
            case 0xf4:
                return new CharResult(position + 8, '/');
            case 0xf5:
                return new CharResult(position + 8, ':');
            case 0xf6:
                return new CharResult(position + 8, ';');
            case 0xf7:
                return new CharResult(position + 8, '<');
            case 0xf8:
                return new CharResult(position + 8, '=');
            case 0xf9:
                return new CharResult(position + 8, '>');
            case 0xfa:
                return new CharResult(position + 8, '?');
            case 0xfb:
                return new CharResult(position + 8, '_');
            case 0xfc:
                return new CharResult(position + 8, ' ');
            default:
                // Not reached when canSwitchByte accepted the position, since it admits exactly
                // the 5-, 7- and 8-bit ranges handled above.
                throw FormatException.getFormatInstance();
        }
    }

    /**
     * Splits one 7-bit code into two values: the code minus 8, divided by 11 and taken modulo 11.
     * A code of 20 gives 12, so both values are 1; the largest code, 127, gives 10 and 9.
     */
    public final NumericBlock readNumericBlock(final int bitPosition) throws FormatException {
        // With fewer than 7 bits left, only a 4-bit code is read and the position jumps to the
        // end. A zero code gives 10 and 10; any other code gives the code minus 1, then 10.
        // canSwitchKanji guarantees at least 4 bits remain here.
        if (bitPosition + 7 > bitSource.size()) {
            final int endBitValue = readBitsAt(bitPosition, 4);
            return endBitValue == 0
                    ? new NumericBlock(bitSource.size(), 10, 10)
                    : new NumericBlock(bitSource.size(), endBitValue - 1, 10);
        }
        // canSwitchKanji lets a 7-bit read through only when one of its four high bits, worth 64,
        // 32, 16 and 8, is set. The code is therefore at least 8, and value is never negative.
        final int value = readBitsAt(bitPosition, 7) - 8;
        return new NumericBlock(bitPosition + 7, value / 11, value % 11);
    }

    public int readBitsAt(final int bitPosition, final int numOfBits) {
        return readBits(bitSource, bitPosition, numOfBits);
    }

    /**
     * Changes no state. Returns true when three bits remain at bitPosition and all three are zero,
     * the pattern the segment decoders treat as a switch to the mode handled by
     * decodeKanjiSegment.
     */
    public final boolean setBits(final int bitPosition) {
        final int bitPositionLimit = bitPosition + 3;
        if (bitPositionLimit > bitSource.size()) {
            return false;
        }

        for (int i = bitPosition; i < bitPositionLimit; i++) {
            if (bitSource.getBit(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when at least one bit remains and the next five bits read 0,0,1,0,0, with the check cut
     * short at the end of the source. With only 0,0,1 left it is also true.
     */
    public final boolean isAlphaRun(final int bitPosition) {
        if (bitPosition + 1 > bitSource.size()) {
            return false;
        }

        for (int i = 0; i < 5 && i + bitPosition < bitSource.size(); i++) {
            if (i == 2) {
                if (!bitSource.getBit(bitPosition + 2)) {
                    return false;
                }
            } else if (bitSource.getBit(i + bitPosition)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when at least one bit remains and the next bits, up to four, are all zero, so a lone
     * trailing zero also matches.
     */
    public final boolean isTerminator(final int bitPosition) {
        if (bitPosition + 1 > bitSource.size()) {
            return false;
        }

        for (int i = 0; i < 4 && i + bitPosition < bitSource.size(); i++) {
            if (bitSource.getBit(bitPosition + i)) {
                return false;
            }
        }

        return true;

    }

    /**
     * Accepts a 5-bit code in 5..15, or a 6-bit code in 0x10..0x3e if at least 6 bits remain. This
     * gate lets addBits run without throwing.
     */
    public final boolean canSwitchAlpha(final int bitPosition) {
        if (bitPosition + 5 > bitSource.size()) {
            return false;
        }

        final int numeric = readBitsAt(bitPosition, 5);
        if (numeric >= 0x5 && numeric < 0x10) {
            return true;
        }

        if (bitPosition + 6 > bitSource.size()) {
            return false;
        }

        final int alpha = readBitsAt(bitPosition, 6);
        return alpha >= 0x10 && alpha < 0x3f;
    }

    /**
     * Accepts the same 5-bit range, then a 7-bit code in 0x40..0x73, then an 8-bit code in
     * 0xe8..0xfc, each checked only when enough bits remain. These match decodeSpecialChar's
     * ranges.
     */
    public final boolean canSwitchByte(final int bitPosition) {
        if (bitPosition + 5 > bitSource.size()) {
            return false;
        }

        final int numeric = readBitsAt(bitPosition, 5);
        if (numeric >= 0x5 && numeric < 0x10) {
            return true;
        }

        if (bitPosition + 7 > bitSource.size()) {
            return false;
        }

        final int alpha = readBitsAt(bitPosition, 7);
        if (alpha >= 0x40 && alpha < 0x74) {
            return true;
        }

        if (bitPosition + 8 > bitSource.size()) {
            return false;
        }

        final int value = readBitsAt(bitPosition, 8);
        return value >= 0xe8 && value < 0xfd;
    }

    /**
     * With fewer than 7 bits left, it only needs the 4 bits readNumericBlock reads near the end.
     * Otherwise it needs one of the next four bits set, so four zero bits stop the numeric loop
     * and are left for isTerminator.
     */
    public final boolean canSwitchKanji(final int bitPosition) {
        if (bitPosition + 7 > bitSource.size()) {
            return bitPosition + 4 <= bitSource.size();
        }

        for (int i = bitPosition; i < bitPosition + 3; i++) {
            if (bitSource.getBit(i)) {
                return true;
            }
        }

        return bitSource.getBit(bitPosition + 3);
    }

    /**
     * Handles the state where isAlphaMode is true. It reads characters with addBits until
     * canSwitchAlpha rejects the bits or a terminal character appears, and the terminal character
     * itself is not appended.
     */
    public final ClickConfig decodeNumericSegment() {
        boolean endIndicatorFound = false;
        while (canSwitchAlpha(modeState.getBits()) && !endIndicatorFound) {
            final CharResult bitResult = addBits(modeState.getBits());
            modeState.setBits(bitResult.getNewPosition());
            endIndicatorFound = bitResult.isTerminal();
            if (!endIndicatorFound) {
                resultBuffer.append(bitResult.getValue());
            }
        }

        if (endIndicatorFound) {
            return new ClickConfig(
                    new DecodeResult(modeState.getBits(), resultBuffer.toString()),
                    true);
        } else {
            // Three zero bits switch to the mode decodeKanjiSegment handles, and the 0,0,1,0,0
            // pattern switches to the mode decodeByteSegment handles. With neither, the position
            // stays put and decodeBlock stops.
            if (setBits(modeState.getBits())) {
                modeState.addBits(3);
                modeState.switchToNumeric();
            } else if (isAlphaRun(modeState.getBits())) {
                // Clamping to the source size keeps the position from running past the end when
                // the 0,0,1,0,0 pattern is cut short.
                if (modeState.getBits() + 5 < bitSource.size()) {
                    modeState.addBits(5);
                } else {
                    modeState.setBits(bitSource.size());
                }

                modeState.switchToIsoIec646();
            }

            return new ClickConfig(false);
        }
    }

    /**
     * Calls the decoder for the current mode repeatedly. Mode switches happen inside those calls,
     * so each pass may use a different decoder.
     */
    public final DecodeResult decodeBlock() throws FormatException {
        boolean isTerminal;
        ClickConfig result;
        do {
            int bitPosition = modeState.getBits();
            if (modeState.isAlphaMode()) {
                result = decodeNumericSegment();
            } else if (modeState.isIsoIec646Mode()) {
                result = decodeByteSegment();
            } else {
                result = decodeKanjiSegment();
            }

            isTerminal = result.isEnabled();
            // a pass that consumed no bits ends the block
            if (bitPosition == modeState.getBits() && !isTerminal) {
                break;
            }
        } while (!isTerminal);

        // Returns the DecodeResult held by the last ClickConfig, which decodeSegment allows to be
        // null.
        return result.getListener();
    }

    /**
     * Works like decodeNumericSegment but for the isIsoIec646Mode state, using canSwitchByte and
     * decodeSpecialChar. Here the 0,0,1,0,0 pattern switches back to alpha mode.
     */
    public final ClickConfig decodeByteSegment() throws FormatException {
        boolean endIndicatorFound = false;
        while (canSwitchByte(modeState.getBits()) && !endIndicatorFound) {
            final CharResult bitResult = decodeSpecialChar(modeState.getBits());
            modeState.setBits(bitResult.getNewPosition());
            endIndicatorFound = bitResult.isTerminal();
            if (!endIndicatorFound) {
                resultBuffer.append(bitResult.getValue());
            }
        }

        if (endIndicatorFound) {
            return new ClickConfig(
                    new DecodeResult(modeState.getBits(), resultBuffer.toString()),
                    true);
        } else {
            if (setBits(modeState.getBits())) {
                modeState.addBits(3);
                modeState.switchToNumeric();
            } else if (isAlphaRun(modeState.getBits())) {
                if (modeState.getBits() + 5 < bitSource.size()) {
                    modeState.addBits(5);
                } else {
                    modeState.setBits(bitSource.size());
                }

                modeState.switchToAlpha();
            }

            return new ClickConfig(false);
        }
    }

    /**
     * Reads two values per code through readNumericBlock and appends each to resultBuffer. A
     * terminal block ends the segment, carrying its second value unless it is single-valued. A
     * non-terminal single-valued block appends only its first value and ends the segment.
     */
    public final ClickConfig decodeKanjiSegment() throws FormatException {

            while (canSwitchKanji(modeState.getBits())) {
                final NumericBlock bitResult = readNumericBlock(modeState.getBits());
                modeState.setBits(bitResult.getNewPosition());
                if (bitResult.isTerminal()) {
                    final DecodeResult decodeResult;
                    if (bitResult.isSingleValue()) {
                        decodeResult = new DecodeResult(modeState.getBits(), resultBuffer.toString());
                    } else {
                        decodeResult = new DecodeResult(modeState.getBits(), resultBuffer.toString(), bitResult.getSecondValue());
                    }

                    return new ClickConfig(decodeResult, true);
                }

                resultBuffer.append(bitResult.getFirstValue());
                if (bitResult.isSingleValue()) {
                    return new ClickConfig(
                            new DecodeResult(modeState.getBits(), resultBuffer.toString()),
                            true);
                }

                resultBuffer.append(bitResult.getSecondValue());
            }

            // Four zero bits after the numeric run switch to alpha mode and are skipped.
            if (isTerminator(modeState.getBits())) {
                modeState.switchToAlpha();
                modeState.addBits(4);
            }

            return new ClickConfig(false);
    }
}
