/*
 * Reads bits most significant first from data between a start offset and limit, treating a 0x03
 * byte that follows two zero bytes as an emulation prevention byte that cursor moves step over.
 * bytePosition and bitPosition form the cursor, and each moving method ends in checkInvariant. The
 * Exp-Golomb decoders build on readBit and readBits, while canSkipBits and moreRbspData look ahead
 * and leave the cursor as they found it.
 */
package unnamed;

public final class NalBitReader {

    public byte[] data;
    /**
     * Exclusive end index into data.
     */
    public int limit;
    /**
     * Ranges from 0 to 7; 0 selects the most significant bit.
     */
    public int bitPosition;
    public int bytePosition;

    public NalBitReader(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    public final void checkInvariant() {
        Preconditions2.checkState(
                bytePosition >= 0
                        && (bytePosition < limit || (bytePosition == limit && bitPosition == 0)));
    }

    public boolean canSkipBits(int numBits) {
        int oldByteOffset = bytePosition;
        int oldBitOffset = bitPosition;
        // Example: bytePosition 2, bitPosition 6, numBits 11 gives one whole byte and 3 bits; 6 +
        // 3 = 9 carries, so the target is byte 4, bit 1.
        int bytesToSkip = numBits / 8;
        int newByteOffset = oldByteOffset + bytesToSkip;
        int remainderBits = numBits - (bytesToSkip * 8);
        int remainderBits2 = oldBitOffset + remainderBits;
        if (remainderBits2 > 7) {
            newByteOffset++;
            remainderBits2 -= 8;
        }
        // Each emulation prevention byte crossed pushes the target one byte further; the loop
        // stops once the target reaches limit.
        for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < limit; i++) {
            if (isEmulationPrevention(i)) {
                // The emulation prevention byte does not count towards the skipped bits.
                newByteOffset++;
                i += 2;
            }
        }
        // Check that the final position is within the limit or in one valid position outside it.
        return newByteOffset < limit || (newByteOffset == limit && remainderBits2 == 0);
    }

    public boolean moreRbspData() {
        // Make local copies so that things can be restored to the current state at the end.
        int oldByteOffset = bytePosition;
        int oldBitOffset = bitPosition;
        int numBits = 0;
        // Count the zero bits up to the next set bit.
        while (bytePosition < limit && !readBit()) {
            numBits++;
        }
        // Reaching the limit means no set bit was found.
        boolean foundStopBit = bytePosition != limit;
        // Restore the read position.
        bytePosition = oldByteOffset;
        bitPosition = oldBitOffset;
        // A codeword with n leading zeros is 2n + 1 bits long, e.g. 00101 has n = 2 and needs 5.
        if (!foundStopBit || !canSkipBits((numBits * 2) + 1)) {
            return false;
        }
        return true;
    }

    public boolean readBit() {
        // read the value using single MASK positioned at bitPosition
        boolean value = (data[bytePosition] & (0x80 >> bitPosition)) != 0;
        // then perform single bit skip
        skipBit();
        return value;
    }

    public int readBits(int numBits) {
        bitPosition += numBits;
        int returnValue = 0;
        // Example: bitPosition 4, numBits 6 gives 10; one pass takes the current byte shifted left
        // 2, then the top 2 bits of the next byte fill the low end.
        while (bitPosition > 8) {
            bitPosition -= 8;
            returnValue |= (data[bytePosition] & 0xFF) << bitPosition;
            bytePosition += isEmulationPrevention(bytePosition + 1) ? 2 : 1;
        }
        returnValue |= (data[bytePosition] & 0xFF) >> (8 - bitPosition);
        // Keeps only the low numBits bits, dropping bits that sat before the start position.
        returnValue &= 0xffffffff >>> (32 - numBits);
        if (bitPosition == 8) {
            bitPosition = 0;
            bytePosition += isEmulationPrevention(bytePosition + 1) ? 2 : 1;
        }
        checkInvariant();
        return returnValue;
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        int expGolombDigit = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        if (leadingZeros > 0) {
            expGolombDigit = readBits(leadingZeros);
        }
        // Example: 00101 has two zeros, reads 01 = 1 and yields 3 + 1 = 4; a lone 1 yields 0.
        return ((1 << leadingZeros) - 1) + expGolombDigit;
    }

    public int readSignedExpGolomb() {
        int ueCodeNum = readUnsignedExpGolomb();
        // Odd codes map to positives and even codes to negatives: 1 to 1, 2 to -1, 3 to 2, 4 to
        // -2, and 0 to 0.
        return (ueCodeNum % 2 == 0 ? -1 : 1) * ((ueCodeNum + 1) / 2);
    }

    public int readUe() {
        return readUnsignedExpGolomb();
    }

    public void reset(byte[] data, int offset, int limit) {
        this.data = data;
        bytePosition = offset;
        this.limit = limit;
        bitPosition = 0;
        checkInvariant();
    }

    public final boolean isEmulationPrevention(int offset) {
        // Needs two earlier bytes and an offset below limit; anything else is not a prevention
        // byte.
        if (2 <= offset && offset < limit) {
            return data[offset] == 0x03
                    && data[offset - 2] == 0x00
                    && data[offset - 1] == 0x00;
        }
        return false;
    }

    public void skipBit() {
        if (++bitPosition == 8) {
            bitPosition = 0;
            bytePosition += isEmulationPrevention(bytePosition + 1) ? 2 : 1;
        }
        checkInvariant();
    }

    public void skipBits(int numBits) {
        int oldByteOffset = bytePosition;
        int wholeBytes = (numBits / 8);
        bytePosition += wholeBytes;
        bitPosition += numBits - (wholeBytes * 8);
        if (bitPosition > 7) {
            bytePosition++;
            bitPosition -= 8;
        }
        // i then advances by three in total, since another prevention byte needs two fresh zero
        // bytes after this one.
        for (int i = oldByteOffset + 1; i <= bytePosition; i++) {
            if (isEmulationPrevention(i)) {
                // Skip the emulation prevention byte.
                bytePosition++;
                i += 2;
            }
        }
        checkInvariant();
    }
}
