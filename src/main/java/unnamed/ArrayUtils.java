/*
 * Wraps an array as a fixed-size List that reads and writes through to that same array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static <T> List<T> asList(T[] tArr) {
        return Arrays.asList(tArr);
    }
}
