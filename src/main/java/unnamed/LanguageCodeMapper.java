package unnamed;

import java.util.Locale;

/**
 * Turns a locale's language into the code the app stores and sends: lower case, with the old
 * codes that Locale still reports for some languages ("in", "iw", "ji") replaced by the current
 * ones.
 */
public final class LanguageCodeMapper {

    public String toLanguageCode(String language) {
        if (language == null) {
            return null;
        }
        String code = language.trim().toLowerCase(Locale.ENGLISH);
        switch (code) {
            case "in":
                return "id";
            case "iw":
                return "he";
            case "ji":
                return "yi";
            default:
                return code;
        }
    }
}
