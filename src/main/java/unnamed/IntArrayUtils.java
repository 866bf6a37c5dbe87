/*
 * Joins ints with dots between them: {3, 1, 4} gives "3.1.4", and an empty array gives an empty
 * string.
 */
package unnamed;

public final class IntArrayUtils {
    public static String join(int[] arr) {
        StringBuffer buffer = new StringBuffer();
        for (final int i : arr) {
            buffer.append(i);
            buffer.append('.');
        }
        if (buffer.length() == 0) {
            return "";
        }
        // Get rid of trailing char, the last '.'
        return buffer.substring(0, buffer.length()-1);
    }
}
