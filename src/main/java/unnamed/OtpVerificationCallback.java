/*
 * Contract through which the OTP verification flow reports back to its host, from the enabled
 * check and dialog dismissal through resend, verification outcomes, login success, link opening
 * and configuration display.
 */
package unnamed;

import android.net.Uri;

import com.lormevan.consumer.api.model.LoginModeResponse;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.core.api.model.User;

public interface OtpVerificationCallback {
    boolean isOtpEnabled();

    void dismissOtpDialog();

    /**
     * optionalFlag is a boxed Boolean and so may be null; time is a long value.
     */
    void onLoginSuccess(User user, boolean flag, LoginModeResponse loginModeResponse, UserAnalyticsData userAnalyticsData, boolean otherFlag, String text, Boolean optionalFlag, long time);

    void onOtpResendRequested();

    /**
     * Failure and success both hand over the same SignupCompletionListener type.
     */
    void onOtpVerificationFailed(OtpVerificationModel otpVerificationModel, SignupCompletionListener signupCompletionListener);

    void onOtpVerified(OtpVerificationModel otpVerificationModel, SignupCompletionListener signupCompletionListener);

    void openUri(Uri uri);

    void showOtpConfig(OTPVerificationConfig config);
}
