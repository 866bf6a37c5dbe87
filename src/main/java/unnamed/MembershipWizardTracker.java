/*
 * Sends analytics for the membership wizard screens to two trackers. GaEventTracker events use the
 * current page name as their category. AnalyticsHelper events, taken from MoeWrapper, carry params
 * built from WizardHelper membership state and the chosen plan. pageType picks the page name, so
 * setPageType should run before any tracking call. The Async variants post the same work to
 * BackgroundExecutor. loadingStartedAt times one plans load at a time: trackLoadingStarted stamps
 * it, and trackLoadingFinished reports the elapsed time once and then clears it.
 */
package unnamed;

import android.os.SystemClock;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.oyowizard.model.Plan;

public class MembershipWizardTracker extends BaseWizardPage {

    /**
     * getPageName maps 0 to 3 to a page name, and any other value falls back to "Wizard page".
     */
    public int pageType = 0;
    /** When the plans started loading (elapsed realtime), 0 when no load is running. */
    public long loadingStartedAt;

    /**
     * Used by the anonymous Runnables below. The page name is read when the task runs, not when it
     * is posted, so a setPageType in between changes the category.
     */
    public static String pageNameOf(MembershipWizardTracker membershipWizardTracker) {
        return membershipWizardTracker.getPageName();
    }

    public static void trackFaqPageOpen() {
        // Fixed category, action and label, with no page name involved.
        GaEventTracker.sendEventWithLabel("FAQ Page", "Page Open", "wizard");
    }

    /**
     * Uses the current page as category and the current plan as label, with no custom dimensions.
     * In this class it is reached only through trackRenewClickedAsync.
     */
    private void trackRenewClicked() {
        GaEventTracker.sendEventWithDimensions(
                getPageName(),
                "Renew membership clicked",
                WizardHelper.getInstance().getCurrentPlan(),
                null);
    }

    public static void trackTncPageOpen() {
        GaEventTracker.sendEventWithLabel("TnC", "Page Open", "wizard");
    }

    public static void trackBuyMembership(Plan plan) {
        AnalyticsParams wizardScreenParams = new AnalyticsParams();
        // A null plan leaves out the tier, but the event is still sent with the home hotel ids.
        if (plan != null) {
            wizardScreenParams.putString("tier", plan.getName());
        }
        wizardScreenParams.putIds("wizard_base_hotel_ids", WizardHelper.getInstance().getHomeHotelId());
        AnalyticsHelper analyticsHelper = MoeWrapper.INSTANCE.getAnalyticsHelper();
        analyticsHelper.trackEvent("wizard_buy", wizardScreenParams);
    }

    private void trackUpgradeClick(Plan plan) {
        // buildPlanParams adds membership details only for members, and plan details only for a
        // non-null plan.
        AnalyticsParams planParams = buildPlanParams(plan);
        AnalyticsHelper analyticsHelper = MoeWrapper.INSTANCE.getAnalyticsHelper();
        analyticsHelper.trackEvent("wizard_upgrade_click", planParams);
    }

    private void trackUpgrade(Plan plan) {
        AnalyticsParams planParams = buildPlanParams(plan);
        AnalyticsHelper analyticsHelper = MoeWrapper.INSTANCE.getAnalyticsHelper();
        analyticsHelper.trackEvent("wizard_upgrade", planParams);
    }

    private void trackWizardView() {
        // A non-member gets empty params, yet the view event is still sent.
        AnalyticsParams wizardScreenParams = buildWizardParams();
        AnalyticsHelper analyticsHelper = MoeWrapper.INSTANCE.getAnalyticsHelper();
        analyticsHelper.trackEvent("wizard_view", wizardScreenParams);
    }

    private void trackReferClick(Plan plan) {
        AnalyticsParams wizardScreenParams = buildPlanParams(plan);
        AnalyticsHelper analyticsHelper = MoeWrapper.INSTANCE.getAnalyticsHelper();
        analyticsHelper.trackEvent("wizard_refer_click", wizardScreenParams);
    }

    public void trackCouponCopied(String couponCode) {
        GaDimensionMap customMap = new GaDimensionMap();
        // Dimension 12 holds the coupon and 195 the current plan, which is also the label. The
        // category is the fixed membership page name, not getPageName().
        customMap.putNonNullValue(12, couponCode);
        customMap.putNonNullValue(195, WizardHelper.getInstance().getCurrentPlan());
        GaEventTracker.sendEventWithDimensions("Wizard membership page", "Coupon code copied", WizardHelper.getInstance().getCurrentPlan(), customMap);
    }

    public void trackDealBannerViewed() {
        // Runs on BackgroundExecutor, with the subscription status as label.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEventWithLabel(
                        MembershipWizardTracker.pageNameOf(MembershipWizardTracker.this),
                        "Deal banner viewed",
                        WizardHelper.getInstance().getSubscriptionStatus());
            }
        });
    }

    public void trackFaqClicked(String clickedFaq) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Dimension 18 holds the clicked FAQ text, and no label is sent.
        gaDimensionMap.putNonNullValue(18, clickedFaq);
        GaEventTracker.sendEventWithDimensions(
                getPageName(),
                "FAQ Clicked",
                null,
                gaDimensionMap
        );
    }

    public void trackFaqPageOpenAsync() {
        BackgroundExecutor.getInstance().execute(() -> MembershipWizardTracker.trackFaqPageOpen());
    }

    public void trackInviteNowClicked() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEvent(MembershipWizardTracker.pageNameOf(MembershipWizardTracker.this), "Invite Now clicked");
            }
        });
    }

    public void trackDealClicked(String clickedDeal) {
        GaEventTracker.sendEventWithLabel(
                getPageName(),
                "Deal clicked",
                clickedDeal);
    }

    public void trackPageOpen(String couponCode) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Dimension 184 holds the negation of StringUtils4.isEmpty(couponCode): a flag, not the
        // code itself.
        gaDimensionMap.putNonNullValue(184, !StringUtils4.isEmpty(couponCode));
        gaDimensionMap.putNonNullValue(195, WizardHelper.getInstance().getCurrentPlan());

        GaEventTracker.sendEventWithDimensions(
                getPageName(),
                "Page Open",
                null,
                gaDimensionMap);
    }

    public void trackPlanSelected(Plan plan) {
        // A null plan sends nothing. Otherwise the action is the plan name plus " selected", so a
        // plan named Gold gives "Gold selected", with its price in dimension 171.
        if (plan == null) {
            return;
        }
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(171, plan.getPrice());

        GaEventTracker.sendEventWithDimensions(
                getPageName(),
                plan.getName() + " selected",
                null,
                gaDimensionMap);
    }

    public void trackLoadingStarted() {
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the measured time.
        // Calling this again before finishing restarts the timing.
        loadingStartedAt = SystemClock.elapsedRealtime();
    }

    /** The plans' load time goes out once per load. */
    public void trackLoadingFinished() {
        // Zero means no load is running, so a finish without a start, or a second finish, sends
        // nothing.
        if (loadingStartedAt == 0) {
            return;
        }
        // Started at 5000 and finished at 5750 gives a label of "750 ms".
        long loadMillis = SystemClock.elapsedRealtime() - loadingStartedAt;
        // Cleared before sending, so the next finish is ignored until another start.
        loadingStartedAt = 0;
        GaEventTracker.sendEventWithLabel(getPageName(), "Plans Loaded", loadMillis + " ms");
    }

    /** The plan shown once loading ends; a null plan sends nothing. */
    public void trackPlanShown(Plan plan) {
        if (plan == null) {
            return;
        }
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(171, plan.getPrice());
        // Same shape as trackPlanSelected, but the action is the plan name plus " shown".
        GaEventTracker.sendEventWithDimensions(getPageName(), plan.getName() + " shown", null, gaDimensionMap);
    }

    public void trackVideoWatched() {
        GaEventTracker.sendEvent(getPageName(), "Video watched");
    }

    public void trackReferCardClicked() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEvent(MembershipWizardTracker.pageNameOf(MembershipWizardTracker.this), "Refer card clicked");
            }
        });
    }

    public void trackKnowMoreClicked() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEvent(MembershipWizardTracker.pageNameOf(MembershipWizardTracker.this), "Know More clicked");
            }
        });
    }

    public void trackRenewClickedAsync() {
        BackgroundExecutor.getInstance().execute(() -> trackRenewClicked());
    }

    public void trackSeeAllFaqsClicked() {
        GaEventTracker.sendEvent(
                getPageName(),
                "See all Faqs clicked");
    }

    public void trackSeeAllWizardClicked() {
        GaEventTracker.sendEvent(
                getPageName(),
                "See all wizard clicked"
        );
    }

    public void trackTncAndInfoClicked() {
        // One call sends two separate events under the current page: first "T&C Clicked", then
        // "Info icon clicked".
        GaEventTracker.sendEvent(
                getPageName(),
                "T&C Clicked"
        );
        GaEventTracker.sendEvent(
                getPageName(),
                "Info icon clicked"
        );
    }

    public void trackTncPageOpenAsync() {
        BackgroundExecutor.getInstance().execute(() -> MembershipWizardTracker.trackTncPageOpen());
    }

    public void trackUpgradeClicked() {
        String wizardType = WizardHelper.getInstance().getCurrentPlan();
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // A null current plan is sent as "N/A" in dimension 155.
        gaDimensionMap.putNonNullValue(155, (wizardType == null) ? "N/A" : wizardType);
        GaEventTracker.sendEventWithDimensions(
                getPageName(),
                "Upgrade clicked",
                null,
                gaDimensionMap
        );
    }

    public void trackBuyMembershipAsync(Plan plan) {
        // The plan is captured when the task is posted, and trackBuyMembership runs later on
        // BackgroundExecutor.
        BackgroundExecutor.getInstance().execute(() -> trackBuyMembership(plan));
    }

    public void trackUpgradeClickAsync(Plan plan) {
        // Each of these Async methods posts the matching private method with the captured plan.
        BackgroundExecutor.getInstance().execute(() -> trackUpgradeClick(plan));
    }

    public void trackUpgradeAsync(Plan plan) {
        BackgroundExecutor.getInstance().execute(() -> trackUpgrade(plan));
    }

    public void trackWizardViewAsync() {
        BackgroundExecutor.getInstance().execute(() -> trackWizardView());
    }

    public void trackReferClickAsync(Plan plan) {
        BackgroundExecutor.getInstance().execute(() -> trackReferClick(plan));
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public final String getPageName() {
        // Case 0 and default give the same name, so an out-of-range pageType reads as the base
        // wizard page.
        switch (pageType) {
            case 0:
                return "Wizard page";
            case 1:
                return "Wizard membership page";
            case 2:
                return "Wizard upgrade page";
            case 3:
                return "Wizard renewal page";
            default:
                return "Wizard page";
        }
    }

    public final AnalyticsParams buildPlanParams(Plan plan) {
        AnalyticsParams wizardScreenParams = new AnalyticsParams();

        // Present tier, savings, start and end dates come from WizardHelper and are added only for
        // a member.
        if (WizardHelper.getInstance().isMember()) {
            wizardScreenParams.putString("present_tier", WizardHelper.getInstance().getCurrentPlan());
            wizardScreenParams.putAmount("saving_till_date", WizardHelper.getInstance().getAmountSaved());
            wizardScreenParams.putString("start_date", WizardHelper.getInstance().getStartDate());
            wizardScreenParams.putString("expiry_date", WizardHelper.getInstance().getEndDate());
        }

        // Payable amount is the plan price, and original amount is its slasher price. A non-member
        // with a null plan yields empty params.
        if (plan != null) {
            wizardScreenParams.putString("selected_tier", plan.getName());
            wizardScreenParams.putPrice("payable_amount", plan.getPrice());
            wizardScreenParams.putPrice("original_amount", plan.getSlasherPrice());
        }
        return wizardScreenParams;
    }

    public final AnalyticsParams buildWizardParams() {
        AnalyticsParams wizardScreenParams = new AnalyticsParams();

        // A non-member returns empty params. A member gets tier, expiry date, savings and home
        // hotel ids.
        if (!WizardHelper.getInstance().isMember()) {
            return wizardScreenParams;
        }

        wizardScreenParams.putString("tier", WizardHelper.getInstance().getCurrentPlan());
        wizardScreenParams.putString("expiry_date", WizardHelper.getInstance().getEndDate());
        wizardScreenParams.putAmount("saving_till_date", WizardHelper.getInstance().getAmountSaved());
        wizardScreenParams.putIds("wizard_base_hotel_ids", WizardHelper.getInstance().getHomeHotelId());

        return wizardScreenParams;
    }

    public void trackWizardBaseClicked(String baseId) {
        // putNonNullValue returns the map, so the chained result can be assigned directly.
        GaDimensionMap gaDimensionMap = new GaDimensionMap()
                .putNonNullValue(130, baseId);

        GaEventTracker.sendEventWithDimensions(
                getPageName(),
                "Wizard Base clicked",
                null,
                gaDimensionMap
        );
    }

    public void trackBuyOrUpgradeClicked(Plan plan, boolean isUpgradeClicked) {
        // A null plan sends nothing. The label is the plan name, and dimension 171 holds its
        // price.
        if (plan == null) {
            return;
        }
        final GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(171, plan.getPrice());

        String screenName = getPageName();
        String action = isUpgradeClicked ? "Upgrade membership clicked" : "Buy membership clicked";
        // This depends on the exact text getPageName returns for pageType 3. On that page the
        // action is always "Renew membership clicked", whatever isUpgradeClicked says, and
        // dimension 195 gets the current plan. With pageType 3 and isUpgradeClicked true, the
        // event sent is "Renew membership clicked".
        if (screenName.equals("Wizard renewal page")) {
            action = "Renew membership clicked";
            gaDimensionMap.putNonNullValue(195, WizardHelper.getInstance().getCurrentPlan());
        }
        GaEventTracker.sendEventWithDimensions(
                screenName,
                action,
                plan.getName(),
                gaDimensionMap
        );
    }

    public void trackCompletePaymentClicked(Plan plan) {
        if (plan == null) {
            return;
        }

        String wizardType = WizardHelper.getInstance().getCurrentPlan();
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Dimension 155 holds the current plan, or "N/A" when it is null, and 174 holds the
        // selected plan name.
        gaDimensionMap.putNonNullValue(155, (wizardType == null) ? "N/A" : wizardType)
                .putNonNullValue(174, plan.getName());

        GaEventTracker.sendEventWithDimensions(
                getPageName(),
                "Complete payment clicked",
                String.valueOf(plan.getPrice()),
                gaDimensionMap
        );
    }
}
