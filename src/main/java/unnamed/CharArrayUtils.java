/*
 * Small char-array helpers: null and empty input both turn into a fresh zero-length array, and
 * fillWithZeros overwrites every element in place with the current fillChar.
 */
package unnamed;

import java.util.Arrays;

public abstract class CharArrayUtils {
    public static char fillChar = '0';

    public static boolean isNullOrEmpty(char[] chars) {
        return chars == null || chars.length == 0;
    }

    public static char[] toCharArray(String text) {
        return (text == null || text.isEmpty()) ? new char[0] : text.toCharArray();
    }

    /**
     * Hands back the same array it filled, so anyone else holding that array sees the overwrite
     * too.
     */
    public static char[] fillWithZeros(char[] chars) {
        if (isNullOrEmpty(chars)) {
            return new char[0];
        }
        Arrays.fill(chars, fillChar);
        return chars;
    }
}
