/*
 * Records analytics for the amenities detail page: page opens, tag clicks and amenity views. Each
 * public track method hands its work to BackgroundExecutor, so the caller's thread only queues a
 * task and the static send methods run later on the executor. Page open and tag click events go
 * through the EcommerceAnalytics tracker under one category. The amenity view instead builds an
 * AnalyticsParams bundle and sends it through MoeWrapper's analytics helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;

public final class AmenitiesAnalytics {
    /**
     * One tracker per instance; the static send methods reach it through the instance captured by
     * the queued lambda.
     */
    public final EcommerceAnalytics tracker = new EcommerceAnalytics();

    public static final void sendPageOpenEvent(AmenitiesAnalytics amenitiesAnalytics) {
        Intrinsics.checkNotNullParameter(amenitiesAnalytics, "this$0");
        amenitiesAnalytics.tracker.sendEvent("Amenities detail page", "Page Open");
    }

    public static final void sendTagClickedEvent(AmenitiesAnalytics amenitiesAnalytics, String tagName) {
        Intrinsics.checkNotNullParameter(amenitiesAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(tagName, "$tagName");
        amenitiesAnalytics.tracker.sendEvent("Amenities detail page", "Tag clicked", tagName);
    }

    /**
     * Null hotel data sends null category, name and city. A null productId is sent as the string "null".
     */
    public static final void sendAmenityViewEvent(Integer productId, HotelDataForAmenityPage hotelDataForAmenityPage, String amenities) {
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.put("product_id", String.valueOf(productId));
        String city = null;
        analyticsParams.put("category", hotelDataForAmenityPage == null ? null : hotelDataForAmenityPage.getCategory());
        analyticsParams.put("name", hotelDataForAmenityPage == null ? null : hotelDataForAmenityPage.getHotelName());
        if (hotelDataForAmenityPage != null) {
            city = hotelDataForAmenityPage.getCity();
        }
        analyticsParams.put("city", city);
        analyticsParams.put("platform", "android");
        analyticsParams.putBoolean("Corporate", Boolean.FALSE);
        // The full name is read when the task runs on the executor, not when trackAmenityView was
        // called, so a session change in between shows up in the event.
        analyticsParams.put("user_full_name", UserSession.getInstance().getFullName());
        analyticsParams.put("source_page", "Amenities");
        analyticsParams.put("amenities", amenities);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("view_amenities", analyticsParams);
    }

    public final void trackPageOpen() {
        AmenitiesAnalytics amenitiesAnalytics = this;
        BackgroundExecutor.getInstance().execute(() -> sendPageOpenEvent(amenitiesAnalytics));
    }

    public final void trackTagClick(String tagName) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        AmenitiesAnalytics amenitiesAnalytics = this;
        BackgroundExecutor.getInstance().execute(() -> sendTagClickedEvent(amenitiesAnalytics, tagName));
    }

    public final void trackAmenityView(Integer productId, HotelDataForAmenityPage hotelDataForAmenityPage, String amenities) {
        // The hotel data object is read only on the executor thread, so changes made to it before
        // the task runs are what the event reports.
        BackgroundExecutor.getInstance().execute(() -> sendAmenityViewEvent(productId, hotelDataForAmenityPage, amenities));
    }
}
