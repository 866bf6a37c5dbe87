/*
 * Reads and writes a byte array bit by bit, most significant bit first. The cursor is a byte index
 * plus a bit offset within that byte, bounded by a limit in bytes. Each cursor move ends in
 * checkBounds, which passes false to Preconditions2.checkState once the cursor is past the limit.
 * Landing exactly on the limit passes only at bit offset 0. The byte-oriented calls bytePosition,
 * readAlignedBytes and skipBytes require a byte boundary, which alignToByte can reach first. init,
 * initWith, setSource or a constructor with input must supply the buffer and limit before any
 * read.
 */
package unnamed;

public final class BitStreamReader {
    /**
     * Bit offset within the current byte. The move methods keep it between 0 and 7, and 0 marks a
     * byte boundary.
     */
    public int bitPos;
    public byte[] buf = MathUtils.f;
    public int bytePos;
    /**
     * Number of usable bytes in buf, which may be smaller than buf.length.
     */
    public int limit;

    public final void checkBounds() {
        boolean valid;
        int position = this.bytePos;
        if (position >= 0) {
            int end = this.limit;
            // Example: with limit 4, bytePos 4 passes only with bitPos 0, meaning every bit was
            // consumed. bytePos 4 with bitPos 3 fails.
            valid = position < end || (position == end && this.bitPos == 0);
        } else {
            valid = false;
        }
        Preconditions2.checkState(valid);
    }

    public final int bitsLeft() {
        // Example: limit 4, bytePos 1 and bitPos 3 give 3 * 8 - 3 = 21 bits left.
        return ((this.limit - this.bytePos) * 8) - this.bitPos;
    }

    public final void alignToByte() {
        if (this.bitPos == 0) {
            return;
        }
        // A partly read byte is skipped entirely, so the cursor moves to the start of the next
        // byte.
        this.bitPos = 0;
        this.bytePos++;
        checkBounds();
    }

    public final int bytePosition() {
        Preconditions2.checkState(this.bitPos == 0);
        return this.bytePos;
    }

    public final int bitPosition() {
        return (this.bytePos * 8) + this.bitPos;
    }

    /**
     * Overwrites numBits bits at the cursor with the low bits of value, keeps the surrounding bits
     * of the first and last bytes it touches, then advances the cursor by numBits.
     */
    public final void writeBits(int value, int numBits) {
        if (numBits < 32) {
            // At 32 bits the mask is skipped, because in Java 1 << 32 wraps around to 1.
            value &= (1 << numBits) - 1;
        }
        int firstBits = Math.min(8 - this.bitPos, numBits);
        int bitsFree = 8 - this.bitPos;
        int rightShift = bitsFree - firstBits;
        byte[] data = this.buf;
        int index = this.bytePos;
        // Clears the target bits in the first byte. The shifted high mask keeps the bits before
        // the cursor, and (1 << rightShift) - 1 keeps any bits after a short write.
        data[index] = (byte) (((65280 >> this.bitPos) | ((1 << rightShift) - 1)) & data[index]);
        int remaining = numBits - firstBits;
        data[index] = (byte) ((value >>> remaining) << rightShift | data[index]);
        int next = index + 1;
        // Whole middle bytes are stored directly, and the loop leaves at most 8 bits for the final
        // byte.
        while (remaining > 8) {
            byte[] target = this.buf;
            target[next] = (byte) (value >>> (remaining - 8));
            remaining -= 8;
            next++;
        }
        int rightBits = 8 - remaining;
        byte[] last = this.buf;
        // Keeps the bits of the last byte that follow the field, then ORs the remaining low bits
        // of value into its top.
        last[next] = (byte) (((1 << rightBits) - 1) & last[next]);
        last[next] = (byte) ((value & ((1 << remaining) - 1)) << rightBits | last[next]);
        skipBits(numBits);
        checkBounds();
    }

    public final boolean readBit() {
        int value = this.buf[this.bytePos];
        int offset = this.bitPos;
        boolean set = true;
        // 128 >> offset selects the bit under the cursor, counting from the most significant bit.
        if ((value & (128 >> offset)) == 0) {
            set = false;
        }
        advanceBit();
        return set;
    }

    public final int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        // bitPos is advanced first, so it now marks where the field ends. Each pass of the loop
        // takes a whole byte while that end lies past the current byte.
        this.bitPos += numBits;
        int result = 0;
        while (true) {
            int offset = this.bitPos;
            if (offset <= 8) {
                byte[] data = this.buf;
                int index = this.bytePos;
                // Example: bitPos 2 and readBits(4) make offset 6, so the byte is shifted right by
                // 2 and masked to 4 bits, which returns bits 2 to 5 of that byte.
                int value = (result | ((data[index] & 255) >> (8 - offset))) & (-1 >>> (32 - numBits));
                if (offset == 8) {
                    this.bitPos = 0;
                    this.bytePos = index + 1;
                }
                checkBounds();
                return value;
            }
            // The current byte's bits enter result shifted up by how far the field still runs into
            // later bytes.
            int shift = offset - 8;
            this.bitPos = shift;
            result |= (this.buf[this.bytePos] & 255) << shift;
            this.bytePos++;
        }
    }

    public final void readBytes(byte[] buffer, int offset, int numBits) {
        // end counts whole bytes only, and the leftover numBits & 7 bits are written into
        // buffer[end].
        int end = (numBits >> 3) + offset;
        for (int index = offset; index < end; index++) {
            byte[] data = this.buf;
            int position = this.bytePos;
            this.bytePos = position + 1;
            // Each output byte joins the tail of the current source byte to the head of the next
            // one, so data[position + 1] is read even for the last whole byte.
            buffer[index] = (byte) (data[position] << this.bitPos);
            buffer[index] = (byte) (((data[position + 1] & 255) >> (8 - this.bitPos)) | buffer[index]);
        }
        int extraBits = numBits & 7;
        if (extraBits == 0) {
            return;
        }
        // Clears the top extraBits bits of buffer[end] before they are filled.
        buffer[end] = (byte) ((255 >> extraBits) & buffer[end]);
        int offsetBits = this.bitPos;
        if (offsetBits + extraBits > 8) {
            buffer[end] = (byte) (buffer[end] | ((this.buf[this.bytePos++] & 255) << offsetBits));
            this.bitPos = offsetBits - 8;
        }
        int newBitPos = this.bitPos + extraBits;
        this.bitPos = newBitPos;
        buffer[end] = (byte) (((byte) (((this.buf[this.bytePos] & 255) >> (8 - newBitPos)) << (8 - extraBits))) | buffer[end]);
        if (newBitPos == 8) {
            this.bitPos = 0;
            this.bytePos++;
        }
        checkBounds();
    }

    public final void readAlignedBytes(byte[] buffer, int offset, int length) {
        // System.arraycopy copies whole bytes, so an unaligned cursor is rejected before the copy.
        Preconditions2.checkState(this.bitPos == 0);
        System.arraycopy(this.buf, this.bytePos, buffer, offset, length);
        this.bytePos += length;
        checkBounds();
    }

    public final void setSource(ByteSource2 byteSource) {
        // seekToBit takes a bit position, so the value from the source is multiplied by 8 first.
        init(byteSource.a, byteSource.d());
        seekToBit(byteSource.c() * 8);
    }

    public final void initWith(byte[] input) {
        init(input, input.length);
    }

    /**
     * Rewinds the cursor to the start without a bounds check. Position 0 still passes checkBounds
     * even with a limit of 0.
     */
    public final void init(byte[] input, int limit) {
        this.buf = input;
        this.bytePos = 0;
        this.bitPos = 0;
        this.limit = limit;
    }

    public final void seekToBit(int position) {
        int bytes = position / 8;
        this.bytePos = bytes;
        // Example: position 19 gives bytePos 2 and bitPos 3.
        this.bitPos = position - (bytes * 8);
        checkBounds();
    }

    public final void advanceBit() {
        int next = this.bitPos + 1;
        this.bitPos = next;
        if (next == 8) {
            this.bitPos = 0;
            this.bytePos++;
        }
        checkBounds();
    }

    public final void skipBits(int numBits) {
        int bytes = numBits / 8;
        int newBytePos = this.bytePos + bytes;
        this.bytePos = newBytePos;
        int newBitPos = this.bitPos + (numBits - (bytes * 8));
        this.bitPos = newBitPos;
        // Example: bitPos 6 followed by skipBits(5) gives 11, which carries into the next byte at
        // bit 3.
        if (newBitPos > 7) {
            this.bytePos = newBytePos + 1;
            this.bitPos = newBitPos - 8;
        }
        checkBounds();
    }

    public final void skipBytes(int numBytes) {
        Preconditions2.checkState(this.bitPos == 0);
        this.bytePos += numBytes;
        checkBounds();
    }

    /**
     * Leaves limit at 0 until init or initWith supplies a real buffer.
     */
    public BitStreamReader() {
    }

    public BitStreamReader(byte[] input) {
        this(input, input.length);
    }

    public BitStreamReader(byte[] input, int limit) {
        this.buf = input;
        this.limit = limit;
    }
}
