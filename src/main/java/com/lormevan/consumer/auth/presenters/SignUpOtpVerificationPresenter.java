/*
 * Finishes OTP sign-up on top of OtpVerificationPresenter. It mirrors the sign-in flow, but sends
 * through smsRetriever.verifySignUp and shows loading without a message. A successful reply can
 * still reject the code: a null response, or one whose isOtpValid is false, is reported as an
 * error built from an empty VolleyError. An accepted reply gets its OTP auth token attached to the
 * returned user, or to the inherited user when the server returns none, before it is passed to
 * nextStepListener.
 */
package com.lormevan.consumer.auth.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.auth.model.OtpAuthVerificationResponse;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.core.api.model.User;

import unnamed.OtpAnalyticsTracker;
import unnamed.ErrorLogger;
import unnamed.ResponseListener;
import unnamed.SmsRetrieverClient;
import unnamed.TryOtherOptionView;
import unnamed.UserPrefs;

/**
 * @description: Presenter for OtpVerification in SignUp
 */
public class SignUpOtpVerificationPresenter extends OtpVerificationPresenter {

    /**
     * Both failure paths hide progress and leave OTP listening running; only an accepted code
     * stops it.
     */
    public ResponseListener<OtpAuthVerificationResponse> signUpListener =
            new ResponseListener<OtpAuthVerificationResponse>() {
        @Override
        public void onResponse(OtpAuthVerificationResponse response) {
            smsRetriever.hideProgress();
            if (nextStepListener == null) {
                return;
            }

            // A null response is treated the same as an invalid code.
            if (response != null && response.isOtpValid()) {
                smsRetriever.stopOtpListening();
                User userResponse = response.getUser();
                // For example, a reply with no user object completes with the presenter's own
                // user, which now carries the token.
                userResponse = userResponse == null ? user : userResponse;
                userResponse.otpAuthToken = response.getOtpAuthToken();
                nextStepListener.onVerificationComplete(userResponse, wasOtpAutoRead, null);
                analyticsTracker.trackLoginSuccess(userResponse, hasDetectedOtp,
                        getTimeSincePhoneSubmit());
            } else {
                // The message comes from a new empty error, not from the server reply.
                VolleyError error = new VolleyError();
                String errorMessage = ErrorLogger.toMessage(error);
                nextStepListener.onError(errorMessage);
                analyticsTracker.trackLoginFailed(user, hasDetectedOtp, getTimeSincePhoneSubmit(),
                        errorMessage);
            }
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

    public SignUpOtpVerificationPresenter(OtpVerificationModel model, TryOtherOptionView optionView,
                                          SmsRetrieverClient repository, String prefix,
                                          OtpAnalyticsTracker analyticsTracker) {
        super(model, optionView, repository, prefix);
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void verifyOtp(String otp) {
        super.verifyOtp(otp);

        if (!checkGdprConsent() || !isValidOtp(otp)) {
            return;
        }

        smsRetriever.showLoading();
        submitSignUp(otp);
        // true marks the attempt as a new-user sign-up for the tracker.
        analyticsTracker.trackOtpVerification(true, wasOtpAutoRead, hasDetectedOtp,
                getTimeSincePhoneSubmit());
    }

    public final void submitSignUp(String otp) {
        // The code and GCM id are set on the inherited user, which is then sent.
        user.code = otp;
        user.setGcmRegisterInput(UserPrefs.getGcmRegId());
        smsRetriever.verifySignUp(user, signUpListener);
    }
}
