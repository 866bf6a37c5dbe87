/*
 * Provides growable-array helpers where the caller tracks the used length and must keep the
 * returned array, plus thin wrappers for empty and fixed lists.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ArrayUtils2 {
    /**
     * Writes val at index curLen, first copying into a larger array when full; with length 4 and
     * curLen 4, growSize gives a new length of 8.
     */
    public static int[] appendInt(int[] cur, int curLen, int val) {
        if (curLen + 1 > cur.length) {
            int[] ret = new int[growSize(curLen)];
            System.arraycopy(cur, 0, ret, 0, curLen);
            cur = ret;
        }
        cur[curLen] = val;
        return cur;
    }

    public static <T> T[] appendElement(T[] cur, int curLen, T element) {
        if (curLen + 1 > cur.length) {
            // Allocates via reflection with the runtime component type, so a String[] stays a
            // String[] after growing.
            T[] ret = (T[]) Array.newInstance(cur.getClass().getComponentType(), growSize(curLen));
            System.arraycopy(cur, 0, ret, 0, curLen);
            cur = ret;
        }
        cur[curLen] = element;
        return cur;
    }

    /**
     * Sizes of 4 or less jump to 8; larger sizes double, so 10 becomes 20.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }
}
