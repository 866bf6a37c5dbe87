/*
 * Sends analytics events for coupon actions on a hotel details page. Each public track method
 * posts its work to the shared BackgroundExecutor. The matching static method reads the current
 * view, builds GA dimensions from the view's widget analytics info, and sends the event.
 * injectEnvironmentInfo supplies that view, so it should be called before tracking if the
 * dimensions are wanted.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

public final class HotelCouponAnalytics extends HotelDetailsAnalytics2 {

    public final void trackCouponApplied(Coupon coupon, String category) {
        // Category and coupon are captured now, but the view is read only when the task runs, so a
        // view swapped in between is the one used.
        BackgroundExecutor.getInstance().execute(() -> applyCouponEvent(this, category, coupon));
    }

    public static final void applyCouponEvent(HotelCouponAnalytics this$0, String category, Coupon coupon) {
        // With no view set, buildGaDimensions receives null instead of widget info.
        HotelWizardContract view = this$0.getView();
        final GaDimensionMap gaDimensionMap = this$0.buildGaDimensions(
                view != null ? view.getWidgetAnalyticsInfo(this$0.getWidgetTypes()) : null);
        // The coupon code is the event label, so a null coupon fails on the background thread
        // rather than in the caller.
        this$0.getGaTracker().sendEvent(category, "Coupon Applied", coupon.getCouponCode(), gaDimensionMap);
    }

    public final void trackCouponCodeClicked(String code) {
        BackgroundExecutor.getInstance().execute(() -> logCouponCodeClick(this, code));
    }

    public static final void logCouponCodeClick(HotelCouponAnalytics this$0, String code) {
        HotelWizardContract view = this$0.getView();
        final GaDimensionMap gaDimensionMap = this$0.buildGaDimensions(
                view != null ? view.getWidgetAnalyticsInfo(this$0.getWidgetTypes()) : null);
        this$0.getGaTracker().sendEvent("Hotel Details Page", "coupon_code_clicked", code, gaDimensionMap);
    }

    public final void trackSeeAllOffers() {
        BackgroundExecutor.getInstance().execute(() -> logSeeAllOffers(this));
    }

    /**
     * This is the only event sent without dimensions, so it does not depend on the view.
     */
    public static final void logSeeAllOffers(HotelCouponAnalytics this$0) {
        this$0.getGaTracker().sendEvent("Hotel Details Page", "See all offers clicked");
    }

    public final void trackCouponRemoved(Coupon coupon, String category) {
        BackgroundExecutor.getInstance().execute(() -> logCouponRemoved(this, category, coupon));
    }

    public static final void logCouponRemoved(HotelCouponAnalytics this$0, String category, Coupon coupon) {
        HotelWizardContract view = this$0.getView();
        final GaDimensionMap gaDimensionMap = this$0.buildGaDimensions(
                view != null ? view.getWidgetAnalyticsInfo(this$0.getWidgetTypes()) : null);
        this$0.getGaTracker().sendEvent(category, "Coupon Removed", coupon.getCouponCode(), gaDimensionMap);
    }

    public void injectEnvironmentInfo(HotelWizardContract hotelWizardContract) {
        setView(hotelWizardContract);
    }
}
