/*
 * An activity that scans QR codes with a ZXing camera view and also accepts a typed referral code,
 * passing both to a QrCodeReaderPresenter built around a SocialLoginQrNavigator. The camera starts
 * in onCreate when camera permission is already held, or in onRequestPermissionsResult once it is
 * granted. onPause stops the camera and sets cameraStopped, and onResume uses that flag to restart
 * it. The presenter reports back through the QrCodeView methods to show loading state and referral
 * errors.
 */
package com.lormevan.consumer.auth.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.presenters.QrCodeReaderPresenter;
import com.lormevan.consumer.ui.view.SignupReferralView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import unnamed.SocialLoginQrNavigator;
import com.google.zxing.BarcodeFormat;
import unnamed.QrCodePresenter;
import unnamed.QrCodeView;
import com.google.zxing.Result;
import unnamed.PermissionUtils;
import unnamed.StringUtils4;
import unnamed.ResourceUtils;

public class QrCodeReaderActivity extends BaseActivity implements
        ZXingScannerView.ResultHandler, View.OnClickListener, QrCodeView {

    public ZXingScannerView scannerView;
    public SimpleIconView backButton;
    public SignupReferralView referralView;
    public QrCodePresenter presenter;
    /**
     * Set only between onPause stopping the camera and a restart. It starts false, so the onResume
     * that follows onCreate does not start the camera a second time.
     */
    private boolean cameraStopped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_qr_code_reader);

        presenter = new QrCodeReaderPresenter(new SocialLoginQrNavigator(this), this);

        scannerView = findViewById(R.id.scanner_view);
        backButton = findViewById(R.id.itv_back_button);
        referralView = findViewById(R.id.referralview_userdetails);
        referralView.setHint(R.string.enter_code);
        referralView.setScreenName(getSource());


        setupScanner();

        if (PermissionUtils.needsPermission(PermissionUtils.CAMERA_PERMISSIONS, selfActivity)) {

            // Request code 138 must match the check in onRequestPermissionsResult, or the grant is
            // never acted on.
            PermissionUtils.requestPermissionsWithRationale(selfActivity, PermissionUtils.CAMERA_PERMISSIONS,
                    138,
                    ResourceUtils.getString(R.string.permission_camera_description), null);

        } else {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
        setupReferralListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupReferralListener() {
        backButton.setOnClickListener(this);
        referralView.setReferralViewListener(new SignupReferralView.ReferralViewListener() {

            @Override
            public void onSubmitStart() {
                // The view enters its submitted state before the code goes to the presenter.
                referralView.onReferralSubmitted();
                presenter.applyReferralCode(referralView.getReferralCode());
            }

            @Override
            public void onApplyRequested() {
                referralView.showReferralInput();
            }

            @Override
            public void onScanRequested() {

            }

            @Override
            public void onRemoveRequested() {

            }
        });
    }

    public final void setupScanner() {
        // Limiting the list to QR_CODE stops other barcode types from being decoded.
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        scannerView.setFormats(formats);
        scannerView.setAutoFocus(true);
        scannerView.setLaserColor(ResourceUtils.getColor(R.color.call_icon));
        scannerView.setBorderColor(ResourceUtils.getColor(R.color.divider_color));
    }

    @Override
    public void handleResult(Result result) {
        presenter.onQrCodeScanned(result);
        // After delivering a result the scanner holds its preview, so resuming it lets further
        // codes be read; each result goes to the presenter.
        scannerView.resumeCameraPreview(this);
    }

    @Override
    public void showReferralError(String message) {
        referralView.onReferralFailed();

        String errMsg;
        // A null or empty message falls back to the generic invalid-code text.
        if (StringUtils4.isEmpty(message)) {
            errMsg = ResourceUtils.getString(R.string.enter_valid_referral_code);
        } else {
            errMsg = message;
        }
        showSnackbar(errMsg);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            referralView.showLoading();
        } else {
            referralView.hideLoading();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so the activity is already finishing when the presenter is told.
        presenter.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itv_back_button:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera restarts only after a pause and only while permission is still held. If
        // permission was revoked during the pause, the camera stays off.
        if (cameraStopped && scannerView != null
                && !PermissionUtils.needsPermission(PermissionUtils.CAMERA_PERMISSIONS, selfActivity)) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
            cameraStopped = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the camera on pause frees it for other apps. The camera is started from
        // onCreate or the permission result and restarted in onResume after a pause.
        if (scannerView != null) {
            scannerView.stopCamera();
            cameraStopped = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are left to the base activity.
        if (requestCode == 138) {
            if (PermissionUtils.isGranted(grantResults)) {
                scannerView.setResultHandler(this);
                scannerView.startCamera();
                cameraStopped = false;
            } else {
                // Camera permission denied: close the screen
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    @Override
    public String getSource() {
        // Also passed to the referral view as its screen name.
        return "QrCode reader";
    }

}
