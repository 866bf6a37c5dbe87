package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * String helpers in the form that callers use: the trailing mask and marker arguments stand for
 * the defaults of the options, a set bit in the mask meaning that option takes its default.
 */
public final class StringPathUtils {

    private StringPathUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** Index where the first match of regex starts in input, or -1. */
    public static int indexOfRegex(String regex, CharSequence input) {
        Matcher matcher = Pattern.compile(regex).matcher(input);
        return matcher.find() ? matcher.start() : -1;
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static String substringBefore(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : missing);
    }

    public static String substringAfter(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : missing);
    }

    public static String substringAfterLast(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfterLast(text, delimiter, (mask & 2) != 0 ? text : missing);
    }
}
