package unnamed;

/**
 * Null-safe conversions of boxed numbers: a missing value counts as zero.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static int orZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static double orZero(Double value) {
        return value == null ? 0 : value;
    }

    public static int unwrapOrZero(Integer value) {
        return orZero(value);
    }

    public static int safeInt(Integer value) {
        return orZero(value);
    }

    /** The whole part of the number; 0 for null. */
    public static int toInt(Number value) {
        return value == null ? 0 : value.intValue();
    }

    public static int toInt(double value) {
        return (int) value;
    }

    /** The number a text holds; 0 when it holds none. */
    public static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
