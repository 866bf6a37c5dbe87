package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * GA events of the referral code field: entering, applying and removing a code, under the screen
 * that shows the field.
 */
public class ReferralEventLogger extends EcommerceAnalytics {

    public static final String CATEGORY = "Referral Code";

    private void log(String action, String referralCode, String screenName, Boolean submitting) {
        sendEvent(CATEGORY, action, screenName,
                new GaDimensionMap().putNonNullValue(49, referralCode).putNonNullValue(50, submitting));
    }

    public void logApplyClicked(String referralCode, String screenName, boolean submittingCode) {
        log("Apply Clicked", referralCode, screenName, submittingCode);
    }

    public void logRemoveClicked(String referralCode, String screenName) {
        log("Remove Clicked", referralCode, screenName, null);
    }

    public void logEnterCodeClicked(String referralCode, String screenName) {
        log("Enter Code Clicked", referralCode, screenName, null);
    }

    public void trackReferralCodeApplied(String referralCode, String screenName) {
        log("Referral Code Applied", referralCode, screenName, null);
    }

    public void trackReferralCodeFailed(String referralCode, String screenName) {
        log("Referral Code Failed", referralCode, screenName, null);
    }
}
