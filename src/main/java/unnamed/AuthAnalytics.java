package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.List;

/**
 * GA events of the social login screens: the screen view, the options shown, the country and the
 * other-options taps, and the login's course (responses, OTP entry, social failures, redirects),
 * each carrying the screen's name and the selected country.
 */
public class AuthAnalytics extends OtpAnalytics {

    public static final String CATEGORY = "Social Login";

    private final String screenName;

    public AuthAnalytics() {
        this(CATEGORY);
    }

    public AuthAnalytics(String screenName) {
        this.screenName = screenName;
    }

    public String getDefaultCountryCode() {
        return AppUtils2.getDefaultCountryCode(true);
    }

    private GaDimensionMap createBaseEvent() {
        return new GaDimensionMap().putNonNullValue(130, screenName).putNonNullValue(107, getDefaultCountryCode());
    }

    public void trackScreenView(String screenName, String source) {
        sendEvent(CATEGORY, "Screen Viewed", source, new GaDimensionMap().putNonNullValue(130, screenName));
    }

    public void trackAuthOptions(String options) {
        sendEvent(CATEGORY, "Auth Options Shown", options, createBaseEvent());
    }

    public void trackLoginOptions(String options) {
        sendEvent(CATEGORY, "Login Options Shown", options, createBaseEvent());
    }

    public void trackCountry(String country) {
        sendEvent(CATEGORY, "Country Shown", country, createBaseEvent());
    }

    public void trackOtherOptions() {
        sendEvent(CATEGORY, "Other Options Clicked", null, createBaseEvent());
    }

    /** The OTP entry of a login, without the customer type. */
    public void logOtpEntered(String source, boolean isAutomatic, boolean isValid, boolean isNewCustomer) {
        logOtpEntered(source, isAutomatic, isValid, isNewCustomer, false);
    }

    /** How long the login call took; a failed one carries the server's message. */
    public void logLoginResponse(long durationMillis, boolean newAccount, boolean success, String otp, String errorMessage) {
        sendEvent(CATEGORY, success ? "Login Successful" : "Login Failed",
                success ? durationMillis + " ms" : errorMessage, createBaseEvent());
    }

    public void logLoginEnd() {
        sendEvent(CATEGORY, "Login Ended", null, createBaseEvent());
    }

    public void logSignInStart() {
        sendEvent(CATEGORY, "Sign In Started", null, createBaseEvent());
    }

    public void logFacebookLoginFailure(boolean cancelled, String message) {
        sendEvent(CATEGORY, cancelled ? "Facebook Login Cancelled" : "Facebook Login Failed", message, createBaseEvent());
    }

    /** Which detail (phone or email) a profile page verified. */
    public void logProfileSource(String source, String verifiedField) {
        sendEvent(source, "Profile Verified", verifiedField, createBaseEvent());
    }

    public void logChatApp(String source, String chatApp) {
        sendEvent(CATEGORY, "Chat App Opened", chatApp == null ? source : source + " - " + chatApp, createBaseEvent());
    }

    public void logPermissionResult(List<String> results) {
        sendEvent(CATEGORY, "Permission Result", results == null ? null : TextUtils.join(",", results), createBaseEvent());
    }

    public void logSourceRedirect(String source, String redirectSource) {
        sendEvent(CATEGORY, "Source Redirect", redirectSource == null ? source : source + " - " + redirectSource, createBaseEvent());
    }
}
