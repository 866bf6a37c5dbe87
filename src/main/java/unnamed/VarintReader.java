package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import java.io.IOException;

/**
 * VarintReader is a utility for reading/unwrapping varints.
 */
public final class VarintReader {

    /**
     * The position of the first set bit in the first byte gives the length: 0x80 means 1 byte and
     * 0x01 means 8 bytes.
     */
    public static final long[] lengthMasks = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    public int state;
    public int varintLength;
    public final byte[] buffer = new byte[8];

    /**
     * Reads a varint and returns the decoded value. Returns -1 if the first byte could not be
     * read and -2 if the varint is longer than maxAllowedLength.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
                           int maxAllowedLength) throws IOException, InterruptedException {
        if (state == 0) {
            // Reads the first byte into buffer[0], so readFully below continues at offset 1.
            if (!input.readFully(buffer, /* offset= */ 0, /* length= */ 1, allowEndOfInput)) {
                return -1;
            }
            varintLength = computeVarintLength(buffer[0] & 0xFF);
            if (varintLength == -1) {
                // A first byte of zero has no marker bit, so the length cannot be known.
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        // An overlong varint is rejected before reading its remaining bytes and the state is
        // reset; the input stays just after the first byte.
        if (varintLength > maxAllowedLength) {
            state = 0;
            return -2;
        }
        if (varintLength != 1) {
            input.readFully(buffer, 1, varintLength - 1);
        }
        // Clears the state once a full varint is read, so the next call starts at a new first
        // byte.
        state = 0;
        return decodeVarint(buffer, varintLength, removeLengthMask);
    }

    /**
     * Resets the reader.
     */
    public void reset() {
        state = 0;
        varintLength = 0;
    }

    /**
     * Returns the length of the current varint most recently read using {@link #readVarint}, if any.
     */
    public int getVarintLength() {
        return varintLength;
    }

    public static int computeVarintLength(int firstByteValue) {
        for (int i = 0; i < lengthMasks.length; i++) {
            if ((firstByteValue & lengthMasks[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public static long decodeVarint(byte[] buffer, int varintLength, boolean removeLengthMask) {
        long value = buffer[0] & 0xFFL;
        if (removeLengthMask) {
            // Clears the marker bit, for example 0x81 with length 1 decodes to 1.
            value &= ~lengthMasks[varintLength - 1];
        }
        for (int i = 1; i < varintLength; i++) {
            // Big-endian: each following byte is shifted in as a lower byte.
            value <<= 8;
            value |= buffer[i] & 0xFFL;
        }
        return value;
    }

}
