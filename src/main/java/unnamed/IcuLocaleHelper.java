/*
 * Finds a locale's script subtag after filling in likely subtags, using whatever each Android
 * version offers. From N on it uses ICU's ULocale; below N it makes reflective calls into
 * libcore.icu.ICU. The static block resolves the reflective methods once. getScript2 picks the
 * path by SDK level, and the other two methods wrap the pre-Lollipop string calls with fallbacks.
 */
package unnamed;

import android.icu.util.ULocale;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class IcuLocaleHelper {

    public static Method getScriptMethod;
    public static Method addLikelySubtagsMethod;

    static {
        // Below Lollipop the ICU methods take strings. If either lookup fails, both stay null and
        // the wrappers fall back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                Class<?> icu = Class.forName("libcore.icu.ICU");
                getScriptMethod = icu.getMethod("getScript", String.class);
                addLikelySubtagsMethod = icu.getMethod("addLikelySubtags", String.class);
            } catch (Exception e) {
                getScriptMethod = null;
                addLikelySubtagsMethod = null;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Class<?> icu = Class.forName("libcore.icu.ICU");
                addLikelySubtagsMethod = icu.getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns locale.toString() unchanged when the method is missing or the call throws.
     */
    public static String addLikelySubtags(Locale locale) {
        String localeString = locale.toString();
        try {
            if (addLikelySubtagsMethod != null) {
                return (String) addLikelySubtagsMethod.invoke(null, localeString);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }

        return localeString;
    }

    /**
     * Returns null when the method is missing or the call throws.
     */
    public static String getScriptByTag(String languageTag) {
        try {
            if (getScriptMethod != null) {
                return (String) getScriptMethod.invoke(null, languageTag);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }

        return null;
    }

    public static String getScript2(Locale locale) {
        String script = null;
        String addLikelySubtags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Expanding first gives a bare language such as "en" a script, where Locale.getScript
            // would return an empty string.
            script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Object[] args = new Object[]{locale};
                Locale result = (Locale) addLikelySubtagsMethod.invoke(null, args);
                script = result.getScript();
            } catch (InvocationTargetException | IllegalAccessException e) {
                // If reflection fails, the locale's own script is used, and it may be empty.
                script = locale.getScript();
            }
        } else if ((addLikelySubtags = addLikelySubtags(locale)) != null) {
            script = getScriptByTag(addLikelySubtags);
        }

        return script;
    }
}
