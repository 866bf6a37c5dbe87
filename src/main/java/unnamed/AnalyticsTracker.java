package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import com.velriro.VelriRo;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.utils.AppKeyStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards analytics events to VelriRo, tagging each payload with its event name.
 */
public class AnalyticsTracker {
    public static final String appKey = AppKeyStore.instance.getVelriroVenderKey();
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private String trackingId;

    public void initialize(Context context) {
        initTracker(context, R.xml.ga_tracker);
    }

    /** Reads the tracking id from the tracker's XML settings (the ga_trackingId string). */
    public void initTracker(Context context, int configResId) {
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            boolean inTrackingId = false;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    inTrackingId = "ga_trackingId".equals(parser.getAttributeValue(null, "name"));
                } else if (event == XmlResourceParser.TEXT && inTrackingId) {
                    trackingId = parser.getText().trim();
                }
            }
        } catch (Exception e) {
            DebugLogger.reportThrowable(e);
        }
    }

    /** An intent that opened the app sends a screen view with its link's campaign params. */
    public void trackIntent(Context context, Intent intent) {
        if (intent != null && intent.getData() != null) {
            GaEventTracker.trackDeepLinkEvent(intent.getData());
        }
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void sendAnalyticsEvent(String eventName, JSONObject data, String session) {
        // When disabled, nothing is sent and the data object is left untouched.
        if (AppConfig.disabled) {
            return;
        }
        if (data == null) {
            data = new JSONObject();
        }
        try {
            // A put failure is only reported; the event is still sent without the name.
            data.put("event_name", eventName);
        } catch (JSONException e) {
            DebugLogger.reportThrowable(e);
        }
        String event = data.toString();
        // A null or blank session is replaced by "default" before sending.
        if (StringUtils4.isNullOrBlank(session)) {
            session = "default";
        }
        VelriRo.sendEvent(AppController.getInstance().getApplicationContext(), appKey, event, session);
    }


    /** A Google Analytics event with its custom dimensions. */
    public void sendEvent(String category, String action, String label, GaDimensionMap dimensions) {
        GaEventTracker.sendEventWithDimensions(category, action, label, dimensions);
    }

    /** A Google Analytics event with its custom dimensions and a value, when there is one. */
    public void sendEvent(String category, String action, String label, GaDimensionMap dimensions, Long value) {
        GaEventTracker.sendEventInternal(category, action, label, dimensions, value, null);
    }

    public void sendEvent(String category, String action, String label) {
        GaEventTracker.sendEventWithLabel(category, action, label);
    }

    public void sendEvent(String category, String action) {
        GaEventTracker.sendEvent(category, action);
    }

    /** A Google Analytics event carrying the params' dimensions. */
    public static void trackEvent(String category, String action, String label, AnalyticsParams params) {
        GaEventTracker.sendEventWithDimensions(category, action, label, params != null ? params.dimensions : null);
    }

    public static void trackEvent(String category, String action) {
        GaEventTracker.sendEvent(category, action);
    }

    public void measureTransaction(String screen, ProductData product, TransactionBuilder transaction, GaDimensionMap dimensions, EcommerceAction action) {
        new EcommerceAnalytics().measureTransaction(screen, product, transaction, dimensions, action);
    }

    public void measureImpression(String screen, ProductData product, GaDimensionMap dimensions, String list, EcommerceAction action) {
        new EcommerceAnalytics().measureImpression(screen, product, dimensions, list, action);
    }
}
