/*
 * Turns latency trackers and network responses into analytics events: each path builds a
 * TrackedJsonObject with the event type, network type and timing, then sends it through
 * Analytics.getInstance().track. One shared instance comes from getInstance(), and event names for
 * API calls come from EventNameBuilder.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.lormevan.lib.util.json.model.OyoJSONObject;

/**
 * To handle all analytics events related with time latencies and time stamps.
 */
public class MetricsTracker implements MetricsListener {

    public static volatile MetricsTracker instance;
    public EventNameBuilder eventBuilder = new EventNameBuilder();
    public EnvironmentNameProvider endpoints = new EnvironmentNameProvider();

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static MetricsTracker getInstance() {
        if (instance == null) {
            synchronized (MetricsTracker.class) {
                if (instance == null) {
                    instance = new MetricsTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void trackEvent(LatencyTracker latencyTracker) {
        if (latencyTracker != null) {
            String name = latencyTracker.name;
            // A tracker without a name is dropped, since the name becomes the event name.
            if (!TextUtils.isEmpty(name)) {
                // Latency is end minus start, e.g. start 1200 and end 1450 give 250.
                long latency = latencyTracker.endTime - latencyTracker.startTime;
                String networkType = AppUtils2.getNetworkType();
                TrackedJsonObject params = new TrackedJsonObject();

                params.put("type", "metric_event");
                params.put("nType", networkType);
                params.put("t", latency);
                latencyTracker.putLatencies(params);
                OyoJSONObject meta = latencyTracker.buildTagsJson();
                if (meta != null) {
                    params.put("meta", meta);
                }

                Analytics.getInstance().track(name, params);
            }
        }
    }

    /**
     * Tracks the time taken by an api request.
     */
    public void trackApiEvent(String url, Bundle bundle, NetworkResponse response) {
        trackApiEventWithMeta(url, bundle, response, null);
    }

    public void trackApiEventWithMeta(String url, Bundle bundle, NetworkResponse response, String requestMeta) {
        if (url != null && response != null) {
            Uri uri = Uri.parse(url);
            Uri environmentUri = Uri.parse(endpoints.getEnvironmentName());

            // Only paths are compared, so a request to the environment-name path is skipped
            // whatever its host or query string.
            if (environmentUri.getPath().equals(uri.getPath())) {
                return;
            }

            String eventName = eventBuilder.buildEventName(uri, bundle);

            String networkType = AppUtils2.getNetworkType();
            TrackedJsonObject params = new TrackedJsonObject();
            params.put("type", "metric_api_event");
            params.put("nType", networkType);
            params.put("t", response.networkTimeMs);
            params.put("statusCode", response.statusCode);


            // size in  KB
            int size = response.data != null ? response.data.length / 1024 : 0;
            params.put("size", size);

            // Added only when non-empty, and as a plain string rather than the JSON object
            // trackEvent uses.
            if (!TextUtils.isEmpty(requestMeta)) {
                params.put("meta", requestMeta);
            }
            Analytics.getInstance().track(eventName, params);
        }
    }
}
