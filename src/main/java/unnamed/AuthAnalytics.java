package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * GA events of the social login landing screens: the screen view, the options shown, the country
 * and the other-options taps, each carrying the screen's name and the selected country.
 */
public class AuthAnalytics extends EcommerceAnalytics {

    public static final String CATEGORY = "Social Login";

    private final String screenName;

    public AuthAnalytics() {
        this(CATEGORY);
    }

    public AuthAnalytics(String screenName) {
        this.screenName = screenName;
    }

    public String getDefaultCountryCode() {
        return AppUtils2.getDefaultCountryCode(true);
    }

    private GaDimensionMap createBaseEvent() {
        return new GaDimensionMap().putNonNullValue(130, screenName).putNonNullValue(107, getDefaultCountryCode());
    }

    public void trackScreenView(String screenName, String source) {
        sendEvent(CATEGORY, "Screen Viewed", source, new GaDimensionMap().putNonNullValue(130, screenName));
    }

    public void trackAuthOptions(String options) {
        sendEvent(CATEGORY, "Auth Options Shown", options, createBaseEvent());
    }

    public void trackLoginOptions(String options) {
        sendEvent(CATEGORY, "Login Options Shown", options, createBaseEvent());
    }

    public void trackCountry(String country) {
        sendEvent(CATEGORY, "Country Shown", country, createBaseEvent());
    }

    public void trackOtherOptions() {
        sendEvent(CATEGORY, "Other Options Clicked", null, createBaseEvent());
    }
}
