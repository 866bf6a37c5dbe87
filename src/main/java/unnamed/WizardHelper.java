/*
 * Caches the user's wizard membership state in one process-wide instance backed by UserPrefs.
 * getInstance builds the instance on first use, and the constructor loads the stored fields.
 * fetchSubscriptionFor requests fresh details, applyDetails copies them into the fields and saves
 * them on a background executor, and an optional activity then triggers a local membership-update
 * broadcast. The is* checks compare the cached status, plan type and policy name with fixed
 * strings. reset and clearStorage wipe the stored values, so the next instance starts from
 * defaults.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.WizardRenewalApiData;
import com.lormevan.consumer.api.model.WizardSubscriptionDetails;
import com.lormevan.consumer.api.model.WizardSubscriptionResponse;
import com.lormevan.consumer.base.Interactor;

public class WizardHelper
{

    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed instance
     * published by another thread.
     */
    public static volatile WizardHelper instance;
    public String cachedValue;
    public double amountSaved;
    public String membershipId;
    public String currentPlan;
    public int homeHotelId;
    public int totalBookings;
    public String subscriptionStatus;
    public String endDate;
    public String startDate;
    public String renewTitle;
    public String renewCtaUrl;
    public String mainPgCtaText;
    public boolean renewable;
    public boolean subscriptionPending;
    public String policyName;
    public String planType;
    public String theme;
    public Boolean liteUpgradable;
    public String wizardDisplayName;

    /**
     * Every new instance starts from the stored values, so after reset the next getInstance
     * reflects the cleared prefs.
     */
    public WizardHelper() {
        this.loadFromStorage();
    }

    /**
     * Writes defaults to prefs only, and the fields of a live instance keep their values. Status
     * becomes INVALID and lite upgradable becomes true, so a reload gives isMember false and
     * isLiteUpgradable true.
     */
    public static void clearStorage() {
        UserPrefs.setWizardMembershipValidity("");
        UserPrefs.setWizardMembershipStartDate("");
        UserPrefs.setWizardMembershipId("");
        UserPrefs.setWizardBaseId(0);
        UserPrefs.setWizardSubscriptionStatus("INVALID");
        UserPrefs.setWizardCurrentPlan(null);
        UserPrefs.setWizardPendingPlan(null);
        UserPrefs.setWizardHotelBookings(0);
        UserPrefs.setWizardAmountSaved(0.0);
        UserPrefs.setWizardPlanType(null);
        UserPrefs.setWizardCurrentTheme(null);
        UserPrefs.setWizardIsLiteUpgradable(true);
        UserPrefs.setWizardDisplayName(null);
    }

    /**
     * Dereferences details, so details must not be null. Fields are updated on the caller's thread
     * and saved afterwards. renewable, subscriptionPending, renewTitle, renewCtaUrl and
     * mainPgCtaText are never written to prefs, so an instance built later from storage has them
     * false or null.
     */
    public void applyDetails(WizardSubscriptionDetails details) {
        WizardRenewalApiData renewData = details.renewData;
        // Without renewData, renewTitle and renewCtaUrl become null below instead of being read
        // from it.
        boolean hasRenewData = true;
        if(renewData == null) {
            hasRenewData = false;
        }
        this.subscriptionPending = details.subscriptionPending;
        Boolean isLiteUpgradable = details.isLiteUpgradable;
        // A null flag counts as upgradable: null gives TRUE, TRUE gives TRUE and FALSE gives
        // FALSE.
        this.liteUpgradable = Boolean.valueOf(isLiteUpgradable == null || (boolean)isLiteUpgradable);
        this.renewable = details.renewable;
        this.renewTitle = (hasRenewData ? details.renewData.getTitle() : null);
        this.mainPgCtaText = details.mainPgCtaTxt;
        this.renewCtaUrl = (hasRenewData ? details.renewData.getCtaUrl() : null);
        this.subscriptionStatus = details.subscriptionStatus;
        this.membershipId = details.membershipId;
        this.startDate = details.startDate;
        this.endDate = details.endDate;
        this.homeHotelId = details.homeHotelId;
        this.totalBookings = details.totalBookingsWizardHotel;
        this.amountSaved = details.amountSaved;
        this.currentPlan = details.currentPlan;
        this.planType = details.planType;
        this.theme = details.theme;
        // Without pending details, policyName is null, which isPendingNonLite treats as not Lite.
        this.policyName = (details.membershipPendingDetails == null ? null : details.membershipPendingDetails.policyName);
        this.wizardDisplayName = details.wizardDisplayName;
        // The save runs later on another thread; it takes status, id, dates and amount saved from
        // the fields and the rest from details.
        BackgroundExecutor.getInstance().execute(() -> this.saveToStorage(details));
    }

    public double getAmountSaved() {
        return this.amountSaved;
    }

    public String getCachedValue() {
        return this.cachedValue;
    }

    public int getHomeHotelId() {
        return this.homeHotelId;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from both constructing one.
     */
    public static WizardHelper getInstance() {
        if(WizardHelper.instance == null) {
            synchronized(WizardHelper.class) {
                if(WizardHelper.instance == null) {
                    WizardHelper.instance = new WizardHelper();
                }
            }
        }
        return WizardHelper.instance;
    }

    public String getMainPgCtaText() {
        return this.mainPgCtaText;
    }

    public String getMembershipId() {
        return this.membershipId;
    }

    public String getPlanType() {
        return this.planType;
    }

    public String getPolicyName() {
        return this.policyName;
    }

    public String getRenewCtaUrl() {
        return this.renewCtaUrl;
    }

    public String getRenewTitle() {
        return this.renewTitle;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getCurrentPlan() {
        return this.currentPlan;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getSubscriptionStatus() {
        return this.subscriptionStatus;
    }

    public String getTheme() {
        return this.theme;
    }

    public int getTotalBookings() {
        return this.totalBookings;
    }

    /**
     * True only for status MEMBER with a plan type other than free; a null plan type still counts
     * as active.
     */
    public boolean isActiveMember() {
        return "MEMBER".equals(this.getSubscriptionStatus()) && !"free".equals(this.getPlanType());
    }

    /**
     * Treats a null flag as true; otherwise returns the flag's value.
     */
    public boolean isLiteUpgradable() {
        return this.liteUpgradable == null || this.liteUpgradable != null && (boolean)this.liteUpgradable;
    }

    public boolean isMember() {
        return "MEMBER".equals(this.getSubscriptionStatus());
    }

    public boolean isPending() {
        return "PENDING".equals(this.getSubscriptionStatus());
    }

    /**
     * PENDING status with any policy name except Lite, including null.
     */
    public boolean isPendingNonLite() {
        return "PENDING".equals(this.getSubscriptionStatus()) && !"Lite".equals(this.getPolicyName());
    }

    public boolean isRenewable() {
        return this.renewable;
    }

    public boolean isSubscriptionPending() {
        return this.subscriptionPending;
    }

    /**
     * startDate is read here, and clearStorage resets it.
     */
    public final void loadFromStorage() {
        // Restores only the persisted fields; renewable, subscriptionPending, mainPgCtaText and
        // the renew title and URL keep their current values.
        this.subscriptionStatus = UserPrefs.getWizardSubscriptionStatus();
        this.membershipId = UserPrefs.getWizardMembershipId();
        this.endDate = UserPrefs.getWizardMembershipValidity();
        this.startDate = UserPrefs.getWizardMembershipStartDate();
        this.amountSaved = UserPrefs.getWizardAmountSaved();
        this.totalBookings = UserPrefs.getWizardHotelBookings();
        this.homeHotelId = UserPrefs.getWizardBaseId();
        this.currentPlan = UserPrefs.getWizardCurrentPlan();
        this.planType = UserPrefs.getWizardPlanType();
        this.policyName = UserPrefs.getWizardPendingPlan();
        this.theme = UserPrefs.getWizardCurrentTheme();
        this.liteUpgradable = UserPrefs.isWizardLiteUpgradable();
        this.wizardDisplayName = UserPrefs.getWizardDisplayName();
    }

    /**
     * Clears prefs, then drops the cached instance. A holder of the old reference still sees the
     * old values, and the next getInstance reloads from the cleared prefs.
     */
    public void reset() {
        WizardHelper.clearStorage();
        WizardHelper.instance = null;
    }

    /**
     * Static entry point that only forwards to sendMembershipUpdate.
     */
    public static void refreshWithActivity(WizardHelper wizardHelper, BaseActivity activity) {
        wizardHelper.sendMembershipUpdate(activity);
    }

    /**
     * Sends a local broadcast with action wizard_membership_update, so only receivers registered
     * with this app's LocalBroadcastManager get it; the activity serves only as the context.
     */
    public final void sendMembershipUpdate(BaseActivity activity) {
        Intent intent = new Intent("wizard_membership_update");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Writes the keys that loadFromStorage reads, with the same null-to-true rule for lite
     * upgradable as applyDetails.
     */
    private void saveToStorage(WizardSubscriptionDetails details) {
        UserPrefs.setWizardSubscriptionStatus(this.subscriptionStatus);
        UserPrefs.setWizardMembershipId(this.membershipId);
        UserPrefs.setWizardMembershipStartDate(this.startDate);
        UserPrefs.setWizardMembershipValidity(this.endDate);
        UserPrefs.setWizardBaseId(details.homeHotelId);
        UserPrefs.setWizardHotelBookings(details.totalBookingsWizardHotel);
        UserPrefs.setWizardAmountSaved(this.amountSaved);
        UserPrefs.setWizardCurrentPlan(details.currentPlan);
        UserPrefs.setWizardCurrentTheme(details.theme);
        UserPrefs.setWizardPlanType(details.planType);
        UserPrefs.setWizardPendingPlan(details.membershipPendingDetails == null ? null : details.membershipPendingDetails.policyName);
        Boolean isLiteUpgradable = details.isLiteUpgradable;
        UserPrefs.setWizardIsLiteUpgradable(isLiteUpgradable == null ? true : ((boolean)isLiteUpgradable));
        UserPrefs.setWizardDisplayName(details.wizardDisplayName);
    }

    /**
     * Without an activity, a successful response updates the state but sends no broadcast.
     */
    public void fetchSubscription() {
        this.fetchSubscriptionFor(null);
    }

    public void fetchSubscriptionFor(BaseActivity activity) {
        // Builds a request for the membership detail query, parsed as WizardSubscriptionResponse
        // and tagged wizard helper; the anonymous listener receives the callbacks.
        Interactor.startApiRequest(new RequestBuilder2<>().responseClass(WizardSubscriptionResponse.class).url(ApiQueryBuilder.wizardMembershipDetailQuery()).listener(new ResponseListener() {
            public void onResponse(WizardSubscriptionResponse response) {
                // A null response, or one without details, leaves the state as it is. Errors are
                // ignored without any signal.
                if (response != null && response.wizardSubscriptionDetails != null) {
                    // Details are non-null here, as applyDetails requires.
                    WizardHelper.this.applyDetails(response.wizardSubscriptionDetails);
                    // The broadcast goes out only after applyDetails has updated the fields, so
                    // receivers that read the instance see the new values.
                    BaseActivity target = activity;
                    if (target != null) {
                        WizardHelper.refreshWithActivity(WizardHelper.this, target);
                    }
                }
            }

            @Override
            public void onResponse(Object response) {
                // Bridges the untyped callback to the typed handler; a response of another type
                // throws ClassCastException.
                onResponse((WizardSubscriptionResponse) response);
            }

            @Override
            public void onDataParsed(RequestInfo request, String body, Object data) {
                // The remaining callbacks hand off to ResponseDispatcher with this listener, while
                // errors are dropped.
                ResponseDispatcher.onDataParsed(this, request, body, data);
            }

            @Override
            public void onErrorResponse(VolleyError error) {}

            @Override
            public void onRequestStarted(RequestInfo request) {
                ResponseDispatcher.onRequestStarted(this, request);
            }

            @Override
            public void onResponse(RequestInfo request, Object response) {
                ResponseDispatcher.onResponse(this, request, response);
            }
        }).tag("wizard helper").build());
    }
}
