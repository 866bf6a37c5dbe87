/*
 * Turns onboarding UI outcomes into analytics events by building action strings and labels from
 * flags, then forwarding them to the inherited sendEvent. The QR reader callbacks call sendEvent
 * directly, while the sign-in and linking methods all go through track, which adds the detail
 * value under dimension 107. The trackingId field is generated once per instance, but most track
 * methods label their events with a trackingId argument rather than reading the field.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.UUID;

/**
 * Sends onboarding events under the "Onboarding Page" category: QR scans, and the sign-in,
 * linking and verification steps labelled with the analytics tracking id.
 */
public final class OnboardingAnalytics extends EcommerceAnalytics implements QrReaderScreen {

    @Override
    public void onQrScanFailed() {
        sendEvent("Onboarding Page", "QR Scan failed");
    }

    @Override
    public void onQrScanSuccess() {
        sendEvent("Onboarding Page", "QR Scan successful");
    }

    @Override
    public void onReferralCodeApplied(boolean z) {
        // true gives the label "Automatic" and false gives "Manual".
        sendEvent("Onboarding Page", "Referral code applied in scan view", z ? "Automatic" : "Manual");
    }

    @Override
    public void pageCleared() {
    }

    /** This sign-up session's id, the label of its events and the screen name its verify sheets report under. */
    private final String trackingId = UUID.randomUUID().toString();

    public String getTrackingId() {
        return trackingId;
    }

    public void track(String action, String label, Object detail) {
        // detail is an Object so that strings, LinkAccountType values and Booleans all go to
        // putNonNullValue unchanged.
        sendEvent("Onboarding Page", action, label, new GaDimensionMap().putNonNullValue(107, detail));
    }

    public void trackScreenOpen(String trackingId) {
        track("Page Open", trackingId, null);
    }

    public void trackCloseClicked(String trackingId) {
        track("Close Clicked", trackingId, null);
    }

    public void trackSignUpResumed(String trackingId) {
        track("Sign Up Resumed", trackingId, null);
    }

    public void trackLinkSkipped(String trackingId) {
        track("Link Skipped", trackingId, null);
    }

    public void trackLinkResult(String trackingId, boolean hasPendingPhone, boolean linked) {
        // For example, hasPendingPhone true and linked false send action "Link Failed" with detail
        // "Phone".
        track(linked ? "Link Success" : "Link Failed", trackingId, hasPendingPhone ? "Phone" : "Email");
    }

    public void trackVerifyStart(String trackingId, String verifyType) {
        track("Verify Start", trackingId, verifyType);
    }

    public void trackVerifySuccess(String trackingId, LinkAccountType type) {
        track("Verify Success", trackingId, type);
    }

    public void trackVerifyFailed(String trackingId) {
        track("Verify Failed", trackingId, null);
    }

    public void trackAuthComplete(String trackingId, String authType) {
        track("Auth Complete", trackingId, authType);
    }

    public void trackAuthFailed(String trackingId, String authType) {
        track("Auth Failed", trackingId, authType);
    }

    public void trackLoginResult(boolean isNewUser) {
        // The label is the kind of user rather than a tracking id, such as "New User" when
        // isNewUser is true.
        track("Login Success", isNewUser ? "New User" : "Existing User", null);
    }

    public void trackLoginFailure(boolean isNewUser) {
        track("Login Failed", isNewUser ? "New User" : "Existing User", null);
    }

    public void setAnalyticsEnabled(String trackingId, Boolean enabled) {
        // enabled is a boxed Boolean, so a null value reaches track as a null detail.
        track("Analytics Consent", trackingId, enabled);
    }
}
