package unnamed;

import kotlin.text.StringsKt;

/**
 * Character replacement in the form callers use: bit 4 of the mask stands for the default of
 * ignoreCase, false.
 */
public final class StringReplaceUtils {

    private StringReplaceUtils() {
    }

    public static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }
}
