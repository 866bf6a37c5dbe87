package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.lib.util.json.model.OyoJSONObject;

/**
 * Sends language selection events to GA and MoEngage, tagging every GA hit with the language given
 * at construction.
 */
public class LanguageTracker extends EcommerceAnalytics{
    public String language;

    public LanguageTracker(String language) {
        this.language = language;
    }

    /**
     * Makes the actual ga request.
     *
     * @param sourceScreen  - Referral Screen.
     * @param languageCode  - user's current country.
     * @param listItemName  - item name.
     */
    private void trackLanguageSwitched(String sourceScreen, String languageCode, String listItemName) {
        GaDimensionMap dimensionMap = new GaDimensionMap();
        dimensionMap.putNonNullValue(196, sourceScreen);
        dimensionMap.putNonNullValue(43, languageCode);
        // Dimension 107 always carries the tracker's own language, whatever the caller passes.
        dimensionMap.putNonNullValue(107, this.language);
        sendEvent("Language selection",
                        "Language switched", listItemName, dimensionMap);
        // The switch event also goes to MoEngage; the page-open event below goes only to GA.
        AnalyticsParams params = new AnalyticsParams();
        params.put("locale", listItemName);
        params.put("user_current_country", languageCode);
        AnalyticsHelper moeAnalyticsHelper = MoeWrapper.INSTANCE.getAnalyticsHelper();
        moeAnalyticsHelper.trackEvent("locale_language_switched", params);
    }

    /**
     * Makes the actual ga request.
     *
     * @param sourceScreen  - Referral Screen.
     * @param languageCode  - user's current country.
     * @param listItemName  - item name.
     */
    private void trackLanguagePageOpen(String sourceScreen, String languageCode, String listItemName) {
        GaDimensionMap dimensionMap = new GaDimensionMap();
        dimensionMap.putNonNullValue(196, sourceScreen);
        dimensionMap.putNonNullValue(43, languageCode);
        dimensionMap.putNonNullValue(107, this.language);
        sendEvent("Language selection",
                "Page Open", listItemName, dimensionMap);
    }

    /**
     * Static, so it can run without a tracker instance; it sends to MoEngage and to
     * ViewItemTracker but not to GA.
     */
    public static void trackAppOpenLocale(String locale, String country) {
        AnalyticsParams params = new AnalyticsParams();
        params.put("locale", locale);
        params.put("user_current_country", country);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("locale_app_open", params);

        OyoJSONObject data = new OyoJSONObject();
        data.put("locale", locale);
        data.put("country_code", country);
        ViewItemTracker.INSTANCE.track("app_launch_locale", data, false);
    }

    /**
     * Executes asynchronous task on background thread and fire GA packet accordingly.
     *
     * @param sourceScreen  - Referral Screen.
     * @param languageCode  - user's current country.
     * @param listItemName  - item name.
     */
    public void logLanguageSwitched(String sourceScreen, String languageCode, String listItemName){
        // Tracking runs on the background executor so the caller's thread does not wait on event
        // building or sending.
        BackgroundExecutor.getInstance().execute(() -> {
            trackLanguageSwitched(sourceScreen, languageCode, listItemName);
        });
    }

    /**
     * Executes asynchronous task on background thread and fire GA packet accordingly.
     *
     * @param sourceScreen  - Referral Screen.
     * @param languageCode  - user's current country.
     * @param listItemName  - item name.
     */
    public void logLanguagePageOpen(String sourceScreen, String languageCode, String listItemName){
        BackgroundExecutor.getInstance().execute(() -> {
            trackLanguagePageOpen(sourceScreen, languageCode, listItemName);
        });
    }

    public void logAppOpenLocale(String locale, String country) {
        BackgroundExecutor.getInstance().execute(() -> trackAppOpenLocale(locale, country));
    }
}
