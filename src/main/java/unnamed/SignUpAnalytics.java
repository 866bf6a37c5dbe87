/*
 * Sends sign-up and login analytics events, each with a dimension map built from the phone, an
 * optional email and the inherited signUp flag. The post methods and onSignupResult hand the
 * matching private track method to BackgroundExecutor, so building and sending run off the
 * caller's thread. The other public track methods send directly. phone is set by the constructor,
 * and both phone and email can be replaced before events are built.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class SignUpAnalytics extends ReferralEventTracker {
    public String email;
    public String phone;

    public SignUpAnalytics(String phone) {
        this.phone = phone;
    }

    private void trackOtpDialogDisplayed(boolean apiCallMade) {
        GaDimensionMap baseParams = buildBaseParams();
        // Adds whether the OTP API call was made on top of the base dimensions.
        baseParams.put(152, apiCallMade ? "Api Call Made" : "Api Call Skipped");
        sendEvent("Signup page", "OTP Dialog Displayed", GaEventTracker.customerLabel(this.signUp), baseParams);
    }

    private void trackSmartLockCodeSent() {
        sendEvent("Smart Lock", "Code Sent", null);
    }

    private void trackOtpCallResult(boolean isSmartLock, long timeTaken, boolean apiCallSuccess, Boolean newCustomer) {
        GaDimensionMap baseParams = buildBaseParams();
        baseParams.put(152, isSmartLock ? "Smart Lock" : "Manual");
        baseParams.put(165, String.valueOf(timeTaken));
        // The label has three cases: a null newCustomer gives "N/A", true gives "New Customer" and
        // false gives "Already Existing". timeTaken goes into dimension 165 as text and is also
        // the event value.
        sendEvent("First App Start", apiCallSuccess ? "OTP Call Success" : "OTP Call failed", newCustomer == null ? "N/A" : newCustomer.booleanValue() ? "New Customer" : "Already Existing", baseParams, Long.valueOf(timeTaken));
    }

    private void trackSignupPageOpened() {
        GaDimensionMap baseParams = buildBaseParams();
        sendEvent("Signup page", "Page Open", GaEventTracker.customerLabel(this.signUp), baseParams);
    }

    private void trackPhoneNumberSubmitted(boolean isSmartLock, long timeTaken, String screenName) {
        GaDimensionMap baseParams = buildBaseParams();
        baseParams.put(152, isSmartLock ? "Smart Lock" : "Manual");
        baseParams.put(165, String.valueOf(timeTaken));
        sendEvent("First App Start", "Phone Number Submitted", screenName, baseParams, Long.valueOf(timeTaken));
    }

    public void setPhone(String phone2) {
        this.phone = phone2;
    }

    public void setEmail(String email2) {
        this.email = email2;
    }

    public GaDimensionMap buildBaseParams() {
        GaDimensionMap baseParams = new GaDimensionMap();
        // Email is added only when set, and 107 follows the inherited signUp flag.
        baseParams.putNonNullValue(130, this.phone);
        if (this.email != null) {
            baseParams.putNonNullValue(21, this.email);
        }
        baseParams.putNonNullValue(107, this.signUp ? "New Customer" : "Already existing");
        return baseParams;
    }

    public void trackEmailNotEntered() {
        sendEvent("Sign Up", "Submit button click", "Email Not Entered", null);
    }

    public void trackInvalidEmail() {
        sendEvent("Sign Up", "Submit button click", "Invalid Email Entered", null);
    }

    public void trackInvalidName() {
        sendEvent("Sign Up", "Submit button click", "Invalid Name Entered", null);
    }

    public void trackNameNotEntered() {
        sendEvent("Sign Up", "Submit button click", "Name Not Entered", null);
    }

    public void trackOtpBypassed() {
        sendEvent("Signup page", "Otp Bypassed", null);
    }

    /**
     * The task reads phone, email and signUp when it runs, not when it is posted.
     */
    public void postOtpDialogDisplayed(final boolean apiCallMade) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SignUpAnalytics.this.trackOtpDialogDisplayed(apiCallMade);
            }
        });
    }

    public void onSignupResult(final boolean apiCallSuccess, final long timeTaken, final boolean isSmartLock, final Boolean newCustomer) {
        // On success, only Smart Lock sends an extra "Code Sent" event. On failure, a "Phone
        // Number Submitted" event is posted with the server error text as its screen name. The OTP
        // call result event is posted in every case.
        if (apiCallSuccess) {
            if (isSmartLock) {
                BackgroundExecutor.getInstance().execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        SignUpAnalytics.this.trackSmartLockCodeSent();
                    }
                });
            }
        } else {
            postPhoneNumberSubmitted(isSmartLock, ResourceUtils.getString(R.string.server_error_message), timeTaken);
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SignUpAnalytics.this.trackOtpCallResult(isSmartLock, timeTaken, apiCallSuccess, newCustomer);
            }
        });
    }

    public void postSignupPageOpened() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SignUpAnalytics.this.trackSignupPageOpened();
            }
        });
    }

    public final void postPhoneNumberSubmitted(final boolean isSmartLock, final String screenName, final long timeTaken) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SignUpAnalytics.this.trackPhoneNumberSubmitted(isSmartLock, timeTaken, screenName);
            }
        });
    }

    public void trackSignInFailed(boolean isSmartLock, String failureReason) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Unlike buildBaseParams, 107 holds the login method here and 49 the customer type, and
        // email is not added.
        gaDimensionMap.put(107, isSmartLock ? "Smart Lock" : "Without Truecaller");
        gaDimensionMap.put(49, this.signUp ? "New Customer" : "Already Existing");
        gaDimensionMap.putNonNullValue(130, this.phone);
        sendEvent("First App Start", "Sign in failed", failureReason, gaDimensionMap);
    }

    public void trackSignInSuccess(String type, UserAnalyticsData authAnalyticsData) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(130, this.phone);
        gaDimensionMap.put(43, type);
        gaDimensionMap.putNonNullValue(165, String.valueOf(authAnalyticsData.getTimeTakenInLoginAfterPhoneNumSubmit()));
        // An empty referral code gives "Not a referral"; otherwise the label says whether the code
        // was detected automatically or entered by hand.
        gaDimensionMap.put(49, StringUtils4.isEmpty(authAnalyticsData.getReferralCode()) ? "Not a referral" : authAnalyticsData.isReferralCodeAutoDetected().booleanValue() ? "Referral Code Auto Detected" : "Referral Code Manually Entered");
        // The login method checks chat app first, then Truecaller, then SMS read through the
        // Google API ("Smart Lock"), and otherwise gives "Without Truecaller".
        gaDimensionMap.put(107, authAnalyticsData.isLoggedInViaChatApp().booleanValue() ? authAnalyticsData.getChatAppName() : authAnalyticsData.isLoggedInViaTruecaller() ? "With Truecaller" : authAnalyticsData.getRetrievingSmsFromGoogleApi() ? "Smart Lock" : "Without Truecaller");
        sendEvent("First App Start", "Sign in success", this.signUp ? "New Customer" : "Already Existing", gaDimensionMap);
    }

    public void trackLocationPermission(boolean isGranted) {
        sendEvent("Sign Up", isGranted ? "Location allowed" : "Location denied");
    }
}
