package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Phone number helpers: the user's country for the number field and the national part of a
 * number.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * The ISO code of the user's country: the SIM's country when asked for and known, else the
     * device locale's; upper case.
     */
    public static String getCountryOrDefault(boolean fromSim) {
        String country = null;
        if (fromSim) {
            Context context = AppContextHolder.INSTANCE.getContext();
            TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            country = telephony == null ? null : telephony.getSimCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }

    /** The text with the first occurrence of part taken out; the text itself when part is empty. */
    public static String removeSubstring(String text, String part) {
        if (text == null || TextUtils.isEmpty(part)) {
            return text;
        }
        int index = text.indexOf(part);
        return index < 0 ? text : text.substring(0, index) + text.substring(index + part.length());
    }
}
