/*
 * String checks built on equals(""), so each check throws NullPointerException when given a null
 * string. The length rules treat the empty string as its own case.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class StringUtils5 {
    public static boolean isNotEmpty(String str) {
        return !str.equals("");
    }

    public static boolean hasLength(String str, int i) {
        // With i of 0 this is always false, because an empty string fails the first check.
        return !str.equals("") && str.length() == i;
    }

    public static boolean isLengthValid(String str, int i, boolean z) {
        // Example with i of 6: "" passes when z is false and fails when z is true, while "abcdef"
        // passes either way.
        if (z) {
            return str.length() == i;
        }
        return isEmptyOrOfLength(str, i);
    }

    public static boolean isOneOfIgnoreCase(String str, int i, String[] strArr) {
        if (!isEmptyOrOfLength(str, i)) {
            return false;
        }
        boolean z = false;
        // Once a match is found, z stays true. A null entry never matches, because
        // equalsIgnoreCase(null) is false.
        for (String str2 : strArr) {
            if (!z) {
                z = str.equalsIgnoreCase(str2);
            }
        }
        return z;
    }

    public static boolean isNonEmptyStrict(String str) {
        if (str.equals("")) {
            return false;
        }
        return !str.equals("");
    }

    public static boolean isEmptyOrWithinMaxLength(String str, int i) {
        return str.equals("") || str.length() <= i;
    }

    public static String decodeBase64(String str) {
        // Flag 0 is Base64.DEFAULT. Malformed input makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(str, 0), StandardCharsets.UTF_8);
    }

    public static boolean isWithinMaxLength(String str, int i) {
        boolean z = true;
        if (str.equals("")) {
            return true;
        }
        if (str.equals("")) {
            return false;
        }
        if (str.length() > i) {
            z = false;
        }
        return z;
    }

    public static boolean isEmptyOrOfLength(String str, int i) {
        return str.equals("") || str.length() == i;
    }

    public static String urlEncode(String str) throws UnsupportedEncodingException {
        // URLEncoder uses form encoding, so a space becomes "+".
        return URLEncoder.encode(str, StandardCharsets.UTF_8.toString());
    }
}
