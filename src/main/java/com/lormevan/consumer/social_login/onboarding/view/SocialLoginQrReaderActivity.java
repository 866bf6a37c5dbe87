/*
 * Hosts a full-screen QR scanner plus a manual referral-code entry panel for social login
 * onboarding. onCreate binds the layout and builds a SocialLoginQrReaderPresenter with a
 * navigator, then init() configures the scanner, handles the camera permission and shows the
 * manual entry panel. Scanned results and referral responses from the panel go to the presenter,
 * which calls back through the QrReaderView methods for errors and progress. The camera is stopped
 * in onPause and restarted in onResume or after a granted permission; the presenter is stopped in
 * onDestroy.
 */
package com.lormevan.consumer.social_login.onboarding.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.social_login.presenter.SocialLoginQrReaderPresenter;

import java.util.ArrayList;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import androidx.databinding.DataBindingUtil;
import unnamed.DrawableUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OnBoardingReferralBinding;
import unnamed.PermissionUtils;
import unnamed.QrReaderView;
import com.google.zxing.Result;
import unnamed.QrResultListener;
import unnamed.ResourceUtils;
import com.google.zxing.BarcodeFormat;
import unnamed.SocialLoginQrNavigator;
import unnamed.AppUtils2;

public final class SocialLoginQrReaderActivity extends BaseActivity implements ZXingScannerView.ResultHandler, View.OnClickListener, QrReaderView {
    public OnBoardingReferralBinding binding;
    public QrResultListener presenter;
    /**
     * Set in onPause from the camera permission check and read once by the next onResume.
     */
    private boolean cameraStoppedOnPause;

    /**
     * Static accessor used by the anonymous referral listener to reach the presenter.
     */
    public static final QrResultListener presenterOf(SocialLoginQrReaderActivity activity) {
        return activity.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout and installs it as the activity's content; the
        // binding is kept for every later view access.
        ViewDataBinding inflate = DataBindingUtil.setContentView(this, R.layout.social_login_qr_code_reader);
        Intrinsics.checkNotNullExpressionValue(inflate, "setContentView(this, R.l…ial_login_qr_code_reader)");
        binding = (OnBoardingReferralBinding) inflate;
        // The presenter must exist before init(), since the scanner and referral listeners hand it
        // their results.
        presenter = new SocialLoginQrReaderPresenter(new SocialLoginQrNavigator(this), this);
        init();
    }

    public final void init() {
        // Formats and colors are set before the camera can be started.
        configureScanner();
        // When hasPermissions returns true, a request with a rationale is made under code 138 and
        // the camera starts later in onRequestPermissionsResult; otherwise the result handler is
        // set and the camera starts here.
        if (PermissionUtils.hasPermissions(PermissionUtils.cameraPermission, this)) {
            PermissionUtils.requestPermissionsWithRationale(this, PermissionUtils.cameraPermission, 138, ResourceUtils.getString(R.string.permission_camera_description), null);
        } else {
            OnBoardingReferralBinding onBoardingReferralBinding = binding;
            if (onBoardingReferralBinding == null) {
                // This Kotlin intrinsic throws, so the null assignment after it never runs; every
                // binding read in this class uses the same guard.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                onBoardingReferralBinding = null;
            }
            onBoardingReferralBinding.scannerView.setResultHandler(this);
            OnBoardingReferralBinding onBoardingReferralBinding2 = binding;
            if (onBoardingReferralBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                onBoardingReferralBinding2 = null;
            }
            onBoardingReferralBinding2.scannerView.startCamera();
        }
        OnBoardingReferralBinding onBoardingReferralBinding3 = binding;
        if (onBoardingReferralBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding3 = null;
        }
        // The manual entry panel and its code input are both made visible, so a code can be typed
        // without scanning.
        onBoardingReferralBinding3.referralView.showManualEntryHint();
        OnBoardingReferralBinding onBoardingReferralBinding4 = binding;
        if (onBoardingReferralBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding4 = null;
        }
        onBoardingReferralBinding4.referralView.setVisibility(View.VISIBLE);
        OnBoardingReferralBinding onBoardingReferralBinding5 = binding;
        if (onBoardingReferralBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding5 = null;
        }
        onBoardingReferralBinding5.referralView.getEnterReferCodeLayout().setVisibility(View.VISIBLE);
        OnBoardingReferralBinding onBoardingReferralBinding6 = binding;
        if (onBoardingReferralBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding6 = null;
        }
        onBoardingReferralBinding6.layout.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white), -1, -1, AppUtils2.dpToPx(16.0f), AppUtils2.dpToPx(16.0f), 0, 0));
        setupReferralView();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void setupReferralView() {
        OnBoardingReferralBinding onBoardingReferralBinding = binding;
        if (onBoardingReferralBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding = null;
        }
        // The icon acts as a back button through onClick.
        onBoardingReferralBinding.icon.setOnClickListener(this);
        OnBoardingReferralBinding onBoardingReferralBinding2 = binding;
        if (onBoardingReferralBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding2 = null;
        }
        OnBoardingReferralView onBoardingReferralView = onBoardingReferralBinding2.referralView;
        if (onBoardingReferralView != null) {
            // Tags the panel with this screen's source name, "QrCode reader".
            onBoardingReferralView.setScreenName(getSource());
        }
        OnBoardingReferralBinding onBoardingReferralBinding3 = binding;
        if (onBoardingReferralBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding3 = null;
        }
        OnBoardingReferralView onBoardingReferralView2 = onBoardingReferralBinding3.referralView;
        if (onBoardingReferralView2 != null) {
            onBoardingReferralView2.setViewListener(new OnBoardingReferralView.ReferralViewListener() {
                // A scan request from the panel is ignored on this screen.
                @Override
                public void onQrScanRequested() {
                }

                @Override
                public void onResponse(SignupReferralResponse referralResponse) {
                    // Null responses are dropped; a non-null one is passed to the presenter's
                    // showReferral.
                    if (referralResponse != null) {
                        QrResultListener currentPresenter = SocialLoginQrReaderActivity.presenterOf(SocialLoginQrReaderActivity.this);
                        if (currentPresenter != null) {
                            currentPresenter.showReferral(referralResponse);
                        }
                    }
                }
            });
        }
    }

    public final void configureScanner() {
        // Only QR codes are decoded; every other barcode format is left out of the scanner's list.
        ArrayList<BarcodeFormat> barCodeFormats = new ArrayList<>();
        barCodeFormats.add(BarcodeFormat.QR_CODE);
        OnBoardingReferralBinding onBoardingReferralBinding = binding;
        if (onBoardingReferralBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding = null;
        }
        ZXingScannerView scannerView = onBoardingReferralBinding.scannerView;
        if (scannerView != null) {
            scannerView.setFormats(barCodeFormats);
            scannerView.setLaserColor(ResourceUtils.getColor(R.color.call_icon));
            scannerView.setBorderColor(ResourceUtils.getColor(R.color.divider_color));
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // rawResult must be non-null; the check throws otherwise.
        Intrinsics.checkNotNullParameter(rawResult, "rawResult");
        QrResultListener qrResultListener = presenter;
        if (qrResultListener != null) {
            // The result goes to the presenter first, then the preview is resumed, because
            // ZXingScannerView stops delivering results after one until resumeCameraPreview is
            // called.
            qrResultListener.showDialog(rawResult);
        }
        OnBoardingReferralBinding onBoardingReferralBinding = binding;
        if (onBoardingReferralBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding = null;
        }
        onBoardingReferralBinding.scannerView.resumeCameraPreview(this);
    }

    @Override
    public void showReferralError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // An empty message is replaced by the generic invalid-referral text, so the snackbar does
        // not show blank.
        if (msg.length() == 0) {
            msg = ResourceUtils.getString(R.string.enter_valid_referral_code);
        }
        Intrinsics.checkNotNullExpressionValue(msg, "if (msg.isEmpty()) {\n   …            msg\n        }");
        showSnackbar(msg);
    }

    @Override
    public void showProgress(boolean show) {
        // true marks the panel as applied; false resets its apply state.
        if (show) {
            OnBoardingReferralBinding onBoardingReferralBinding = binding;
            if (onBoardingReferralBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                onBoardingReferralBinding = null;
            }
            onBoardingReferralBinding.referralView.markApplied();
            return;
        }
        OnBoardingReferralBinding onBoardingReferralBinding2 = binding;
        if (onBoardingReferralBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding2 = null;
        }
        onBoardingReferralBinding2.referralView.resetApplyState();
    }

    @Override
    public String getSource() {
        // Fixed source name, also given to the referral panel as its screen name.
        return "QrCode reader";
    }

    /**
     * Code 138 matches the request made in init(). If the request is not granted, the screen
     * closes with result 0, which is RESULT_CANCELED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Other request codes go to the superclass untouched.
        if (requestCode == 138) {
            // On grant the same handler-then-start sequence as init() runs.
            if (PermissionUtils.isGranted(grantResults)) {
                OnBoardingReferralBinding onBoardingReferralBinding = binding;
                if (onBoardingReferralBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    onBoardingReferralBinding = null;
                }
                onBoardingReferralBinding.scannerView.setResultHandler(this);
                OnBoardingReferralBinding onBoardingReferralBinding2 = binding;
                if (onBoardingReferralBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    onBoardingReferralBinding2 = null;
                }
                onBoardingReferralBinding2.scannerView.startCamera();
                return;
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The presenter is told after the default back handling, which normally already starts
        // finishing the activity.
        super.onBackPressed();
        QrResultListener qrResultListener = presenter;
        if (qrResultListener != null) {
            qrResultListener.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        OnBoardingReferralBinding onBoardingReferralBinding = binding;
        if (onBoardingReferralBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding = null;
        }
        // Only the icon is handled; clicks from other views do nothing.
        if (Intrinsics.areEqual(v, onBoardingReferralBinding.icon)) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QrResultListener qrResultListener = presenter;
        if (qrResultListener != null) {
            // Stops the presenter when the activity is destroyed; a null presenter is skipped.
            qrResultListener.stop();
        }
    }

    /**
     * The camera view is told to pause with the activity. It is restarted from onResume when the
     * permission was held at pause time.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The flag records whether the camera permission is held now, which tells onResume whether
        // to restart the camera.
        cameraStoppedOnPause = PermissionUtils.checkPermissions(PermissionUtils.cameraPermission, this);
        OnBoardingReferralBinding onBoardingReferralBinding = binding;
        if (onBoardingReferralBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onBoardingReferralBinding = null;
        }
        BarcodeScannerView view = onBoardingReferralBinding.scannerView;
        if (view != null) {
            // A missing scanner view is skipped; otherwise the camera is released while paused.
            view.stopCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so each pause leads to at most one restart.
        if (cameraStoppedOnPause) {
            cameraStoppedOnPause = false;
            OnBoardingReferralBinding onBoardingReferralBinding = binding;
            if (onBoardingReferralBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                onBoardingReferralBinding = null;
            }
            onBoardingReferralBinding.scannerView.setResultHandler(this);
            // Same handler-then-start sequence as init(), so results reach handleResult again
            // after resuming.
            onBoardingReferralBinding.scannerView.startCamera();
        }
    }
}
