package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Argument and state checks that throw the standard unchecked exceptions. The message variants
 * turn obj into text with String.valueOf.
 */
public final class Preconditions2 {
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * Allows i2 <= i < i3, with the upper bound exclusive, and returns i unchanged.
     */
    public static int checkElementIndex(int i, int i2, int i3) {
        if (i < i2 || i >= i3) {
            throw new IndexOutOfBoundsException();
        }
        return i;
    }

    @EnsuresNonNull({"#1"})
    public static String checkNotEmpty(String str) {
        // Rejects both null and "".
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        return str;
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNull(T t) {
        Objects.requireNonNull(t);
        return t;
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNullMessage(T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }
}
