package unnamed;

/**
 * Reads bits from a byte array, least significant bit first.
 */
public final class BitReader2 {
	public final byte[] data;
	public int bytePos;
	public int bitPos;
	public final int length;

	public BitReader2(byte[] data) {
		this.data = data;
		this.length = data.length;
	}

	public final void checkBounds() {
		// bytePos may equal length only with bitPos 0, which means exactly at the end of the data.
		boolean inBounds = bytePos >= 0 && (bytePos < length || bytePos == length && bitPos == 0);
		Preconditions2.checkState(inBounds);
	}

	/** The current bit position, relative to the start of the array. */
	public int getBitPosition() {
		return bytePos * 8 + bitPos;
	}

	/** Read a single bit and return it as a boolean. */
	public boolean readBoolean() {
		// There is no check before the read, so reading at the end throws
		// ArrayIndexOutOfBoundsException.
		boolean bit = (((data[bytePos] & 0xff) >> bitPos) & 1) == 1;
		skipBits(1);
		return bit;
	}

	/**
	 * Read bits as an unsigned number, from the least significant bit
	 * to the most significant bit, starting at the current bit position.
	 */
	public int readBits(int bitCount) {
		int bp = bytePos;
		int result;
		int bitsRead = Math.min(bitCount, 8 - bitPos);
		// The first byte gives at most 8 - bitPos bits; the mask is evaluated before the &. With
		// bitPos 5 and bitCount 6 it takes 3 bits, and the next byte is shifted left by 3.
		result = ((data[bp++] & 0xff) >> bitPos) & 0xff >> (8 - bitsRead);
		while (bitsRead < bitCount) {
			result |= (data[bp++] & 0xff) << bitsRead;
			bitsRead += 8;
		}
		skipBits(bitCount);
		// This trims the extra high bits read from the last byte. bitCount is expected to be 1 to
		// 32.
		int mask = -1 >>> (32 - bitCount);
		return result & mask;
	}

	/** Advance bitCount bits further into the array. */
	public void skipBits(int bitCount) {
		int newBitPos;
		bytePos += (bitCount / 8);
		// Adds bitCount mod 8 to the bit offset; a carry past bit 7 moves on one more byte.
		newBitPos = bitPos + (bitCount - (bitCount / 8) * 8);
		bitPos = newBitPos;
		if (newBitPos > 7) {
			bytePos++;
			bitPos = newBitPos - 8;
		}
		// The bounds are checked only after moving, so an overrun still surfaces even though
		// readBits has already read its bytes.
		checkBounds();
	}
}
