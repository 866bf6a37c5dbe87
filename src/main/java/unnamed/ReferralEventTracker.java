/*
 * Sends sign-up, sign-in and referral analytics to several trackers. Each public log method hands
 * its work to BackgroundExecutor, where a track method builds a parameter map or JSON object and
 * sends it. fillReferralParams and fillReferralJson apply the same referral status and mode rules
 * to the two payload kinds. The signUp and screenName fields choose event names and extra fields.
 * They are read when the background task runs, not when it is queued.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public abstract class ReferralEventTracker extends EcommerceAnalytics {
    /**
     * Shared AnalyticsTracker used by trackSignUpAnalytics and trackReferralAnalytics.
     */
    public final AnalyticsTracker tracker = new AnalyticsTracker();

    /**
     * Chooses sign_up over sign_in event names and gates the referral fields; set through
     * setSignUp.
     */
    public boolean signUp;

    /**
     * Sent as screen_name by trackUserProfile.
     */
    public String screenName;

    private void trackReferralSignUpEvent(boolean autoDetected, String referralCode) {
        MoeWrapper.INSTANCE.getTrackerHelper().setUserId(String.valueOf(UserSession.getInstance().getUserId()));
        AnalyticsParams analyticsParams = new AnalyticsParams();
        // getGoogleAdvertisementId is called twice; the value is added only when the first call
        // returns non-null.
        if (AppPreferences.getGoogleAdvertisementId() != null) {
            analyticsParams.put("google_advertising_id", AppPreferences.getGoogleAdvertisementId());
        }
        String mode = autoDetected ? "referral_code_auto_detected" : "referral_code_manually_entered";
        if (this.signUp) {
            // A blank code reports not_a_referral even when signUp is true. referral_code is added
            // as given, whether blank or null.
            analyticsParams.put("referral_status", StringUtils4.isBlank(referralCode) ? "not_a_referral" : mode);
            analyticsParams.put("referral_code", referralCode);
        }
        // On sign-in the parameters hold at most the advertising ID.
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent(this.signUp ? "sign_up" : "sign_in", analyticsParams);
    }

    private void trackSignInEvent() {
        Analytics.getInstance().logEvent(this.signUp ? "sign_up" : "sign_in");
    }

    /**
     * Static, so it reads no instance state. A null user leaves the phone and login mode as empty
     * strings.
     */
    public static void trackAutoDetectedReferral(boolean autoDetected, User user, String referralCode) {
        String detectionMode;
        if (autoDetected) {
            detectionMode = "referral_code_auto_detected";
        } else {
            detectionMode = "referral_code_manually_entered";
        }
        String userPhone = "";
        String loginMode = "";
        if (user != null) {
            // true_caller wins when both flags hold; when neither holds the mode stays empty.
            if (user.isLoggedViaTrueCaller) {
                loginMode = "true_caller";
            } else if (user.isLoggedInViaChatApp()) {
                loginMode = "chat_app";
            }
            userPhone = user.getFullPhone();
        }
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.put("referral_code", referralCode);
        // The detection-mode string goes under this key here and under is_auto_applied in the JSON
        // object below.
        analyticsParams.put("referral_code_auto_detected", detectionMode);
        analyticsParams.put("user_phone", userPhone);
        analyticsParams.put("mode", loginMode);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("event_referral_code_auto_detected", analyticsParams);
        // This JSON object carries the referral details for the detected event.
        OyoJSONObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("referralCode", referralCode);
        trackedJsonObject.put("is_auto_applied", detectionMode);
        trackedJsonObject.put("user_phone", userPhone);
        trackedJsonObject.put("mode", loginMode);
        Analytics.getInstance().logEvent("referral_code_detected", trackedJsonObject);
    }

    private void trackSignUpWithUser(User user, String referralCode, boolean autoDetected) {
        // Makes three separate sends in order: a sign_up or sign_in event with no data, a profile
        // event, then the analytics event. user must be non-null because trackUserProfile reads
        // its fields.
        trackSignUpLib(this.signUp);
        trackUserProfile(user, this.signUp, referralCode, autoDetected);
        trackSignUpAnalytics(this.signUp, referralCode, autoDetected);
    }

    private void trackOtherLoginOptions(String eventCategory) {
        sendEvent(eventCategory, "Try other login options clicked");
    }

    public final void fillReferralParams(AnalyticsPayload analyticsPayload, String referralCode, boolean autoDetected) {
        boolean isBlank = StringUtils4.isBlank(referralCode);
        String referralCodeMode = "";
        // For example, code ABC with autoDetected false gives status referral and mode
        // referral_code_manually_entered. A blank code gives not_a_referral and an empty mode. The
        // auto wording here is auto_entered, not the auto_detected used in
        // trackReferralSignUpEvent.
        String entryMode = isBlank ? referralCodeMode : autoDetected ? "referral_code_auto_entered" : "referral_code_manually_entered";
        analyticsPayload.put("referral_status", isBlank ? "not_a_referral" : "referral");
        analyticsPayload.put("referral_code", referralCode);
        if (!isBlank) {
            referralCodeMode = entryMode;
        }
        analyticsPayload.put("referral_code_mode", referralCodeMode);
    }

    public final void fillReferralJson(OyoJSONObject oyoJSONObject, String referralCode, boolean autoDetected) {
        boolean isBlank = StringUtils4.isBlank(referralCode);
        String referralCodeMode = "";
        String entryMode = isBlank ? referralCodeMode : autoDetected ? "referral_code_auto_entered" : "referral_code_manually_entered";
        oyoJSONObject.put("referral_status", isBlank ? "not_a_referral" : "referral");
        // String.valueOf turns a null code into the text null, whereas fillReferralParams puts the
        // code as given.
        oyoJSONObject.put("referral_code", String.valueOf(referralCode));
        if (!isBlank) {
            referralCodeMode = entryMode;
        }
        oyoJSONObject.put("referral_code_mode", referralCodeMode);
    }

    public void logReferralSignUpEvent(String referralCode, boolean autoDetected) {
        BackgroundExecutor.getInstance().execute(() -> trackReferralSignUpEvent(autoDetected, referralCode));
    }

    public void logSignIn() {
        BackgroundExecutor.getInstance().execute(() -> trackSignInEvent());
    }

    public void logAutoDetectedReferral(User user, String referralCode, boolean autoDetected) {
        BackgroundExecutor.getInstance().execute(() -> trackAutoDetectedReferral(autoDetected, user, referralCode));
    }

    private void trackReferralSignUp(String referralCode, boolean autoDetected) {
        // The same referral fields are sent twice: first as JSON to ViewItemTracker, then through
        // the shared tracker in trackReferralAnalytics.
        trackSignUpReferralRt(referralCode, autoDetected);
        trackReferralAnalytics(referralCode, autoDetected);
    }

    public void logReferralSignUp(String referralCode, boolean autoDetected) {
        BackgroundExecutor.getInstance().execute(() -> trackReferralSignUp(referralCode, autoDetected));
    }

    public void logSignUpWithUser(User user, String referralCode, boolean autoDetected) {
        BackgroundExecutor.getInstance().execute(() -> trackSignUpWithUser(user, referralCode, autoDetected));
    }

    public void logOtherLoginOptions(String eventCategory) {
        BackgroundExecutor.getInstance().execute(() -> trackOtherLoginOptions(eventCategory));
    }

    public final void trackSignUpLib(boolean isSignUp) {
        FirebaseTracker.getInstance().logEvent(isSignUp ? "sign_up" : "sign_in", null);
    }

    public final void trackSignUpAnalytics(boolean isSignUp, String referralCode, boolean autoDetected) {
        String eventName;
        AnalyticsPayload analyticsPayload = new AnalyticsPayload();
        // Sign-in sends an empty payload; only sign-up adds referral fields.
        if (isSignUp) {
            fillReferralParams(analyticsPayload, referralCode, autoDetected);
        }
        AnalyticsTracker analyticsTracker = this.tracker;
        if (isSignUp) {
            eventName = "sign_up";
        } else {
            eventName = "sign_in";
        }
        // Sent with third argument default; trackReferralAnalytics passes ReferralEvent instead.
        analyticsTracker.sendAnalyticsEvent(eventName, analyticsPayload.build(), "default");
    }

    public final void trackReferralAnalytics(String referralCode, boolean autoDetected) {
        AnalyticsPayload analyticsPayload = new AnalyticsPayload();
        fillReferralParams(analyticsPayload, referralCode, autoDetected);
        this.tracker.sendAnalyticsEvent("sign_up_referral", analyticsPayload.build(), "ReferralEvent");
    }

    public final void trackSignUpReferralRt(String referralCode, boolean autoDetected) {
        OyoJSONObject oyoJSONObject = new OyoJSONObject();
        fillReferralJson(oyoJSONObject, referralCode, autoDetected);
        ViewItemTracker.INSTANCE.trackEvent("sign_up_referral", oyoJSONObject, true);
    }

    public final void trackUserProfile(User user, boolean isSignUp, String referralCode, boolean autoDetected) {
        ViewItemTracker instance = ViewItemTracker.INSTANCE;
        // user.id and the profile fields are read directly, so a null user throws
        // NullPointerException here.
        instance.setUserId(String.valueOf(user.id));
        OyoJSONObject oyoJSONObject = new OyoJSONObject();
        oyoJSONObject.put("age", DateUtils.calculateAge(user.dob));
        oyoJSONObject.put("gender", instance.getGenderValue(user.gender));
        oyoJSONObject.put("screen_name", this.screenName);
        if (isSignUp) {
            // Referral fields are merged into the same object as the profile fields, so a sign-up
            // event carries both.
            fillReferralJson(oyoJSONObject, referralCode, autoDetected);
        }
        instance.trackEvent(isSignUp ? "sign_up" : "sign_in", oyoJSONObject, true);
    }

    public void setSignUp(boolean signUp) {
        // Only affects tasks that have not yet run, since they read the field when executed.
        this.signUp = signUp;
    }
}
