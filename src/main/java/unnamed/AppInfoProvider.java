package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Provides application-specific information.
 */
public final class AppInfoProvider implements AppInfoContract {

    @Override
    public long getSessionId() {
        // Each getter hands off to one app component; the method name and the source called are
        // not matched here, so the return value is whatever that source gives.
        return UserSession.getInstance().getUserId();
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    /**
     * Returns whether the app is run in China mode.
     * @return true if the app is run in China mode, otherwise false.
     */
    @Override
    public boolean isChina() {
        Boolean bool = AppFlags.isChinaFlag;
        // Throws if the flag is null instead of failing while unboxing it.
        Intrinsics.checkNotNullExpressionValue(bool, "IS_CHINA");
        return bool;
    }

    @Override
    public String getLanguage() {
        return AbConfigManager.getInstance().getUserSegment();
    }

    /**
     * Returns the current plan, or else the policy name followed by the subscription status.
     * @return the resolved text, or "N/A" if it is empty.
     */
    @Override
    public String getUserContact() {
        WizardHelper wizardHelper = WizardHelper.getInstance();
        // Each call to getInstance() is null-checked on its own, so a null helper gives an empty
        // part rather than an exception.
        String string = wizardHelper == null ? null : wizardHelper.getCurrentPlan();
        if (string == null || string.length() == 0) {
            WizardHelper wizardHelper2 = WizardHelper.getInstance();
            String policyName = wizardHelper2 == null ? null : wizardHelper2.getPolicyName();
            if (policyName == null) {
                policyName = "";
            }
            WizardHelper wizardHelper3 = WizardHelper.getInstance();
            String subscriptionStatus = wizardHelper3 == null ? null : wizardHelper3.getSubscriptionStatus();
            // Either part may be empty; with both missing the result is "", which the next check
            // turns into "N/A".
            string = policyName + (subscriptionStatus != null ? subscriptionStatus : "");
        }
        if (string == null || string.length() == 0) {
            return "N/A";
        }
        return string;
    }

    @Override
    public String getDeviceModel() {
        return DeviceInfo.getDeviceModel();
    }

    /**
     * Tracks an event with the provided category, action, label, and dimension map.
     * @param cat the event category.
     * @param  action the event action.
     * @param  label the event label.
     * @param dimensions the event dimension map.
     */
    @Override
    public void trackEvent(String cat, String action, String label, GaDimensionMap dimensions) {
        // Category, action and label are joined with ", " into one event name; nulls appear as the
        // text "null".
        CacheProvider.getCache().logGaEvent(cat + ", " + action + ", " + label, dimensions);
    }

    @Override
    public String getPushToken() {
        return DeviceIdentifier.getDeviceId();
    }

    @Override
    public boolean isLoggedIn() {
        return UserSession.getInstance().isRelationshipMode();
    }

    @Override
    public boolean isPremiumUser() {
        WizardHelper wizardHelper = WizardHelper.getInstance();
        // A null helper counts as not a member.
        return BooleanUtils.isTrue(wizardHelper == null ? null : Boolean.valueOf(wizardHelper.isMember()));
    }

    @Override
    public boolean isDebugBuild() {
        return UserSession.getInstance().isRegistered();
    }

    @Override
    public boolean isTablet() {
        return UserSession.isLoggedIn();
    }

    @Override
    public boolean isNetworkAvailable() {
        return UserSession.getInstance().isCorporateMode();
    }

    @Override
    public String getCurrency() {
        return AbConfigManager.getInstance().getAbConfigString();
    }

    @Override
    public String getStringId(String key) {
        return AppUtils.getCityId(key);
    }

    @Override
    public boolean isStaging() {
        // Always false.
        return false;
    }

}
