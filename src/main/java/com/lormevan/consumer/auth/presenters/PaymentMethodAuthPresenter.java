/*
 * Verifies a payment method with a one-time code, using the phone-auth screen contract. resendOtp
 * asks the server, through the interactor, to start verification for the stored payment method id.
 * The reply goes to listener.onPaymentOtpSent, or to onError with action code 24. submitOtp shows
 * loading, then checks the code locally with OtpSmsParser. A rejected code only hides progress;
 * otherwise an edit request is sent with the code, the "verify" update and the amount, and
 * progress is hidden before the listener gets onPaymentVerified or onError with code 23. The
 * auto-detect, SMS-listening and config methods do nothing here.
 */
package com.lormevan.consumer.auth.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.UpdateUserPaymentMethod;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

import unnamed.OtpSmsParser;
import com.google.gson.JsonObject;
import unnamed.ResponseListener;
import unnamed.SignupReferralInteractor;
import unnamed.SmsRetrieverClient;

public class PaymentMethodAuthPresenter implements PhoneAuthContract {

    /**
     * Payment method id sent with both the initiate and the verify request; it is set only in the
     * constructor.
     */
    public long paymentMethodId;
    /**
     * Sent with the verify request only when it is zero or greater; a negative value leaves the
     * request's amount unset.
     */
    public double amount;
    public SmsRetrieverClient smsClient;
    public AuthListener listener;
    public SignupReferralInteractor interactor;

    public PaymentMethodAuthPresenter(long paymentMethodId, SmsRetrieverClient smsClient,
                                      double amount, AuthListener listener) {
        this.smsClient = smsClient;
        this.listener = listener;
        this.interactor = new SignupReferralInteractor();
        this.paymentMethodId = paymentMethodId;
        this.amount = amount;
    }

    @Override
    public void setOtpAutoDetected(boolean otpAutoDetected) {

    }

    @Override
    public void startSmsListening() {}

    @Override
    public void setConfig(OTPVerificationConfig config) {

    }

    @Override
    public void resendOtp() {
        // Resending reuses the initiate call, which neither shows nor hides any progress.
        initiateVerification(this.paymentMethodId);
    }

    @Override
    public void submitOtp(String otp, UserEnteredDetails details) {
        // verifyOtp hides this loading on each of its three outcomes: a rejected code, a success
        // or an error.
        smsClient.showLoading();
        verifyOtp(otp, this.paymentMethodId, amount);
    }

    public final void initiateVerification(long paymentMthodId) {
        UpdateUserPaymentMethod updateUserPaymentMethod = new UpdateUserPaymentMethod();
        updateUserPaymentMethod.update = "initiate_verify";
        interactor.updatePaymentMethod(paymentMthodId, updateUserPaymentMethod,
                new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject data) {
                        listener.onPaymentOtpSent(data);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(24, error);
                    }
                });
    }

    /**
     * The parameters shadow the fields, so callers choose which id and amount are sent.
     */
    public final void verifyOtp(String otp, long paymentMethodId, double amount) {
        OtpSmsParser parser = new OtpSmsParser();
        if (!parser.isValid(otp)) {
            smsClient.hideProgress();
            return;
        }

        UpdateUserPaymentMethod updateUserPaymentMethod = new UpdateUserPaymentMethod();
        updateUserPaymentMethod.otp = otp;
        updateUserPaymentMethod.update = "verify";
        // For example, an amount of -1 is skipped, while 0 and 49.5 are both sent.
        if (amount >= 0) {
            updateUserPaymentMethod.amount = amount;
        }
        interactor.editPaymentMethod(paymentMethodId, updateUserPaymentMethod,
                new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod data) {
                        smsClient.hideProgress();
                        listener.onPaymentVerified(data);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        smsClient.hideProgress();
                        listener.onError(23, error);
                    }
                });
    }
}
