package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * GA events of the onboarding referral field under its screen: taps, a code applied (by hand or
 * from a saved code) and the server's verdict on it.
 */
public class ReferralAnalytics extends EcommerceAnalytics {

    private final String screenName;

    public ReferralAnalytics(String screenName) {
        this.screenName = screenName;
    }

    private void track(String action, String referralCode, boolean autoApplied) {
        sendEvent(ReferralEventLogger.CATEGORY, action, screenName,
                new GaDimensionMap().putNonNullValue(49, referralCode).putNonNullValue(50, autoApplied));
    }

    public void trackApply(String referralCode, boolean autoApplied) {
        track("Referral Code Applied", referralCode, autoApplied);
    }

    public void trackResponse(String referralCode, boolean autoApplied, boolean valid) {
        track(valid ? "Referral Code Valid" : "Referral Code Invalid", referralCode, autoApplied);
    }

    public void trackClick(String action) {
        sendEvent(ReferralEventLogger.CATEGORY, action, screenName);
    }

    public void trackRemoval(String action) {
        sendEvent(ReferralEventLogger.CATEGORY, action, screenName);
    }
}
