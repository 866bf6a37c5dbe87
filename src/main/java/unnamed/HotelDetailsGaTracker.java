/*
 * Sends hotel details page analytics events through one AnalyticsTracker, each from a task handed
 * to BackgroundExecutor. Most events build their dimension map from the widget analytics info of
 * the HotelWizardContract stored by attachEnvironmentInfo; when none is stored, buildGaDimensions
 * receives null. The wizard renewal events add a price, a plan type and a days-until-expiry count.
 * The on* and postWidgetViewed methods at the end only forward their arguments to a track method.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class HotelDetailsGaTracker extends HotelDetailsAnalytics2 {
    /**
     * Shared by every event method and used only inside executor tasks.
     */
    public final AnalyticsTracker analyticsSender = new AnalyticsTracker();

    public final void trackViewPriceBreakupClick() {
        BackgroundExecutor.getInstance().execute(() -> {
            // The view is read when the task runs, not when tracking was requested, so it reflects
            // whatever is attached at that moment.
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            analyticsSender.sendEvent("Hotel Details Page", "View Price Breakup Click", null, dimensions);
        });
    }

    public final void trackWizardRenewalViewed(final String price) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            // put relies on buildGaDimensions returning a map even when no view is attached and it
            // is given null.
            dimensions.put(49, price);
            WizardHelper membershipInfo = WizardHelper.getInstance();
            dimensions.put(107, membershipInfo.getPlanType());
            // The end date is reformatted from the Date.toString style pattern to yyyy-MM-dd, the
            // format getDaysBetween is told to parse.
            String expiryDate = DateHelper.convertFormat(membershipInfo.getEndDate(), "E MMM dd HH:mm:ss z yyyy", "yyyy-MM-dd");
            // days between today and the membership expiry date
            dimensions.put(152, String.valueOf(DateHelper.getDaysBetween(DateHelper.getCurrentDate(), expiryDate, "yyyy-MM-dd")));
            analyticsSender.sendEvent("Hotel Details Page", "Wizard Renewal Viewed", null, dimensions);
        });
    }

    public void attachEnvironmentInfo(HotelWizardContract environmentInfoProvider) {
        // Tasks read this provider through getView, so any task that runs before this call builds
        // dimensions from null widget info.
        setView(environmentInfoProvider);
    }

    public final void trackApplyCouponClicked(final String couponCode) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            analyticsSender.sendEvent("Hotel Details Page", "Apply Coupon Clicked", couponCode, dimensions);
        });
    }

    public final void trackCouponUnchecked(final String couponCode) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            analyticsSender.sendEvent("Hotel Details Page", "Coupon unchecked", couponCode, dimensions);
        });
    }

    public final void trackEditCouponClicked(final String couponCode) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            analyticsSender.sendEvent("Hotel Details Page", "Edit Coupon Clicked", couponCode, dimensions);
        });
    }

    public final void trackUseOyoRupee(final Boolean checked) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            // The label is the text Checked when isTrue accepts the flag and Unchecked otherwise.
            analyticsSender.sendEvent("Hotel Details Page", "Use OYO Rupee", BooleanUtils.isTrue(checked) ? "Checked" : "Unchecked", dimensions);
        });
    }

    public final void trackPricingWidgetItemViewed(final String str) {
        BackgroundExecutor.getInstance().execute(() -> {
            // No dimensions are sent here; String.valueOf turns a null item into the text "null"
            // instead of failing.
            analyticsSender.sendEvent("Hotel Details Page", "Pricing Widget Item Viewed", String.valueOf(str));
        });
    }

    public final void trackEvent(final String action, final String label, final Boolean isChecked) {
        BackgroundExecutor.getInstance().execute(() -> {
            AnalyticsTracker sender = analyticsSender;
            // Starts from an empty map instead of the view's widget info, so no attached view is
            // needed.
            GaDimensionMap dimensions = new GaDimensionMap();
            // Here dimension 152 carries the label itself, while both renewal events use the same
            // slot for the days-until-expiry count.
            dimensions.put(152, label);
            sender.sendEvent("Hotel Details Page", action, label, dimensions);
        });
    }

    public final void trackSeeAllOffersClicked() {
        BackgroundExecutor.getInstance().execute(() -> {
            // Uses its own category, unlike the other events, and sends neither a label nor
            // dimensions.
            analyticsSender.sendEvent("Hotel details coupon page", "See all offers clicked");
        });
    }

    public final void trackUseOyoMoney(final Boolean checked) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            analyticsSender.sendEvent("Hotel Details Page", "use OYO Money", BooleanUtils.isTrue(checked) ? "Checked" : "Unchecked", dimensions);
        });
    }

    public final void trackUseWizard(final Boolean checked) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            analyticsSender.sendEvent("Hotel Details Page", "Use wizard", BooleanUtils.isTrue(checked) ? "Checked" : "Unchecked", dimensions);
        });
    }

    /**
     * Unlike trackWizardRenewalViewed, the price, plan type and expiry come from the caller rather
     * than from WizardHelper.
     */
    public final void trackWizardRenewalClicked(final Boolean checked, final String price, final String planType, final String expiry) {
        BackgroundExecutor.getInstance().execute(() -> {
            HotelWizardContract source = getView();
            GaDimensionMap dimensions = buildGaDimensions(source == null ? null : source.getWidgetAnalyticsInfo(getWidgetTypes()));
            dimensions.put(49, price);
            dimensions.put(107, planType);
            String expiryDate = DateHelper.convertFormat(expiry, "E MMM dd HH:mm:ss z yyyy", "yyyy-MM-dd");
            // days between today and the membership expiry date
            dimensions.put(152, String.valueOf(DateHelper.getDaysBetween(DateHelper.getCurrentDate(), expiryDate, "yyyy-MM-dd")));
            analyticsSender.sendEvent("Hotel Details Page", "Wizard Renewal Clicked", BooleanUtils.isTrue(checked) ? "Checked" : "Unchecked", dimensions);
        });
    }

    // Names the callers use for the methods above.
    public final void onPriceBreakupClick() { trackViewPriceBreakupClick(); }
    public final void onCouponUnchecked(String couponCode) { trackCouponUnchecked(couponCode); }
    public final void onOyoMoneyUse(Boolean selected) { trackUseOyoMoney(selected); }
    public final void onOyoRupeeUse(Boolean selected) { trackUseOyoRupee(selected); }
    public final void onWizardUse(Boolean selected) { trackUseWizard(selected); }
    /**
     * trackWidgetView is not declared in this class; it is inherited.
     */
    public final void postWidgetViewed(int widgetId, String title, String type) { trackWidgetView(widgetId, title, type); }
    public final void onSeeAllOffersClick() { trackSeeAllOffersClicked(); }
    public final void onEditCouponClick(String label) { trackEditCouponClicked(label); }
    /**
     * The argument, named deeplink here, is sent as the price dimension of the renewal-viewed
     * event.
     */
    public final void onWizardRenewalViewed(String deeplink) { trackWizardRenewalViewed(deeplink); }
    public final void onApplyCouponClick(String coupon) { trackApplyCouponClicked(coupon); }
    public final void onPricingWidgetItemViewed(String type) { trackPricingWidgetItemViewed(type); }
}
