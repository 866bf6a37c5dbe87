package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lormevan.consumer.AppController;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small checks and device facts that screens and request builders share.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True for null; a collection, map or text also when it holds nothing. */
    public static boolean isEmpty(Object value) {
        if (value instanceof Collection) {
            return isEmpty((Collection<?>) value);
        }
        if (value instanceof Map) {
            return isEmpty((Map<?, ?>) value);
        }
        if (value instanceof CharSequence) {
            return isEmpty((CharSequence) value);
        }
        return value == null;
    }

    public static boolean isEmptyCollection(Collection<?> items) {
        return isEmpty(items);
    }

    public static boolean isValidIndex(Object[] items, int index) {
        return items != null && index >= 0 && index < items.length;
    }

    public static boolean isValidIndex(List<?> items, int index) {
        return items != null && index >= 0 && index < items.size();
    }

    public static <T> int sizeOf(Collection<T> items) {
        return items == null ? 0 : items.size();
    }

    public static boolean isEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static <T> T[] appendIfAbsent(T[] items, T item) {
        return AppUtils2.appendIfAbsent(items, item);
    }

    /** The number in the text, or 0 when there is none. */
    public static double parseDoubleOrZero(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void showToast(String message) {
        AppUtils2.showToast(message);
    }

    public static void showError(String message) {
        AppUtils2.showToast(message);
    }

    /** The maker and model of this device, e.g. "Google Pixel 6". */
    public static String getHandset() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The user's country as a two-letter ISO code: the SIM's country where there is one, else the
     * device locale's. Upper case when asked.
     */
    public static String getCountryIso(boolean upperCase) {
        String iso = getUserCountryId(AppController.getInstance());
        return upperCase ? iso.toUpperCase(Locale.ROOT) : iso.toLowerCase(Locale.ROOT);
    }

    public static String getUserCountryId(Context context) {
        String iso = null;
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                iso = telephony.getSimCountryIso();
            }
        }
        return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry() : iso;
    }
}
