/*
 * Records login and signup funnel events, each sent through sendEvent with a category, an action,
 * and an optional label, dimension map and numeric value. createBaseEvent builds the shared
 * dimension map from the source and referrer fields, so setSource and setReferrer must be called
 * before an event for their values to appear in it. Some events start from that base map and add
 * their own dimensions. The chat-login failure and the Truecaller error and success events build a
 * fresh map instead, so they carry only what they set.
 */
package unnamed;

import com.truecaller.android.sdk.TrueError;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class LoginAnalytics extends EcommerceAnalytics {
    public String source;
    public String referrer;
    /**
     * Read only by trackPageOpened, which adds it to the page-open event.
     */
    public String truecallerStatus;

    /**
     * Reads the fields at call time; the referrer dimension is added only when referrer is
     * non-null.
     */
    public final GaDimensionMap createBaseEvent() {
        GaDimensionMap eventParams = new GaDimensionMap();
        eventParams.putNonNullValue(130, this.source);
        if (this.referrer != null) {
            eventParams.putNonNullValue(21, this.referrer);
        }
        return eventParams;
    }

    public void trackAlternateLoginClicked(String category, String label) {
        sendEvent(category, "Alternate login clicked", label);
    }

    public void trackAlternateLoginViewed(String category, String label) {
        sendEvent(category, "Alternate login option viewed", label);
    }

    public void trackSkipClicked() {
        String category = "First App Start";
        String action = "Skip clicked";
        String label = "Manual";
        sendEvent(category, action, label);
    }

    public void trackInvalidChatAppLink(String category, String label) {
        sendEvent(category, "Invalid Chat App Link", label);
    }

    public void trackChatAppLoginFailed(String category, String label, String errorReason) {
        // A fresh map, so source and referrer are not attached to this event.
        sendEvent(category, "Chat App Login Failed", label,
                new GaDimensionMap().putNonNullValue(107, errorReason));
    }

    public void trackChatAppLoginSuccess(String category, String label) {
        sendEvent(category, "Chat App Login Success", label);
    }

    public void trackCountryChanged(String label, String country) {
        String eventCategory = "Signup page";
        String eventAction = "Country Change";
        String eventLabel = label;
        // The country goes in dimension 107, on top of the source and referrer.
        GaDimensionMap params = createBaseEvent()
                .putNonNullValue(107, country);
        sendEvent(eventCategory, eventAction, eventLabel, params);
    }

    public void trackLanguageSwitcherClicked() {
        String category = "First App Start";
        String action = "Language switcher clicked";
        sendEvent(category, action);
    }

    public void trackPageOpened(boolean isTruecallerAvailable) {
        GaDimensionMap params = createBaseEvent();
        // Here dimension 107 holds the Truecaller status; other events use 107 for a country, an
        // error reason or a login method.
        params.putNonNullValue(107, this.truecallerStatus);

        String category = "First App Start";
        String action = "Page Open";
        String label = isTruecallerAvailable
                ? "True caller available"
                : "True caller not available";
        sendEvent(category, action, label, params);
    }

    public void trackPhoneNotSelected() {
        sendEvent("First App Start", "Phone Number not selected", "None of the above/Outside");
    }

    public void trackPhoneSelected() {
        sendEvent("First App Start", "Phone Number selected");
    }

    public void trackPhoneNumberSubmitted(boolean isSmartLock, String label, long value) {
        GaDimensionMap params = createBaseEvent();

        String entryMode = isSmartLock ? "Smart Lock" : "Manual";
        // Dimension 165 repeats, as text, the same value sent as the event's numeric value.
        params.put(152, entryMode);
        params.put(165, String.valueOf(value));

        sendEvent("First App Start", "Phone Number Submitted", label, params, value);
    }

    public void trackPhoneNumberSubmittedDetailed(boolean isExistingCustomer, boolean isTruecallerVerified,
                                                  boolean isAutoFillUsed, boolean isSmartLockAvailable, long value) {
        GaDimensionMap params = createBaseEvent();
        // Truecaller verification wins: a verified user gets "With Truecaller" even when Smart
        // Lock is available; otherwise Smart Lock availability picks between the other two values.
        params.put(107, isTruecallerVerified
                ? "With Truecaller"
                : (isSmartLockAvailable ? "Smart Lock" : "Without Truecaller"));
        // Auto-fill alone decides this dimension, whatever flags chose dimension 107.
        params.put(152, isAutoFillUsed ? "Smart Lock" : "Manual");
        params.put(165, String.valueOf(value));

        String customerType = isExistingCustomer ? "Already Existing" : "New Customer";
        // The label records whether the customer already existed, not how the number was entered.
        sendEvent("First App Start", "Phone Number Submitted", customerType, params, value);
    }

    public void trackPhoneVerificationStarted(String phoneNumber) {
        sendEvent("Signup page", "Phone verification started", phoneNumber, createBaseEvent());
    }

    public void trackTruecallerSelected() {
        sendEvent("Signup page", "Truecaller selected", null, createBaseEvent());
    }

    public void trackTruecallerError(TrueError error, String sourceValue) {
        // The label carries the error type after an "ERROR:" prefix; error must be non-null, since
        // its type is read.
        sendEvent("Signup page", "TrueCaller Click", "ERROR:" + error.getErrorType(),
                new GaDimensionMap().putNonNullValue(130, sourceValue));
    }

    public void trackTruecallerSuccess(long value, String sourceValue) {
        GaDimensionMap params = new GaDimensionMap()
                .putNonNullValue(130, sourceValue)
                .putNonNullValue(165, String.valueOf(value));
        // The success event passes value both as dimension 165 and as the event value.
        sendEvent("Signup page", "TrueCaller Click", "Success", params, value);
    }

    public void trackHintDisplayed(int type) {
        // The action text comes from describeHintType, so an unknown type still sends an event,
        // with the action "No Display".
        sendEvent("First App Start", describeHintType(type), null, createBaseEvent());
    }

    public void trackSignInFailed(String source) {
        GaDimensionMap params = createBaseEvent();
        // These two dimensions are fixed text and do not depend on how sign-in was attempted.
        params.put(107, "With Truecaller");
        params.put(49, "Already Existing");
        sendEvent("First App Start", "Sign in failed", source, params);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * Maps 1, 2 and 3 to their display names; every other value falls through to "No Display".
     */
    public final String describeHintType(int type) {
        switch (type) {
            case 1:
                return "Hint Window Displayed";
            case 2:
                return "Smart Window Displayed";
            case 3:
                return "Auto Populated Via Smart Lock";
            default:
                return "No Display";
        }
    }
}
