/*
 * Finishes OTP sign-in for an existing user on top of OtpVerificationPresenter. verifyOtp runs the
 * base step, then stops unless GDPR consent and the code both pass. If they pass, it shows login
 * progress, sends the user with the code and GCM id through smsRetriever.verifyOtp, and tracks the
 * attempt. loginListener hides progress, stops OTP listening on success, passes the user or an
 * error message to nextStepListener, and tracks the result.
 */
package com.lormevan.consumer.auth.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.core.api.model.User;

import unnamed.OtpAnalyticsTracker;
import unnamed.ErrorLogger;
import unnamed.ResponseListener;
import unnamed.ResourceUtils;
import unnamed.SmsRetrieverClient;
import unnamed.TryOtherOptionView;
import unnamed.UserPrefs;

/**
 * @description: Presenter for OtpVerification in SignIn
 */
public class SignInOtpVerificationPresenter extends OtpVerificationPresenter {

    /**
     * Progress is hidden before the null check, so it clears even when no next-step listener is
     * set; analytics are skipped in that case.
     */
    public ResponseListener<User> loginListener = new ResponseListener<User>() {
        @Override
        public void onResponse(User response) {
            smsRetriever.hideProgress();
            smsRetriever.stopOtpListening();
            if (nextStepListener == null) {
                return;
            }

            // Success is tracked after the result is handed on.
            nextStepListener.onVerificationComplete(response, wasOtpAutoRead, null);
            analyticsTracker.trackLoginSuccess(response, hasDetectedOtp, getTimeSincePhoneSubmit());
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            smsRetriever.hideProgress();
            if (nextStepListener == null) {
                return;
            }

            String errorMessage = ErrorLogger.toMessage(error);
            nextStepListener.onError(errorMessage);
            analyticsTracker.trackLoginFailed(user, hasDetectedOtp, getTimeSincePhoneSubmit(),
                    errorMessage);
        }
    };

    public SignInOtpVerificationPresenter(OtpVerificationModel model,
                                          TryOtherOptionView optionView,
                                          SmsRetrieverClient repository, String prefix,
                                          OtpAnalyticsTracker analyticsTracker) {
        super(model, optionView, repository, prefix);
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void verifyOtp(String otp) {
        // The base step always runs, even when the checks below fail.
        super.verifyOtp(otp);

        if (!checkGdprConsent() || !isValidOtp(otp)) {
            return;
        }

        smsRetriever.showProgress(ResourceUtils.getString(R.string.login_progress_msg));
        submitLogin(otp);
        // false marks the attempt as a login rather than a sign-up.
        analyticsTracker.trackOtpVerification(false, wasOtpAutoRead, hasDetectedOtp,
                getTimeSincePhoneSubmit());
    }

    public void submitLogin(String otp) {
        // Written onto the inherited user object, which is the object sent and the one reported in
        // failure analytics.
        user.code = otp;
        user.setGcmRegisterInput(UserPrefs.getGcmRegId());
        smsRetriever.verifyOtp(false, user, loginListener);
    }
}
