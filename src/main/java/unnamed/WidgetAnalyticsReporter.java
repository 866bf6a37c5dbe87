/*
 * Reports widget analytics through two channels: named JSON events via Analytics, and per-widget
 * traces and stages via PageLoadTracker, both identified by widgetKey. Many public methods build
 * the key or event name on the calling thread and run the send on BackgroundExecutor.
 * endWidgetStage and the lifecycle callbacks from onVisible to onWidgetCancelled call
 * PageLoadTracker directly instead. The static helpers do the actual sends and can be called
 * alone. logHomeRecoPositions also reads and sets a home-reco visibility flag in UserPrefs so it
 * can report the widget disappearing between calls.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;
import java.util.Map;

public class WidgetAnalyticsReporter {

    public void logWidgetError(OyoWidgetConfig oyoWidgetConfig, final String meta, int statusCode,
                               String status) {
        // The event name is "<key>_error"; meta, statusCode and status go unchanged to
        // logStatusEvent on the background thread.
        final String eventName = widgetKey(oyoWidgetConfig) + "_error";
        BackgroundExecutor.getInstance().execute(() -> logStatusEvent(meta, statusCode,
                status, eventName));
    }

    public void logWidgetHotelSize(OyoWidgetConfig oyoWidgetConfig, int size) {
        // Sent as "<key>_hotel_size" with the size under "latency1".
        final String eventName = widgetKey(oyoWidgetConfig) + "_hotel_size";
        BackgroundExecutor.getInstance().execute(() -> logLatencyEvent(size, eventName));
    }

    public void logNoHotelsCause(OyoWidgetConfig oyoWidgetConfig, String meta,
                                 Boolean nullResponse, String status) {
        // nullResponse is unboxed here, so it must not be null.
        if (nullResponse) {
            logZeroHotels(oyoWidgetConfig, meta, "null_response", status);
        } else {
            logZeroHotels(oyoWidgetConfig, meta, "zero_hotels", status);
        }
    }

    public void logZeroHotels(OyoWidgetConfig oyoWidgetConfig, String meta, String cause,
                              String status) {
        // Both causes share the "<key>_zero_hotels" name; the cause string ends up under the
        // "reason" key of the payload.
        final String eventName = widgetKey(oyoWidgetConfig)
                + "_zero_hotels";
        BackgroundExecutor.getInstance().execute(() ->
                logStatusWithReasonEvent(meta, status, cause, eventName));
    }

    public void logHomeRecoPositions(List<OyoWidgetConfig> configs) {
        boolean homeRecoVisible = false;
        // i is each config's index in the list; skipCount counts the configs so far, the current
        // one included, that allowsInteraction rejects.
        int i = 0;
        int skipCount = 0;
        WidgetConfigHelper widgetConfigHelper = new WidgetConfigHelper();
        for (OyoWidgetConfig config : configs) {
            if (!widgetConfigHelper.allowsInteraction(config)) {
                skipCount++;
            }
            // 116 is the home reco widget type
            if (config.getTypeInt() == 116) {
                homeRecoVisible = true;
                String eventName = widgetKey(config) + "_position";
                TrackedJsonObject o = new TrackedJsonObject();
                // For configs [non-interactive, interactive, reco], the reco sits at i 2 with
                // skipCount 1, so latency1 is 1 and latency2 is 2; each reco config in the list
                // sends its own event.
                o.put("latency1", i - skipCount);
                o.put("latency2", i);
                Analytics.getInstance().sendEvent(eventName, o);
            }
            i++;
        }
        // This method only sets the flag to true; with no reco config, an empty list included, and
        // the flag already true, each call sends the disappearance event with the user id.
        if (homeRecoVisible) {
            UserPrefs.setHomeRecoWidgetVisible(true);
        } else if (UserPrefs.isHomeRecoWidgetVisible()) {
            TrackedJsonObject o = new TrackedJsonObject();
            o.put("uId", UserSession.getInstance().getUserId());
            Analytics.getInstance().sendEvent("home_reco_widget_disappeared", o);
        }
    }

    /**
     * Stops the stage synchronously; endWidgetEvent does the same stop on BackgroundExecutor.
     */
    public void endWidgetStage(OyoWidgetConfig config) {
        String widgetKey = widgetKey(config);
        PageLoadTracker.getInstance().stopStage(widgetKey);
    }

    public void trackSimilarProperties(Hotel hotel) {
        MrcCategoryWisePricing mrcCategoryWisePricing;
        List<RoomCategoryModel> roomCategories = hotel.roomCategories;
        if (roomCategories == null || roomCategories.isEmpty()) {
            return;
        }
        // Only the first room category is used, and its id picks the pricing entry; a missing
        // category list, pricing map or entry ends the method with no event.
        RoomCategoryModel category = hotel.roomCategories.get(0);
        Map<Integer, MrcCategoryWisePricing> categoryWisePricing = hotel.categoryWisePricing;
        if (categoryWisePricing != null && !categoryWisePricing.isEmpty()) {
            mrcCategoryWisePricing = hotel.categoryWisePricing.get(category.id);
            if (mrcCategoryWisePricing == null) {
                return;
            }
        } else {
            return;
        }

        // The send runs later on another thread and reads hotel.rating.value there, so rating must
        // be non-null.
        BackgroundExecutor.getInstance().execute(
                () -> trackSimilarProperty(hotel, mrcCategoryWisePricing));
    }

    public void endWidgetEvent(OyoWidgetConfig config) {
        final String widgetKey = widgetKey(config);
        BackgroundExecutor.getInstance().execute(() -> endStage(widgetKey));
    }

    public void logApiStageEvent(OyoWidgetConfig config) {
        final String widgetKey = widgetKey(config);
        BackgroundExecutor.getInstance().execute(() -> logApiStage(widgetKey));
    }

    public void logCallMade(OyoWidgetConfig config, String cta_clicked) {
        final String eventName = widgetKey(config) + "_call_made";
        // The cta_clicked text goes under "meta" in "<key>_call_made".
        BackgroundExecutor.getInstance().execute(() -> logMetaEvent(cta_clicked, eventName));
    }

    public void logImageLoadEvent(OyoWidgetConfig config) {
        final String widgetKey = widgetKey(config);
        BackgroundExecutor.getInstance().execute(() -> logImageLoadStage(widgetKey));
    }


    public void logApiCountEvent(OyoWidgetConfig config) {
        final String widgetKey = widgetKey(config);
        // Records stage_api with fixed values of 1, where the image variant passes imageCount and
        // its own constant.
        BackgroundExecutor.getInstance().execute(() -> logApiStageCount(widgetKey));
    }

    public void logImageLoadCountEvent(OyoWidgetConfig config, int imageCount) {
        final String widgetKey = widgetKey(config);
        BackgroundExecutor.getInstance().execute(() -> logImageLoadStageCount(widgetKey,
                imageCount));
    }


    public void onVisible(OyoWidgetConfig config) {
        // Starts a trace under the widget key, the same key every stage call here uses.
        PageLoadTracker.getInstance().startTrace(widgetKey(config));
    }

    public void onLoadStarted(OyoWidgetConfig config) {
        PageLoadTracker.getInstance().startStage(widgetKey(config), "stage_api");
    }

    public void onDataReceived(OyoWidgetConfig config, int count) {
        // Ends the same stage_api stage that logApiStage ends in the background, and stores the
        // count as text, so 7 becomes "7".
        PageLoadTracker.getInstance().endStage(widgetKey(config), "stage_api");
        PageLoadTracker.getInstance().setAttribute(widgetKey(config), "data_count", String.valueOf(count));
    }

    public void onLoadFinished(OyoWidgetConfig config) {
        PageLoadTracker.getInstance().stopStage(widgetKey(config));
    }

    public void onLoadMore(OyoWidgetConfig config) {
        PageLoadTracker.getInstance().startStage(widgetKey(config), "stage_load_more");
    }

    /** A trace left open when the widget stops or is cancelled is dropped, not logged. */
    public void onStop(OyoWidgetConfig config) {
        PageLoadTracker.getInstance().cancelStage(widgetKey(config));
    }

    public void onWidgetCancelled(OyoWidgetConfig config) {
        // Cancelling is handled exactly like stopping.
        onStop(config);
    }

    public static void logApiStage(String name) {
        PageLoadTracker.getInstance().endStage(name, "stage_api");
    }

    public static void logImageLoadStage(String name) {
        PageLoadTracker.getInstance().endStage(name, "stage_image_load");
    }

    public static void logApiStageCount(String name) {
        PageLoadTracker.getInstance().recordStage(name, "stage_api", 1, 1);
    }

    public static void logImageLoadStageCount(String name, int count) {
        PageLoadTracker.getInstance().recordStage(name, "stage_image_load", count,
                2);
    }

    public static void endStage(String name) {
        PageLoadTracker.getInstance().stopStage(name);
    }

    public final String widgetKey(final OyoWidgetConfig config) {
        // Joins type and id with an underscore: if getType returns "carousel" and getId 42, the
        // key is "carousel_42"; a null config throws NullPointerException.
        return config.getType() + "_" + config.getId();
    }

    public static void logMetaEvent(String meta, String eventName) {
        TrackedJsonObject o = new TrackedJsonObject();
        o.put("meta", meta);
        Analytics.getInstance().sendEvent(eventName, o);
    }

    public static void logStatusEvent(String meta, int statusCode, String status, String eventName) {
        TrackedJsonObject o = new TrackedJsonObject();
        o.put("status", meta);
        o.put("statusCode", statusCode);
        o.put("meta", status);
        Analytics.getInstance().sendEvent(eventName, o);
    }

    public static void logLatencyEvent(int size, String eventName) {
        TrackedJsonObject o = new TrackedJsonObject();
        o.put("latency1", size);
        Analytics.getInstance().sendEvent(eventName, o);
    }

    public static void logStatusWithReasonEvent(String meta, String reason, String status,
                                                String eventName) {
        TrackedJsonObject o = new TrackedJsonObject();
        o.put("status", meta);
        o.put("meta", reason);
        o.put("reason", status);
        Analytics.getInstance().sendEvent(eventName, o);
    }

    public static void trackSimilarProperty(Hotel hotel, MrcCategoryWisePricing pricing) {
        // Fields are read on the executor thread at send time: hotel id, image url, name and
        // rating value, plus the pricing's discount percentage, slasher price and final price.
        // They are sent as "view_extended".
        AnalyticsParams o = new AnalyticsParams();
        o.put("similarPropertyid", hotel.oyoId);
        o.put("similarPropertyImage", hotel.getHotelImageUrl());
        o.put("similarPropertyName", hotel.name);
        o.put("similarPropertyRating", hotel.rating.value);
        o.put("similarPropertyDiscountPercentage", pricing.getDiscountPercentage());
        o.put("similarPropertyDiscountPrice", pricing.getSlasherPrice());
        o.put("similarPropertyActualPrice", pricing.getFinalPrice());
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("view_extended",
                o);
    }
}
