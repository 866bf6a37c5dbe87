package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Analytics events of the OTP verification screen, sent under its screen name with whether the
 * user is new.
 */
public class OtpAnalyticsTracker extends EcommerceAnalytics {

    private static final String CATEGORY = "Otp Verification";

    private final boolean isNewUser;
    private final String screenName;

    public OtpAnalyticsTracker() {
        this(false, CATEGORY);
    }

    public OtpAnalyticsTracker(boolean isNewUser, String screenName) {
        this.isNewUser = isNewUser;
        this.screenName = screenName;
    }

    private void track(String action, Object label) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.putNonNullValue(2, isNewUser ? "new user" : "existing user");
        dimensions.putNonNullValue(49, label);
        sendEvent(CATEGORY, action, screenName, dimensions);
    }

    public void trackOtpScreenShown(int codeLength, int otpTimeout, long elapsedMs, boolean isNewUser, boolean otpRequested) {
        track("Otp Screen Shown", "length " + codeLength + ", timeout " + otpTimeout + "s, after " + elapsedMs
                + " ms, new " + isNewUser + ", requested " + otpRequested);
    }

    public void trackOtpAutoDetected(long elapsedMs) {
        track("Otp Auto Detected", elapsedMs);
    }

    public void trackOtpAutoRead() {
        track("Otp Auto Read", null);
    }

    public void trackInvalidOtp() {
        track("Invalid Otp", null);
    }

    public void trackOtpVerificationFailed(boolean viaTrueCaller, boolean autoDetected, boolean autoRead, String message) {
        track("Otp Verification Failed", "truecaller " + viaTrueCaller + ", detected " + autoDetected
                + ", read " + autoRead + ", " + message);
    }

    public void trackTimerExpired() {
        track("Otp Timer Expired", null);
    }

    public void trackResendOtp() {
        track("Resend Otp", null);
    }

    public void trackResendOtpClicked() {
        trackResendOtp();
    }

    public void trackTryOtherOption(String phoneNumber) {
        track("Try Other Option", null);
    }

    public void trackChangeNumberClicked() {
        track("Change Number Clicked", null);
    }

    public void logChangeNumberClicked() {
        DebugLogger2.logWithTag(CATEGORY, "change number clicked");
    }

    public void logRequestError(int action) {
        DebugLogger2.logWithTag(CATEGORY, "request " + action + " failed");
    }

    public void logDetailsEntered(String email, String name, boolean fbDataCollected, boolean hasConsentQuestions) {
        track("Details Entered", "email " + (email != null && !email.isEmpty()) + ", name " + (name != null && !name.isEmpty())
                + ", facebook " + fbDataCollected + ", consent " + hasConsentQuestions);
    }

    public void trackReferralCodeShown(User user, String message, boolean shown) {
        track("Referral Code Shown", message);
    }

    public void trackReferralFieldClicked(boolean isNewUser) {
        track("Referral Field Clicked", isNewUser);
    }

    public void trackReferralFieldFocused() {
        track("Referral Field Focused", null);
    }

    public void trackReferralCodeApplied() {
        track("Referral Code Applied", null);
    }

    public void trackReferralValid(boolean autoDetected, boolean manuallyEntered) {
        track("Referral Code Valid", autoDetected ? "auto detected" : manuallyEntered ? "entered" : "prefilled");
    }

    public void trackReferralInvalid() {
        track("Referral Code Invalid", null);
    }

    public void trackResend() {
        trackResendOtp();
    }

    public void trackSignupDetails(boolean viaTrueCaller, boolean referralAutoDetected, boolean otpAutoDetected, String referralCode) {
        track("Signup Details Entered", "truecaller " + viaTrueCaller + ", referral detected " + referralAutoDetected
                + ", otp detected " + otpAutoDetected + ", referral " + referralCode);
    }

    public void trackOtpVerification(boolean isNewUser, boolean autoRead, boolean autoDetected, long elapsedMs) {
        track(isNewUser ? "Signup Otp Submitted" : "Login Otp Submitted", "read " + autoRead + ", detected " + autoDetected
                + ", after " + elapsedMs + " ms");
    }

    public void trackLoginSuccess(User user, boolean autoDetected, long elapsedMs) {
        track("Otp Verified", "detected " + autoDetected + ", after " + elapsedMs + " ms");
    }

    public void trackLoginFailed(User user, boolean autoDetected, long elapsedMs, String message) {
        track("Otp Verification Failed", "detected " + autoDetected + ", after " + elapsedMs + " ms, " + message);
    }

    public void trackEmailMissing() {
        track("Email Missing", null);
    }

    public void trackEmailInvalid() {
        track("Email Invalid", null);
    }

    public void trackNameMissing() {
        track("Name Missing", null);
    }

    public void trackNameInvalid() {
        track("Name Invalid", null);
    }

    public void trackPhoneUpdateOtp() {
        track("Phone Update Otp Sent", null);
    }
}
