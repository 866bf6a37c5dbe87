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

    private void trackSeeMoreClicked(String str, String str2) {
        sendEvent("Search Page 2", "See More Clicked", str2, new GaDimensionMap().putNonNullValue(107, str));
    }

    private void trackSeeMoreClickedWithCategory(String str, String str2, String str3) {
        sendEvent(str2, "See More Clicked", str3, new GaDimensionMap().putNonNullValue(107, str));
    }

    public static void trackSearchRecoWidgetClicked(String str, String str2) {
        TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("action_url", str);
        trackedJsonObject.put("meta", str2);
        Analytics.getInstance().logEvent("search_reco_widget_clicked", trackedJsonObject);
    }

    private void trackWidgetViewed(String str) {
        sendEvent("Search Page 2", "Widget Viewed", str, null);
    }

    public final GaDimensionMap addSearchDetails(GaDimensionMap gaDimensionMap, String str, String str2) {
        // A null map is replaced with a new one, while a map that is passed in is filled in place
        // and returned.
        if (gaDimensionMap == null) {
            gaDimensionMap = new GaDimensionMap();
        }
        gaDimensionMap.put(1, str);
        gaDimensionMap.put(197, str2);
        return gaDimensionMap;
    }

    public void trackAllCitySelected(String str, String str2) {
        sendEvent("Search Page 2", "All of the city selected", null, addSearchDetails(null, str, str2));
        // Records str, the same value put in dimension 1, whereas trackRecentLocationSelected
        // records its label str3.
        AnalyticsEvents2.setSessionData("Search Page 2", "All of the city selected", str);
    }

    public void trackEvent(String str, String str2, String str3, String str4) {
        sendEvent("Search Page 2", str, str2, addSearchDetails(null, str3, str4));
    }

    public void trackPageOpen(String str, String str2, String str3, boolean z) {
        GaDimensionMap addSearchDetails = addSearchDetails(null, str2, str3);
        addSearchDetails.putNonNullValue(28, z ? "Voice Search Available" : "Voice Search Not Available");
        sendEvent("Search Page 2", "Page Open", str, addSearchDetails);
    }

    public void trackRecentLocationSelected(String str, String str2, String str3) {
        sendEvent("Search Page 2", "Recent Location Selected", str3, addSearchDetails(null, str, str2));
        AnalyticsEvents2.setSessionData("Search Page 2", "Recent Location Selected", str3);
    }

    public void trackSeeMoreClickedAsync(String str, String str2) {
        // The arguments are swapped. For ("label", "x"), the event label is "label" and dimension
        // 107 is "x".
        this.executor.runOnMainThread(() -> trackSeeMoreClicked(str2, str));
    }

    public void trackSeeMoreClickedWithCategoryAsync(String str, String str2, String str3) {
        // The arguments rotate: str becomes the category, str2 the label and str3 dimension 107.
        this.executor.runOnMainThread(() -> trackSeeMoreClickedWithCategory(str3, str, str2));
    }

    public void trackSearchRecoWidgetClickedAsync(String str, String str2) {
        // Also swapped: str2 is sent as action_url and str as meta.
        this.executor.runOnMainThread(() -> trackSearchRecoWidgetClicked(str2, str));
    }

    public void trackWidgetViewedOnce(int i, int i2, String str) {
        // The id is recorded before the send is scheduled, so a repeat call with the same id sends
        // nothing even while the first event is still queued.
        if (!this.viewedWidgetIds.contains(Integer.valueOf(i))) {
            this.viewedWidgetIds.add(Integer.valueOf(i));
            this.executor.runOnMainThread(() -> trackWidgetViewed(str));
        }
    }
}
