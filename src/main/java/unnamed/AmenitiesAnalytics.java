package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;

/**
 * Sends amenity page analytics. Each event is built and sent on BackgroundExecutor, not on the
 * caller's thread.
 */
public final class AmenitiesAnalytics {
    public final EcommerceAnalytics tracker = new EcommerceAnalytics();

    /**
     * These static senders take the instance explicitly because the lambdas below pass it in.
     */
    public static final void sendPageOpenEvent(AmenitiesAnalytics amenitiesAnalytics) {
        Intrinsics.checkNotNullParameter(amenitiesAnalytics, "this$0");
        amenitiesAnalytics.tracker.sendEvent("Amenities detail page", "Page Open");
    }

    public static final void sendTagClickedEvent(AmenitiesAnalytics amenitiesAnalytics, String str) {
        Intrinsics.checkNotNullParameter(amenitiesAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(str, "$tagName");
        amenitiesAnalytics.tracker.sendEvent("Amenities detail page", "Tag clicked", str);
    }

    /**
     * Null hotel data sends null category, name and city. A null num is sent as the string "null".
     */
    public static final void sendAmenityViewEvent(Integer num, HotelDataForAmenityPage hotelDataForAmenityPage, String str) {
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.put("product_id", String.valueOf(num));
        String str2 = null;
        analyticsParams.put("category", hotelDataForAmenityPage == null ? null : hotelDataForAmenityPage.getCategory());
        analyticsParams.put("name", hotelDataForAmenityPage == null ? null : hotelDataForAmenityPage.getHotelName());
        if (hotelDataForAmenityPage != null) {
            str2 = hotelDataForAmenityPage.getCity();
        }
        analyticsParams.put("city", str2);
        analyticsParams.put("platform", "android");
        // Corporate is always sent as false.
        analyticsParams.putBoolean("Corporate", Boolean.FALSE);
        // The full name is read when the task runs, not when trackAmenityView is called.
        analyticsParams.put("user_full_name", UserSession.getInstance().getFullName());
        analyticsParams.put("source_page", "Amenities");
        analyticsParams.put("amenities", str);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("view_amenities", analyticsParams);
    }

    public final void trackPageOpen() {
        AmenitiesAnalytics amenitiesAnalytics = this;
        BackgroundExecutor.getInstance().execute(() -> sendPageOpenEvent(amenitiesAnalytics));
    }

    public final void trackTagClick(String str) {
        Intrinsics.checkNotNullParameter(str, "tagName");
        AmenitiesAnalytics amenitiesAnalytics = this;
        BackgroundExecutor.getInstance().execute(() -> sendTagClickedEvent(amenitiesAnalytics, str));
    }

    public final void trackAmenityView(Integer num, HotelDataForAmenityPage hotelDataForAmenityPage, String str) {
        BackgroundExecutor.getInstance().execute(() -> sendAmenityViewEvent(num, hotelDataForAmenityPage, str));
    }
}
