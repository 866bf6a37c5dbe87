package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Attributes a new user's sign-up to the referral link that brought them: the app link, the raw
 * link data, whether the code was filled in automatically and the referral programme.
 */
public class ReferralAttributionTracker extends EcommerceAnalytics {

    public void track(String appReferLink, String originReferLink, boolean autoDetected, String referralProgramName) {
        GaDimensionMap dimensions = new GaDimensionMap()
                .putNonNullValue(49, appReferLink)
                .putNonNullValue(50, autoDetected)
                .putNonNullValue(51, referralProgramName);
        sendEvent(ReferralEventLogger.CATEGORY, "Referral Sign Up Attributed", originReferLink, dimensions);
    }
}
