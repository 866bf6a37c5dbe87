package unnamed;

/**
 * Empty check of a text that may be null.
 */
public final class StringCheckUtils {

    private StringCheckUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
