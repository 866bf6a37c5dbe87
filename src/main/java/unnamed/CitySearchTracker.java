package unnamed;

/**
 * Sends the city picker's events: which city was chosen and from where, messages shown, and
 * whether recent searches were there to show.
 */
public class CitySearchTracker {
    public static final String CATEGORY = "City Search";

    public void trackCitySelected(String cityName, String action) {
        GaEventTracker.sendEventWithLabel(CATEGORY, action, cityName);
    }

    public void trackCitySelectedFromAll(String cityName, String action, boolean showLocateMeOption) {
        GaEventTracker.sendEventWithLabel(CATEGORY, action,
                cityName + (showLocateMeOption ? "|locate me shown" : ""));
    }

    public void trackMessage(String message) {
        GaEventTracker.sendEventWithLabel(CATEGORY, "Message Shown", message);
    }

    public void trackRecentSearchState(String state, boolean showVoiceHeader) {
        GaEventTracker.sendEventWithLabel(CATEGORY, state, showVoiceHeader ? "voice header" : null);
    }
}
