/*
 * Handles QR-based referral codes during sign-up. The text of a decoded QR result is tracked and
 * sent to the referral interactor, with this presenter as the listener. The interactor reports
 * back through onReferralApplied or onError, which drive analytics, the reader view and the
 * navigator. stop shuts the interactor down together with the presenter.
 */
package com.lormevan.consumer.social_login.presenter;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.base.Interactor;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OnboardingAnalytics;
import unnamed.QrReaderScreen;
import unnamed.QrReaderView;
import com.google.zxing.Result;
import unnamed.QrResultListener;
import unnamed.SignupReferralInteractor;
import unnamed.SocialLoginQrNavigator;

public final class SocialLoginQrReaderPresenter extends BasePresenter implements SignupReferralInteractor.ReferralListener, QrResultListener {
    public final int scanRequestCode;
    public final int referralRequestCode;
    /**
     * These fields are non-final and each use is null-checked, so a field set to null only skips
     * that step.
     */
    public SocialLoginQrNavigator navigator;
    public SignupReferralInteractor referralInteractor;
    public QrReaderView qrReaderView;
    public QrReaderScreen qrReaderScreen;


    public SocialLoginQrReaderPresenter(SocialLoginQrNavigator navigator, QrReaderView qrCodeReaderView) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(qrCodeReaderView, "qrCodeReaderView");
        // The two codes tell apart a scan and a referral validation when results come back in
        // onReferralApplied.
        scanRequestCode = 101;
        referralRequestCode = 102;
        // The interactor is created here, and stop shuts it down.
        referralInteractor = new SignupReferralInteractor();

        this.qrReaderView = qrCodeReaderView;
        this.navigator = navigator;
        // OnboardingAnalytics serves as the QrReaderScreen tracker.
        qrReaderScreen = new OnboardingAnalytics();
    }

    @java.lang.Override
    public void onError(int requestCode, ServerErrorModel error) {
        Intrinsics.checkNotNullParameter(error, "error");
        QrReaderScreen qrReaderScreen = this.qrReaderScreen;
        if (qrReaderScreen != null) {
            // The error is tracked before it is shown, and its message goes to the navigator, not
            // to the reader view.
            qrReaderScreen.trackReferralError();
        }
        SocialLoginQrNavigator socialLoginQrNavigator = this.navigator;
        if (socialLoginQrNavigator != null) {
            socialLoginQrNavigator.showError(error.message);
        }

    }

    @java.lang.Override
    public void onReferralApplied(int requestCode, SignupReferralResponse referralResponse) {
        Intrinsics.checkNotNullParameter(referralResponse, "referralResponse");
        boolean isValidReferralResponse = referralResponse.isValid();
        boolean isReferral = true;
        // Only results for code 101 set isReferral to false and show the scan result on the reader
        // view. Any other code, including the 102 sent by showDialog, keeps isReferral true.
        if (requestCode == scanRequestCode) {
            isReferral = false;
            QrReaderView qrReaderView = this.qrReaderView;
            if (qrReaderView != null) {
                qrReaderView.showScanResult(isValidReferralResponse);
            }
        }

        // Valid responses are tracked and passed to the navigator as a success. Invalid ones show
        // the response message on the reader view and are not tracked.
        if (isValidReferralResponse) {
            QrReaderScreen qrReaderScreen = this.qrReaderScreen;
            if (qrReaderScreen != null) {
                qrReaderScreen.trackReferralApplied(isReferral);
            }
            SocialLoginQrNavigator socialLoginQrNavigator = this.navigator;
            if (socialLoginQrNavigator != null) {
                socialLoginQrNavigator.showSuccess(referralResponse, isReferral);
            }
        } else {
            QrReaderView qrReaderView = this.qrReaderView;
            if (qrReaderView != null) {
                String message = referralResponse.getMessage();
                // A null message throws here instead of reaching the view.
                Intrinsics.checkNotNullExpressionValue(message, "referralResponse.message");
                qrReaderView.showError(message);
            }
        }
    }


    @java.lang.Override
    public void showReferral(SignupReferralResponse referralResponse) {
        // A null response is ignored. Otherwise the validity flag fills showSuccess's second
        // argument, the slot that onReferralApplied fills with isReferral.
        if (referralResponse != null) {
            boolean isValidReferralResponse = referralResponse.isValid();
            SocialLoginQrNavigator socialLoginQrNavigator = this.navigator;
            if (socialLoginQrNavigator != null) {
                socialLoginQrNavigator.showSuccess(referralResponse, isValidReferralResponse);
            }

        }
    }

    @java.lang.Override
    public void onBackPressed() {
        QrReaderScreen qrReaderScreen = this.qrReaderScreen;
        if (qrReaderScreen != null) {
            // Back presses are only tracked here; nothing else reacts to them in this presenter.
            qrReaderScreen.trackBackPressed();
        }

    }

    @java.lang.Override
    public void showDialog(Result rawResult) {
        Intrinsics.checkNotNullParameter(rawResult, "rawResult");
        QrReaderScreen qrReaderScreen = this.qrReaderScreen;
        if (qrReaderScreen != null) {
            qrReaderScreen.trackQrScanned();
        }
        SignupReferralInteractor signupReferralInteractor = this.referralInteractor;
        if (signupReferralInteractor != null) {
            // The decoded QR text goes out under referralRequestCode, with this presenter
            // receiving the reply.
            signupReferralInteractor.applyScannedReferralCode(referralRequestCode, rawResult.getText(), this);
        }

    }

    @java.lang.Override
    public void stop() {
        // super.stop runs first, then the referral interactor is stopped.
        super.stop();
        Interactor interactor = this.referralInteractor;
        if (interactor != null) {
            interactor.stop();
        }
    }
}
