package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public abstract class ReferralEventTracker extends EcommerceAnalytics {
    public final AnalyticsTracker tracker = new AnalyticsTracker();

    /**
     * Selects sign-up versus sign-in event names in every tracker below.
     */
    public boolean signUp;

    public String screenName;

    private void trackReferralSignUpEvent(boolean z, String str) {
        // The user id is set before tracking so the event is attributed to the signed-in user.
        MoeWrapper.INSTANCE.getTrackerHelper().setUserId(String.valueOf(UserSession.getInstance().getUserId()));
        AnalyticsParams analyticsParams = new AnalyticsParams();
        if (AppPreferences.getGoogleAdvertisementId() != null) {
            analyticsParams.put("google_advertising_id", AppPreferences.getGoogleAdvertisementId());
        }
        String mode = z ? "referral_code_auto_detected" : "referral_code_manually_entered";
        if (this.signUp) {
            // Referral details are attached only to sign-ups; a blank code is reported as not a
            // referral.
            analyticsParams.put("referral_status", StringUtils4.isBlank(str) ? "not_a_referral" : mode);
            analyticsParams.put("referral_code", str);
        }
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent(this.signUp ? "sign_up" : "sign_in", analyticsParams);
    }

    private void trackSignInEvent() {
        Analytics.getInstance().logEvent(this.signUp ? "sign_up" : "sign_in");
    }

    public static void trackAutoDetectedReferral(boolean z, User user, String str) {
        String str2;
        if (z) {
            str2 = "referral_code_auto_detected";
        } else {
            str2 = "referral_code_manually_entered";
        }
        // Without a user, phone and mode are sent as empty strings.
        String str4 = "";
        String str5 = "";
        if (user != null) {
            if (user.isLoggedViaTrueCaller) {
                str5 = "true_caller";
            } else if (user.isLoggedInViaChatApp()) {
                str5 = "chat_app";
            }
            str4 = user.getFullPhone();
        }
        AnalyticsParams analyticsParams = new AnalyticsParams();
        analyticsParams.put("referral_code", str);
        analyticsParams.put("referral_code_auto_detected", str2);
        analyticsParams.put("user_phone", str4);
        analyticsParams.put("mode", str5);
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("event_referral_code_auto_detected", analyticsParams);
        // This JSON object carries the referral details for the detected event.
        OyoJSONObject trackedJsonObject = new TrackedJsonObject();
        trackedJsonObject.put("referralCode", str);
        trackedJsonObject.put("is_auto_applied", str2);
        trackedJsonObject.put("user_phone", str4);
        trackedJsonObject.put("mode", str5);
        Analytics.getInstance().logEvent("referral_code_detected", trackedJsonObject);
    }

    private void trackSignUpWithUser(User user, String str, boolean z) {
        trackSignUpLib(this.signUp);
        trackUserProfile(user, this.signUp, str, z);
        trackSignUpAnalytics(this.signUp, str, z);
    }

    private void trackOtherLoginOptions(String str) {
        sendEvent(str, "Try other login options clicked");
    }

    public final void fillReferralParams(AnalyticsPayload analyticsPayload, String str, boolean z) {
        boolean isBlank = StringUtils4.isBlank(str);
        String str2 = "";
        // Mode stays empty for a blank code; otherwise it records auto versus manual entry.
        String str3 = isBlank ? str2 : z ? "referral_code_auto_entered" : "referral_code_manually_entered";
        analyticsPayload.put("referral_status", isBlank ? "not_a_referral" : "referral");
        analyticsPayload.put("referral_code", str);
        if (!isBlank) {
            str2 = str3;
        }
        analyticsPayload.put("referral_code_mode", str2);
    }

    public final void fillReferralJson(OyoJSONObject oyoJSONObject, String str, boolean z) {
        boolean isBlank = StringUtils4.isBlank(str);
        String str2 = "";
        String str3 = isBlank ? str2 : z ? "referral_code_auto_entered" : "referral_code_manually_entered";
        oyoJSONObject.put("referral_status", isBlank ? "not_a_referral" : "referral");
        // String.valueOf turns a null code into the text "null", unlike fillReferralParams.
        oyoJSONObject.put("referral_code", String.valueOf(str));
        if (!isBlank) {
            str2 = str3;
        }
        oyoJSONObject.put("referral_code_mode", str2);
    }

    public void logReferralSignUpEvent(String str, boolean z) {
        // All log methods run on the background executor, so the trackers do not block the
        // caller's thread.
        BackgroundExecutor.getInstance().execute(() -> trackReferralSignUpEvent(z, str));
    }

    public void logSignIn() {
        BackgroundExecutor.getInstance().execute(() -> trackSignInEvent());
    }

    public void logAutoDetectedReferral(User user, String str, boolean z) {
        BackgroundExecutor.getInstance().execute(() -> trackAutoDetectedReferral(z, user, str));
    }

    private void trackReferralSignUp(String str, boolean z) {
        trackSignUpReferralRt(str, z);
        trackReferralAnalytics(str, z);
    }

    public void logReferralSignUp(String str, boolean z) {
        BackgroundExecutor.getInstance().execute(() -> trackReferralSignUp(str, z));
    }

    public void logSignUpWithUser(User user, String str, boolean z) {
        BackgroundExecutor.getInstance().execute(() -> trackSignUpWithUser(user, str, z));
    }

    public void logOtherLoginOptions(String str) {
        BackgroundExecutor.getInstance().execute(() -> trackOtherLoginOptions(str));
    }

    public final void trackSignUpLib(boolean z) {
        FirebaseTracker.getInstance().logEvent(z ? "sign_up" : "sign_in", null);
    }

    public final void trackSignUpAnalytics(boolean z, String str, boolean z2) {
        String str2;
        AnalyticsPayload analyticsPayload = new AnalyticsPayload();
        // Referral params are added only for sign-ups.
        if (z) {
            fillReferralParams(analyticsPayload, str, z2);
        }
        AnalyticsTracker analyticsTracker = this.tracker;
        if (z) {
            str2 = "sign_up";
        } else {
            str2 = "sign_in";
        }
        analyticsTracker.sendAnalyticsEvent(str2, analyticsPayload.build(), "default");
    }

    public final void trackReferralAnalytics(String str, boolean z) {
        AnalyticsPayload analyticsPayload = new AnalyticsPayload();
        fillReferralParams(analyticsPayload, str, z);
        this.tracker.sendAnalyticsEvent("sign_up_referral", analyticsPayload.build(), "ReferralEvent");
    }

    public final void trackSignUpReferralRt(String str, boolean z) {
        OyoJSONObject oyoJSONObject = new OyoJSONObject();
        fillReferralJson(oyoJSONObject, str, z);
        ViewItemTracker.INSTANCE.trackEvent("sign_up_referral", oyoJSONObject, true);
    }

    public final void trackUserProfile(User user, boolean z, String str, boolean z2) {
        ViewItemTracker instance = ViewItemTracker.INSTANCE;
        // user must be non-null; its id is set before the event is sent.
        instance.setUserId(String.valueOf(user.id));
        OyoJSONObject oyoJSONObject = new OyoJSONObject();
        oyoJSONObject.put("age", DateUtils.calculateAge(user.dob));
        oyoJSONObject.put("gender", instance.getGenderValue(user.gender));
        oyoJSONObject.put("screen_name", this.screenName);
        if (z) {
            fillReferralJson(oyoJSONObject, str, z2);
        }
        instance.trackEvent(z ? "sign_up" : "sign_in", oyoJSONObject, true);
    }

    /**
     * Set this before calling the log methods, because they read the flag when they run.
     */
    public void setSignUp(boolean z) {
        this.signUp = z;
    }
}
