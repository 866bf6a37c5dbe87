/*
 * Guard helpers called at the start of an operation; each either returns or throws, and some
 * return the checked value for use in an assignment.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Argument and state checks that throw the standard unchecked exceptions. The message variants
 * turn errorMessage into text with String.valueOf.
 */
public final class Preconditions2 {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Allows start <= index < end, with the upper bound exclusive, and returns index unchanged.
     */
    public static int checkElementIndex(int index, int start, int end) {
        // With start 0 and end 5, index 4 passes and 5 throws; if start is not below end, every
        // index throws.
        if (index < start || index >= end) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /**
     * Tells the Checker Framework that the argument is non-null once the method returns.
     */
    @EnsuresNonNull({"#1"})
    public static String checkNotEmpty(String string) {
        // Null and zero-length strings both fail, each with an IllegalArgumentException that has
        // no message.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNull(T reference) {
        // Throws a NullPointerException without a message.
        Objects.requireNonNull(reference);
        return reference;
    }

    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNullMessage(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        // A null errorMessage becomes the message "null".
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
