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
    public static boolean isNotEmpty(String text) {
        return !text.equals("");
    }

    public static boolean hasLength(String text, int length) {
        // With a length of 0 this is always false, because an empty string fails the first check.
        return !text.equals("") && text.length() == length;
    }

    public static boolean isLengthValid(String text, int length, boolean exactOnly) {
        // Example with length 6: "" passes when exactOnly is false and fails when exactOnly is true, while "abcdef"
        // passes either way.
        if (exactOnly) {
            return text.length() == length;
        }
        return isEmptyOrOfLength(text, length);
    }

    public static boolean isOneOfIgnoreCase(String text, int length, String[] options) {
        if (!isEmptyOrOfLength(text, length)) {
            return false;
        }
        boolean matched = false;
        // Once a match is found, matched stays true. A null entry never matches, because
        // equalsIgnoreCase(null) is false.
        for (String option : options) {
            if (!matched) {
                matched = text.equalsIgnoreCase(option);
            }
        }
        return matched;
    }

    public static boolean isNonEmptyStrict(String text) {
        if (text.equals("")) {
            return false;
        }
        return !text.equals("");
    }

    public static boolean isEmptyOrWithinMaxLength(String text, int maxLength) {
        return text.equals("") || text.length() <= maxLength;
    }

    public static String decodeBase64(String encoded) {
        // Flag 0 is Base64.DEFAULT. Malformed input makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(encoded, 0), StandardCharsets.UTF_8);
    }

    public static boolean isWithinMaxLength(String text, int maxLength) {
        boolean within = true;
        if (text.equals("")) {
            return true;
        }
        if (text.equals("")) {
            return false;
        }
        if (text.length() > maxLength) {
            within = false;
        }
        return within;
    }

    public static boolean isEmptyOrOfLength(String text, int length) {
        return text.equals("") || text.length() == length;
    }

    public static String urlEncode(String value) throws UnsupportedEncodingException {
        // URLEncoder uses form encoding, so a space becomes "+".
        return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
    }
}
