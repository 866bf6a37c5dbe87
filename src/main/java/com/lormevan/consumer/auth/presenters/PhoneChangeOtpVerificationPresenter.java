/*
 * Phone-number-change variant of OtpVerificationPresenter that keeps all of its behaviour.
 */
package com.lormevan.consumer.auth.presenters;

import com.lormevan.consumer.auth.model.OtpVerificationModel;

import unnamed.SmsRetrieverClient;
import unnamed.TryOtherOptionView;

public class PhoneChangeOtpVerificationPresenter extends OtpVerificationPresenter {

    public PhoneChangeOtpVerificationPresenter(OtpVerificationModel model,
                                               TryOtherOptionView view,
                                               SmsRetrieverClient listener,
                                               String screenName) {
        super(model, view, listener, screenName);
    }

    /**
     * Overrides only to delegate to the inherited verifyOtp.
     */
    @Override
    public void verifyOtp(String otp) {
        super.verifyOtp(otp);
    }
}
