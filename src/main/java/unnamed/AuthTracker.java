package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * GA events of the auth options screen: the login mode picked, phone submits, country changes and
 * Truecaller replies, each carrying the country code the screen was opened with.
 */
public class AuthTracker extends EcommerceAnalytics {

    public static final String CATEGORY = "Auth Screen";

    public final String countryCode;

    public AuthTracker(String countryCode) {
        this.countryCode = countryCode;
    }

    public final GaDimensionMap createBaseEvent() {
        return new GaDimensionMap().putNonNullValue(130, CATEGORY).putNonNullValue(107, countryCode);
    }

    public void trackCountryChanged(String newCountryCode) {
        sendEvent(CATEGORY, "Country Change", newCountryCode, createBaseEvent());
    }

    /** The submit time goes as text in slot 165; the AB variant in slot 152. */
    public void trackPhoneSubmit(String action, long submitTime, String variant, String phone) {
        GaDimensionMap params = createBaseEvent()
                .putNonNullValue(152, variant)
                .putNonNullValue(165, String.valueOf(submitTime));
        sendEvent(CATEGORY, action, phone, params);
    }

    public void trackTruecallerResponse() {
        sendEvent("TrueCaller Modal", "Truecaller response received", null, createBaseEvent());
    }

    /** An event of the given screen, labelled with the option it is about. */
    public void trackAuthEvent(String category, String label) {
        sendEvent(category, "Login option clicked", label, createBaseEvent());
    }

    public void trackLoginMode(String mode) {
        sendEvent(CATEGORY, "Login mode selected", mode, createBaseEvent());
    }
}
