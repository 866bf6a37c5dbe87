package unnamed;

/**
 * Utility class that provides hexadecimal conversion routines.
 */
public class HexUtils {

    /** Lookup table for hexadecimal digits. */
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Returns a hexadecimal representation of the specified byte array.
     */
    public static String toHex(byte[] b) {
        // Two characters per byte, e.g. 3 bytes give 6 characters.
        final StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte value : b) {
            // The mask drops the sign bits, so a negative byte still gives two digits.
            sb.append(HEX_CHARS[(value >> 4) & 0xf]);
            sb.append(HEX_CHARS[value & 0xf]);
        }
        return sb.toString();
    }

    /**
     * Returns a byte array from the specified hexadecimal representation.
     */
    public static byte[] fromHex(String s) {
        return decodeHexChars(s.toCharArray());
    }

    /**
     * Decodes a hexadecimal string. Returns the decoded bytes.
     */
    public static byte[] decodeHexChars(char[] hex) {
        // An odd length cannot split into pairs, so it is rejected before allocating.
        if ((hex.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[(hex.length) >> 1];
        for (int i = 0, j = 0; j < hex.length; i++) {
            int f = Character.digit(hex[j], 16);
            if (f == -1) {
                throw new IllegalArgumentException(
                        "Illegal hexadecimal character at index " + j);
            }
            j++;
            // an invalid second digit (-1) makes the combined value -1
            f = f << 4 | Character.digit(hex[j], 16);
            // Checked after combining, which holds because OR with -1 always gives -1.
            if (f == -1) {
                throw new IllegalArgumentException(
                        "Illegal hexadecimal character at index " + j);
            }
            j++;
            // Each pair gives one byte, e.g. "7F" gives 127.
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }
}
