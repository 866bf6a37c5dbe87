package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds one-time passwords in an SMS body and checks a typed one: an OTP is a run of 4 to 8
 * digits standing alone.
 */
public class OtpSmsParser {

    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    /** Every OTP candidate in the message, in the order they appear; empty for a null message. */
    public ArrayList<String> extractOtps(String message) {
        ArrayList<String> otps = new ArrayList<>();
        if (TextUtils.isEmpty(message)) {
            return otps;
        }
        Matcher matcher = OTP_PATTERN.matcher(message);
        while (matcher.find()) {
            otps.add(matcher.group());
        }
        return otps;
    }

    public ArrayList<String> extractOtpCodes(String message) {
        return extractOtps(message);
    }

    public boolean isValidOtp(String otp) {
        return otp != null && OTP_PATTERN.matcher(otp.trim()).matches();
    }

    public boolean isValid(String otp) {
        return isValidOtp(otp);
    }
}
