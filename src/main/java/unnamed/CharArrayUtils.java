package unnamed;

import java.util.Arrays;

/**
 * Helpers for char arrays, such as overwriting sensitive characters.
 */
public abstract class CharArrayUtils {
    public static char fillChar = '0';

    public static boolean isNullOrEmpty(char[] cArr) {
        return cArr == null || cArr.length == 0;
    }

    public static char[] toCharArray(String str) {
        // Null and empty strings both give a new empty array, never null.
        return (str == null || str.isEmpty()) ? new char[0] : str.toCharArray();
    }

    /**
     * Overwrites the array in place and returns the same array; null or empty input gives a new
     * empty array.
     */
    public static char[] fillWithZeros(char[] cArr) {
        if (isNullOrEmpty(cArr)) {
            return new char[0];
        }
        Arrays.fill(cArr, fillChar);
        return cArr;
    }
}
