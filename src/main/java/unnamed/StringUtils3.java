package unnamed;

import android.text.Spannable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/**
 * Static forms of the string helpers, for Java callers; the spannable is made by StringUtils3.kt.
 */
public final class StringUtils3 {

    private StringUtils3() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The text URL-encoded as UTF-8. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static Spannable createClickableSpannable(String text, Regex regex, List<String> clickableTexts,
                                                     Function1<? super Integer, Unit> clickHandler) {
        return StringUtils3Kt.createClickableSpannable(text, regex, clickableTexts, clickHandler);
    }
}
