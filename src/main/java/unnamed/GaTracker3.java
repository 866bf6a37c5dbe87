/*
 * Sends search-page analytics events, mostly under the "Search Page 2" category, with dimensions 1
 * and 197 filled in by addSearchDetails. Some methods also record session data through
 * AnalyticsEvents2. The Async methods hand their send to executor.runOnMainThread.
 * trackWidgetViewedOnce uses viewedWidgetIds to send at most one view event per widget id for the
 * lifetime of the tracker.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.HashSet;
import java.util.Set;

public class GaTracker3 extends EcommerceAnalytics {
    public TaskExecutor2 executor;
    /**
     * Ids are only ever added, never removed, so a widget that has been viewed stays suppressed.
     */
    public Set<Integer> viewedWidgetIds = new HashSet<>();

    public GaTracker3(TaskExecutor2 taskExecutor) {
        this.executor = taskExecutor;
    }

    private void trackSeeMoreClicked(String ctaUrl, String label) {
        sendEvent("Search Page 2", "See More Clicked", label, new GaDimensionMap().putNonNullValue(107, ctaUrl));
    }

    private void trackSeeMoreClickedWithCategory(String ctaUrl, String category, String label) {
        sendEvent(category, "See More Clicked", label, new GaDimensionMap().putNonNullValue(107, ctaUrl));
    }

    public static void trackSearchRecoWidgetClicked(String actionUrl, String meta) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("action_url", actionUrl);
        trackedJsonObject.put("meta", meta);
        Analytics.getInstance().logEvent("search_reco_widget_clicked", trackedJsonObject);
    }

    private void trackWidgetViewed(String label) {
        sendEvent("Search Page 2", "Widget Viewed", label, null);
    }

    public final GaDimensionMap addSearchDetails(GaDimensionMap gaDimensionMap, String city, String cityId) {
        // A null map is replaced with a new one, while a map that is passed in is filled in place
        // and returned.
        if (gaDimensionMap == null) {
            gaDimensionMap = new GaDimensionMap();
        }
        gaDimensionMap.put(1, city);
        gaDimensionMap.put(197, cityId);
        return gaDimensionMap;
    }

    public void trackAllCitySelected(String city, String cityId) {
        sendEvent("Search Page 2", "All of the city selected", null, addSearchDetails(null, city, cityId));
        // Records city, the same value put in dimension 1, whereas trackRecentLocationSelected
        // records its label.
        AnalyticsEvents2.setSessionData("Search Page 2", "All of the city selected", city);
    }

    public void trackEvent(String action, String label, String city, String cityId) {
        sendEvent("Search Page 2", action, label, addSearchDetails(null, city, cityId));
    }

    public void trackPageOpen(String label, String city, String cityId, boolean voiceSearchAvailable) {
        GaDimensionMap addSearchDetails = addSearchDetails(null, city, cityId);
        addSearchDetails.putNonNullValue(28, voiceSearchAvailable ? "Voice Search Available" : "Voice Search Not Available");
        sendEvent("Search Page 2", "Page Open", label, addSearchDetails);
    }

    public void trackRecentLocationSelected(String city, String cityId, String label) {
        sendEvent("Search Page 2", "Recent Location Selected", label, addSearchDetails(null, city, cityId));
        AnalyticsEvents2.setSessionData("Search Page 2", "Recent Location Selected", label);
    }

    public void trackSeeMoreClickedAsync(String label, String ctaUrl) {
        // The arguments are swapped. For ("label", "x"), the event label is "label" and dimension
        // 107 is "x".
        this.executor.runOnMainThread(() -> trackSeeMoreClicked(ctaUrl, label));
    }

    public void trackSeeMoreClickedWithCategoryAsync(String category, String label, String ctaUrl) {
        // The arguments rotate: ctaUrl, passed last here, goes first to trackSeeMoreClickedWithCategory.
        this.executor.runOnMainThread(() -> trackSeeMoreClickedWithCategory(ctaUrl, category, label));
    }

    public void trackSearchRecoWidgetClickedAsync(String meta, String actionUrl) {
        // Also swapped: actionUrl (second) is sent as action_url and meta (first) as meta.
        this.executor.runOnMainThread(() -> trackSearchRecoWidgetClicked(actionUrl, meta));
    }

    public void trackWidgetViewedOnce(int widgetId, int position, String label) {
        // The id is recorded before the send is scheduled, so a repeat call with the same id sends
        // nothing even while the first event is still queued.
        if (!this.viewedWidgetIds.contains(Integer.valueOf(widgetId))) {
            this.viewedWidgetIds.add(Integer.valueOf(widgetId));
            this.executor.runOnMainThread(() -> trackWidgetViewed(label));
        }
    }
}
