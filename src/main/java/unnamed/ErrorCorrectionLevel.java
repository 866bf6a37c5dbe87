/*
 * Four levels, each holding a two-bit value, with forBits mapping a value back to its level.
 */
package unnamed;

public enum ErrorCorrectionLevel
{
    L(1),
    M(0),
    Q(3),
    H(2);

    private final int bits;
	/**
	 * Index equals bits: 0→M, 1→L, 2→H, 3→Q; any other value throws IllegalArgumentException.
	 */
	private static final ErrorCorrectionLevel[] FOR_BITS = { M, L, H, Q };

    private ErrorCorrectionLevel(int bits)
    {
        this.bits = bits;
    }
    
    public static ErrorCorrectionLevel forBits(int bits) {
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }
    
    public int getBits()
    {
        return bits;
    }
}
