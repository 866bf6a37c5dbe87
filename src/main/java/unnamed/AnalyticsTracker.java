package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import com.velriro.VelriRo;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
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

    /** The hotel page whose booking events this tracker sends; null for the app's own tracker. */
    private String pageName;
    private HotelDetailsGaTracker hotelEvents;

    public AnalyticsTracker() {
    }

    public AnalyticsTracker(String pageName) {
        this.pageName = pageName;
        this.hotelEvents = new HotelDetailsGaTracker();
    }

    /** The page whose widgets' analytics info the booking events carry as dimensions. */
    public void setWidgetEnvironmentInfoProvider(HotelWizardContract provider) {
        hotelEvents.attachEnvironmentInfo(provider);
    }

    public void trackWidgetView(int widgetId, String label, String widgetType) {
        hotelEvents.trackWidgetView(widgetId, label, widgetType);
    }

    /** A booking event of the page, with its widgets' dimensions, sent off the calling thread. */
    private void sendBookingEvent(String action, String label, Object customLabel, Object referenceId) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract page = hotelEvents.getView();
            GaDimensionMap dimensions = hotelEvents.buildGaDimensions(
                    page == null ? null : page.getWidgetAnalyticsInfo(hotelEvents.getWidgetTypes()));
            dimensions.putNonNullValue(49, customLabel);
            dimensions.putNonNullValue(188, referenceId);
            sendEvent(pageName, action, label, dimensions);
        });
    }

    public void trackCtaClick(String action, String label, String venture) {
        sendBookingEvent(action, label, venture, null);
    }

    public void trackBookingResult(String result, String category, String source, Integer bookingId) {
        sendBookingEvent(result, category, source, bookingId);
    }

    public void trackReviewAnimation(String action) {
        sendBookingEvent(action, null, null, null);
    }

    public void trackReviewAnimationCancelled() {
        sendBookingEvent("Booking review animation Cancelled", null, null, null);
    }

    public void trackSoldOut() {
        sendBookingEvent("Hotel Sold Out", null, null, null);
    }

    public void trackBookingInitiated() {
        sendAnalyticsEvent("book_now_click", eventData("screen_name", pageName), null);
    }

    public void trackBookingCancelled() {
        sendAnalyticsEvent("book_now_cancel", eventData("screen_name", pageName), null);
    }

    public void trackBookingSuccessDetails(String bookingNo, double amount, boolean mealPurchased,
                                           boolean mealEligible, String hotelName) {
        sendAnalyticsEvent("hotel_purchase", eventData("booking_id", bookingNo, "revenue", amount,
                "Meal Plan Purchased", mealPurchased ? 1 : 0, "Meal Plan eligible", mealEligible ? 1 : 0,
                "hotel_name", hotelName), null);
    }

    public void trackContestBooking(int bookingId, double amount, String contestId, String checkinTime,
                                    String hotelCountryId) {
        sendAnalyticsEvent("app_purchase", eventData("booking_id", bookingId, "payable_amount", (int) amount,
                "contest_id", contestId, "checkin_time", checkinTime, "hotel_country_id", hotelCountryId), null);
    }

    public void trackPurchase(String bookingNo, double amount, String hotelName) {
        ProductData product = new ProductData();
        product.name = hotelName;
        product.price = amount;
        product.quantity = 1;
        TransactionBuilder transaction = new TransactionBuilder();
        transaction.action = "purchase";
        transaction.transactionId = bookingNo;
        transaction.value = amount;
        measureTransaction(pageName, product, transaction, new GaDimensionMap(),
                new EcommerceAction("Ecommerce", "Purchase"));
    }

    public void trackRevenue(double amount, String bookingNo) {
        sendEvent(pageName, "Revenue", bookingNo, new GaDimensionMap(), (long) amount);
    }

    /** Event data from name and value pairs; a null value leaves its name out. */
    private static JSONObject eventData(Object... namesAndValues) {
        JSONObject data = new JSONObject();
        try {
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                data.putOpt((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            DebugLogger.reportThrowable(e);
        }
        return data;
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


    /** The results list's analytics context, which its hotel cards bind with and its events carry. */
    public HotelGaTracking rankingAlgo;

    /** A results card came into view; the flag tells whether its offer line (early check-in, coupon) showed. */
    public void logHotelImpression(Hotel hotel, boolean offerShown) {
        sendEvent("List View", offerShown ? "Hotel Viewed With Offer" : "Hotel Viewed", hotel.name,
                rankingAlgo != null ? rankingAlgo.getImpressionEvent() : null);
    }

    public void logSizeUpdate(int width, int height) {
        sendEvent("List View", "Media Size", width + "x" + height);
    }

    public void logRedirectionCardShown() {
        sendEvent("List View", "Redirection Card Shown");
    }

    /** A results card was tapped, with how long the stay's dates were on screen before it. */
    public void logHotelClick(long dateDurationMillis, Hotel hotel, int position) {
        sendEvent("List View", "Hotel Clicked", hotel.name,
                rankingAlgo != null ? rankingAlgo.getHotelClickEvent(hotel, position) : null, dateDurationMillis);
    }

    /** A Google Analytics event with its custom dimensions. */
    /** Voice search: the screen that opened it, what was heard, and a failed recognition. */
    public void trackSource(String source) {
        sendEvent(pageName, "Voice Search Opened", source);
    }

    public void trackResult(String spokenText) {
        sendEvent(pageName, "Speech Recognised", spokenText);
    }

    public void trackError() {
        sendEvent(pageName, "Speech Not Recognised");
    }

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

    /** The bottom snack-bar of a property's sponsored offers came into view. */
    public static void createPropertyOffersSponsorShown() {
        INSTANCE.sendAnalyticsEvent("property_offers_sponsor_shown", null, null);
    }

    /** The bottom snack-bar of a property's sponsored offers was tapped. */
    public static void createPropertyOffersSponsorClicked() {
        INSTANCE.sendAnalyticsEvent("property_offers_sponsor_clicked", null, null);
    }

    public void measureTransaction(String screen, ProductData product, TransactionBuilder transaction, GaDimensionMap dimensions, EcommerceAction action) {
        new EcommerceAnalytics().measureTransaction(screen, product, transaction, dimensions, action);
    }

    public void measureImpression(String screen, ProductData product, GaDimensionMap dimensions, String list, EcommerceAction action) {
        new EcommerceAnalytics().measureImpression(screen, product, dimensions, list, action);
    }
}
