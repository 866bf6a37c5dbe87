package unnamed;

import java.util.Objects;

/**
 * Null, argument and state checks. The parameter and expression checks throw a
 * NullPointerException naming the parameter or expression, with Kotlin's messages; argument and
 * state checks throw IllegalArgumentException and IllegalStateException.
 */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameter(value, name);
    }

    public static void notNullParameter(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpression(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        checkExpression(value, expression);
    }

    public static void notNullExpression(Object value, String expression) {
        checkExpression(value, expression);
    }

    public static void requireExpression(Object value, String expression) {
        checkExpression(value, expression);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    /** The value itself; a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    private static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    private static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
