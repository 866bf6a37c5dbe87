/*
 * Sends search-related analytics events: a Bundle converted to JSON, the check-in and check-out
 * dates of a search request, and a URI logged under uri_to_search_params. Each async variant posts
 * the matching tracking method to the shared background executor, so the caller only queues the
 * work.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

public class SearchAnalytics {
    public static void trackBundleEvent(Bundle data, String event) {
        try {
            TrackedJsonObject extras = new TrackedJsonObject();
            JSONObject meta = AppUtils2.bundleToJson(data);
            // A bundle that cannot be converted is logged with an empty meta string. Any exception
            // from conversion or logging is passed to Logger2 and not rethrown.
            extras.put("meta", meta == null ? "" : meta.toString());
            Analytics.getInstance().logEvent(event, extras);
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public static void trackBundleAsync(String event, Bundle data) {
        // Note the argument order: event comes first here but second in trackBundleEvent.
        BackgroundExecutor.getInstance().execute(() -> trackBundleEvent(data, event));
    }

    public static void trackSearchRequest(String checkIn, String checkOut, int source, boolean isMicro) {
        // Logs both the dates as passed and the values AppUtils returns for them, so the two can
        // be compared in the event.
        String ensureCheckIn = AppUtils.getCheckInDateFor(checkIn);
        String ensureCheckOut = AppUtils.getCheckOutDateFor(checkOut);
        TrackedJsonObject extras = new TrackedJsonObject();
        extras.put("checkIn", checkIn);
        extras.put("checkOut", checkOut);
        extras.put("ensureCheckIn", ensureCheckIn);
        extras.put("ensureCheckOut", ensureCheckOut);
        extras.put("search_local_Source", source);
        extras.put("is_micro_stay", isMicro);
        Analytics.getInstance().logEvent("search_request_initiated", extras);
    }

    public static void trackSearchAsync(int source, String checkIn, String checkOut, boolean isMicro) {
        BackgroundExecutor.getInstance().execute(() -> trackSearchRequest(checkIn, checkOut, source, isMicro));
    }

    public static void trackUri(Uri uri) {
        if (uri != null) {
            // The URI is turned into a string on the calling thread; a null URI logs nothing.
            String url = uri.toString();
            BackgroundExecutor.getInstance().execute(() -> trackUriSearch(url));
        }
    }

    public static void trackUriSearch(String url) {
        TrackedJsonObject extras = new TrackedJsonObject();
        extras.put("url", url);
        Analytics.getInstance().logEvent("uri_to_search_params", extras);
    }
}
