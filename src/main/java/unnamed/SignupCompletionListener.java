package unnamed;

import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.core.api.model.User;

/**
 * Told when the OTP step ends: with the verified user, or with an error message. Callers name the
 * success in two further ways, which hand on to onUserVerified.
 */
public interface SignupCompletionListener {

    void onUserVerified(User user, boolean isAutoVerified, UserAnalyticsData userAnalyticsData);

    void onError(String error);

    default void onVerificationComplete(User user, boolean wasOtpAutoRead, UserAnalyticsData userAnalyticsData) {
        onUserVerified(user, wasOtpAutoRead, userAnalyticsData);
    }

    default void onSignupComplete(User user, boolean fullLogin, UserAnalyticsData userAnalyticsData) {
        onUserVerified(user, fullLogin, userAnalyticsData);
    }
}
