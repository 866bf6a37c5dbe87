/*
 * Reports true for a null array or an array with no elements.
 */
package unnamed;

public class StringArrayUtils {
    public static boolean isNullOrEmpty(String[] strArr) {
        return strArr == null || strArr.length == 0;
    }
}
