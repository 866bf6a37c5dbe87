package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Collection;
import java.util.regex.Pattern;

public class ValidationUtils {

    public static boolean isValidEmail(String str) {
        return !StringUtils4.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static boolean isValidPhoneNumber(String str){
        // Accepts 8 to 13 ASCII digits only; a leading plus or separators make it fail.
        return str != null && str.length() >= 8 && str.length() < 14 && str.matches("[0-9]+");
    }

    public static boolean isValidName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Letters, combining marks, dots, spaces and a literal pipe, 2 to 50 characters; the pipe
        // inside the class is matched literally, not as alternation.
        return  Pattern.compile("^[\\p{L}|\\p{M}. ]{2,50}$").matcher(name).matches();
    }

    public static <T> boolean isNullOrEmptyCollection(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    // Names the callers use for the method above.
    public static boolean isValidPhone(String str) { return isValidPhoneNumber(str); }
    public static boolean isValidIndianNumber(String str) { return isValidPhoneNumber(str); }
}
