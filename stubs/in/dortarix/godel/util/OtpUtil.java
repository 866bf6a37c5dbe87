/*
 * Stand-in for the payment SDK's OTP helper; only its null check, which the SDK's config service
 * uses on config values.
 */
package in.dortarix.godel.util;

import org.json.JSONObject;

public final class OtpUtil {

    private OtpUtil() {
    }

    /** Whether a value is present: neither null nor JSON's null. */
    public static boolean isNotNull(Object value) {
        return value != null && value != JSONObject.NULL;
    }
}
