/*
 * Backs an OTP screen built from an OtpVerificationModel. start shows the number and the try-other
 * options and starts the timer. Received SMS bodies are parsed for four-digit codes, which are
 * typed into the view. Resend and change-number clicks go to the OtpActionListener set through
 * setOtpScreen and have no effect until one is attached.
 */
package com.lormevan.consumer.auth.presenters;

import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.OtpActionListener;
import unnamed.OtpAnalyticsTracker;
import unnamed.OtpSmsParser;
import unnamed.OtpVerificationContract;
import unnamed.ResourceUtils;
import unnamed.SignupCompletionListener;
import unnamed.SignupReferralInteractor;
import unnamed.SmsRetrieverClient;
import unnamed.StringUtils4;
import unnamed.TryOtherOptionView;

public class OtpVerificationPresenter extends BasePresenter
        implements OtpVerificationContract {

    public OtpActionListener otpScreen;
    public SignupReferralInteractor verificationApi;
    public OtpVerificationModel model;
    public OtpAnalyticsTracker tracker;
    public SignupCompletionListener nextStepListener;

    public User user;
    public int otpTimeout;
    public String screenName;
    /**
     * Set once an SMS yielded a usable four-digit code.
     */
    public boolean hasDetectedOtp;
    /**
     * Set on every received SMS, even when no code is found in it.
     */
    public boolean wasOtpAutoRead;
    public TryOtherOptionView view;
    public SmsRetrieverClient smsRetriever;
    public OtpAnalyticsTracker analyticsTracker;

    public OtpVerificationPresenter(OtpVerificationModel model,
                                    TryOtherOptionView view,
                                    SmsRetrieverClient smsRetriever,
                                    String screenName) {
        this.model = model;
        this.user = model.getUser();
        this.otpTimeout = model.getOtpTimeout();
        this.view = view;
        this.smsRetriever = smsRetriever;
        this.screenName = screenName;
        this.verificationApi = new SignupReferralInteractor();
    }

    @Override
    public void onTryOtherOptionClicked() {
        otpScreen.showTryOtherOptions();
    }

    @Override
    public void verifyOtp(String otp) {
    }

    @Override
    public void setNextStepListener(SignupCompletionListener nextStepListener) {
        this.nextStepListener = nextStepListener;
    }

    @Override
    public int getRemainingOtpTime() {
        // Works in whole seconds: login time plus timeout minus now. For example, a login at 1,000
        // s, a timeout of 30 and now at 1,020 s give 10; zero or less returns the full timeout
        // instead.
        final long loginTime = model.getLastLoginApiTime() / 1000;
        final long currentUnixTime = System.currentTimeMillis() / 1000;
        final int remainingTime = (int) (loginTime + otpTimeout - currentUnixTime);
        return remainingTime > 0 ? remainingTime : otpTimeout;
    }

    @Override
    public void onResendOtpClicked() {
        view.setLoading();
        if (otpScreen == null) return;
        otpScreen.resendOtp();
        analyticsTracker.trackResendOtp();
    }

    @Override
    public void onTimerExpired() {
        view.onOtpDetectionFailed();
        analyticsTracker.trackTimerExpired();
    }

    @Override
    public void setOtpScreen(OtpActionListener attachedUi) {
        otpScreen = attachedUi;
    }

    @Override
    public void onChangeNumberClicked() {
        if (otpScreen == null) return;
        otpScreen.changeNumber();
        analyticsTracker.trackChangeNumberClicked();
    }

    public final void applyDetectedOtp(ArrayList<String> otpList) {
        // Only four-character candidates are accepted here.
        String otpToApply = AppUtils2.findStringByLength(otpList, 4);
        if (StringUtils4.isEmpty(otpToApply)) {
            // No otp has been detected from the
            // list of supplied numbers using the filter.
            return;
        }
        hasDetectedOtp = true;
        analyticsTracker.trackOtpAutoDetected(getTimeSincePhoneSubmit());
        view.setText(otpToApply);
    }


    public boolean checkGdprConsent() {
        final Boolean gdprConsentTaken = user.gdprConsentTaken;
        // Only an explicit false blocks; null is treated as no answer and passes.
        if (gdprConsentTaken != null && !gdprConsentTaken) {
            smsRetriever.showToast(ResourceUtils.getString(R.string.ask_for_consent));
            return false;
        }
        return true;
    }

    public long getTimeSincePhoneSubmit() {
        return System.currentTimeMillis() - model.getPhoneNumberSubmitTime();
    }

    public boolean isValidOtp(String enteredOtp) {
        // Accepts exactly four characters; anything else asks the view to retry.
        if (!StringUtils4.isEmpty(enteredOtp)
                && enteredOtp.length() == 4) {
            return true;
        } else {
            view.onRetry();
            return false;
        }
    }

    @Override
    public void start() {
        super.start();
        if (otpTimeout <= 0) {
            otpTimeout = 30;
        }
        // For example, country code "+1" and phone "5550100" display as "+1 5550100".
        final String mobileNumber = user.countryCode + " " + user.phone;
        view.setupInitialView(mobileNumber);
        view.startTimerFromPresenter();
        view.show(model.getTryOtherOption());
    }

    @Override
    public void stop() {
        super.stop();
        verificationApi.stop();
    }

    @Override
    public void onSmsReceived(String body) {
        wasOtpAutoRead = true;
        final OtpSmsParser parser = new OtpSmsParser();
        final ArrayList<String> otpList = parser.extractOtps(body);
        if (!AppUtils2.isNullOrEmptyCollection(otpList)) {
            applyDetectedOtp(otpList);
        }
    }
}
