/*
 * Reads bit fields from a byte array, most significant bit first. It tracks a byte offset plus a
 * bit offset within that byte. readBits first drains the partly used current byte, then copies
 * whole bytes, then takes the leading bits of the next byte for any remainder.
 */
package unnamed;

/**
 *  Reads bits from a byte array, up to 32 bits per call.
 */
public final class BitReader {
    /**
     * Bits already consumed from data[bytePosition], kept in 0..7. Reaching 8 rolls over into the
     * next byte.
     */
    public int bitPosition;
    public int bytePosition;

    public final byte[] data;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int getRemainingBits() {
        return (data.length -bytePosition)*8 - bitPosition;
    }

    /** Returns the current bit position in the reader. */
    public int getBitPosition() {
        return bitPosition;
    }

    /** Returns the current byte offset in the reader. */
    public int getBytePosition() {
        return bytePosition;
    }

    /** Reads up to 32 bits from the array. */
    public int readBits(int numBits) {
        // Rejects counts outside 1..32 and counts beyond the unread bits, so every array access
        // below stays in bounds. A 32-bit read can come back as a negative int.
        if (numBits<=0 || numBits>32 || numBits>getRemainingBits()){throw new IllegalArgumentException(String.valueOf(numBits));}
        int returnValue=0;
        int requiredBits;
        if(bitPosition>0){
            int remainingBits = 8-bitPosition;
            requiredBits = numBits<remainingBits?numBits:remainingBits;
            int mask = (0xFF>>(8-requiredBits))<<(remainingBits-requiredBits);
            returnValue = (data[bytePosition]&mask)>>(remainingBits-requiredBits);
            numBits -= requiredBits;
            bitPosition+=requiredBits;
            if(bitPosition == 8){
                bitPosition = 0;
                bytePosition++;
            }
        }
        if(numBits>0){
            while (numBits>=8){
                returnValue = (returnValue<<8) | (0xFF&data[bytePosition]);
                bytePosition++;
                numBits-=8;
            }
            if(numBits>0){
                requiredBits=8-numBits;
                // With bitPosition 3 and numBits 10, the first block takes the low 5 bits of the
                // current byte. This line then appends the top 5 bits of the next byte and leaves
                // bitPosition at 5.
                returnValue = (returnValue<<numBits) | ((((0xFF>>requiredBits)<<requiredBits)&data[bytePosition])>>requiredBits);
                bitPosition += numBits;
            }

        }
        return  returnValue;
    }
}
