/*
 * Fills in the OTP on the social login verification screen from an incoming SMS. The SMS is parsed
 * into candidate codes, and a candidate of length 4 is pushed into the view. After that,
 * isOtpAutoFilled reports that the fill happened. The resend timer is a fixed 30 seconds, and its
 * expiry does nothing here.
 */
package com.lormevan.consumer.social_login.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.social_login.views.SocialLoginOtpVerificationView;

import java.util.ArrayList;

import unnamed.BaseNavigator;
import unnamed.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OtpSmsParser;
import unnamed.OtpVerificationPresenter;
import unnamed.ResourceUtils;
import unnamed.TextHelper;

public final class AuthOtpVerificationViewPresenter extends BasePresenter implements OtpVerificationPresenter {

    public final SocialLoginOtpVerificationView otpView;

    public final BaseNavigator navigator;
    /**
     * Set only once a four-character code has been filled into the view, and never reset, so
     * isOtpAutoFilled keeps returning true afterwards.
     */
    public boolean isCodeComplete;
    public boolean isSmsReceived;

    public AuthOtpVerificationViewPresenter(SocialLoginOtpVerificationView view, BaseNavigator navigator) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.otpView = view;
        this.navigator = navigator;
    }

    @Override
    public void onSmsReceived(String sms) {
        Intrinsics.checkNotNullParameter(sms, "sms");
        // Set before parsing, so it is true even when the SMS holds no usable code.
        this.isSmsReceived = true;
        ArrayList<String> mOtpCodesList = new OtpSmsParser().extractOtpCodes(sms);
        // A null or empty list of candidates leaves the view and the flag untouched.
        if (!CollectionUtils.isNullOrEmptyCollection(mOtpCodesList)) {
            Intrinsics.checkNotNullExpressionValue(mOtpCodesList, "mOtpCodesList");
            fillOtpCode(mOtpCodesList);
        }
    }

    @Override
    public void onInvalidOtp() {
        navigator.showMessage(ResourceUtils.getString(R.string.enter_4_digit_code));
    }

    @Override
    public int getResendTimerSeconds() {
        return 30;
    }

    @Override
    public void onTimerFinished() {
    }

    public final void fillOtpCode(ArrayList<String> otpCodes) {
        // Asks CollectionUtils for a candidate of length 4, the length the invalid-OTP message
        // asks the user for. An empty result returns before the flag or the view changes.
        String otpCode = CollectionUtils.findStringByLength(otpCodes, 4);
        if (TextHelper.isEmpty(otpCode)) {
            return;
        }
        isCodeComplete = true;
        SocialLoginOtpVerificationView socialLoginOtpVerificationView = otpView;
        Intrinsics.checkNotNullExpressionValue(otpCode, "otpCode");
        socialLoginOtpVerificationView.fillOtpCode(otpCode);
    }

    @Override
    public boolean isOtpAutoFilled() {
        return isCodeComplete;
    }
}
