/*
 * Applies a referral code that the user typed or read from a scanned QR, and routes the outcome.
 * Manual entry is sent with request code 101. A scan first stops the scanner, then is sent with
 * code 102. onReferralApplied uses the request code to tell the source: for manual entry it clears
 * loading, and for a valid code it disables scanning. A valid code goes to the navigator's success
 * screen with a fromQr flag; an invalid one shows the server message in the view. A null response
 * shows a generic error.
 */
package com.lormevan.consumer.auth.presenters;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.base.BasePresenter;

import unnamed.QrCodeReaderView;
import unnamed.QrNavigator;
import com.google.zxing.Result;
import unnamed.QrScanner;
import unnamed.QrCodeView;
import unnamed.ResourceUtils;
import unnamed.SignupReferralInteractor;

public class QrCodeReaderPresenter extends BasePresenter
        implements QrCodeReaderView, SignupReferralInteractor.ReferralListener {

    public QrScanner scanner;
    public SignupReferralInteractor interactor = new SignupReferralInteractor();
    public QrCodeView view;
    public QrNavigator navigator;

    public QrCodeReaderPresenter(QrNavigator navigator, QrCodeView view) {
        this.view = view;
        this.navigator = navigator;
        scanner = new QrScanner();
    }

    @Override
    public void onError(int requestCode, ServerErrorModel error) {
        navigator.showError(error.message);
    }

    @Override
    public void onCodeEntered(String code) {
        // 101: manually entered referral code
        interactor.applyReferralCode(101, code, this);
    }

    @Override
    public void onReferralApplied(int requestCode, SignupReferralResponse referralResponse) {
        // A null response shows a generic error and leaves the loading state as it was.
        if (referralResponse == null) {
            navigator.showError(ResourceUtils.getString(R.string.message_error_occurred));
            return;
        }

        boolean fromQr = false;
        final boolean isValid = referralResponse.isValid();

        // Any code other than 101 counts as a QR result; for example, 102 gives fromQr true.
        if (requestCode == 101) {
            view.setLoading(false);
            fromQr = false;

            if (isValid) {
                scanner.setScanEnabled(false);
            }
        } else {
            fromQr = true;
        }

        if (isValid) {
            navigator.showSuccess(referralResponse, fromQr);
        } else {
            view.showReferralError(referralResponse.getMessage());
        }
    }

    @Override
    public void onQrScanned(Result result) {
        scanner.stopScanning();
        // 102: code read from a scanned QR
        interactor.applyScannedReferralCode(102, result.getText(), this);
    }

    @Override
    public void onBackPressed() {
        scanner.cancelScan();
    }

    @Override
    public void stop() {
        super.stop();
        // The interactor is stopped after the base presenter's own stop.
        interactor.stop();
    }
}
