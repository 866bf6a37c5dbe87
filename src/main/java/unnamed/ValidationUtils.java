/*
 * Static checks for email, phone number, name and empty collections.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Collection;
import java.util.regex.Pattern;

public class ValidationUtils {

    public static boolean isValidEmail(String email) {
        return !StringUtils4.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String number){
        // Accepts only 8 to 13 digits. For example, "12345678" passes, while "+9112345678" and any
        // 14-digit string fail.
        return number != null && number.length() >= 8 && number.length() < 14 && number.matches("[0-9]+");
    }

    public static boolean isValidName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Accepts 2 to 50 letters, combining marks, dots, spaces or literal "|", because a pipe
        // inside a character class is a plain character. For example, "Jo" passes and "J" fails.
        return  Pattern.compile("^[\\p{L}|\\p{M}. ]{2,50}$").matcher(name).matches();
    }

    public static <T> boolean isNullOrEmptyCollection(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    // Names the callers use for the method above.
    public static boolean isValidPhone(String number) { return isValidPhoneNumber(number); }
    public static boolean isValidIndianNumber(String number) { return isValidPhoneNumber(number); }
}
