/*
 * Hosts the sign-up and login flow. onCreate reads the launch intent into AuthIntentData, builds
 * the presenter, then picks a first screen from the auth mode. Fragments are swapped into
 * content_frame through showFragment, which also reports each screen name to the presenter. The
 * presenter and the OTP screens call back into this activity through its listener interfaces to
 * show the next screen or the OTP dialog. Results from other activities, permission prompts and
 * new intents are passed on to the presenter or to the current fragment, and the single OTP dialog
 * is created lazily and dismissed on destroy.
 */
package com.lormevan.consumer.auth.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.api.model.LoginModeResponse;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.presenters.AuthPresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.on_boarding.model.AuthIntentData;

import unnamed.AppInitHelper;
import unnamed.AuthRedirectHandler;
import unnamed.AuthNavigator;
import unnamed.AuthWithMessageFragment;
import unnamed.BaseFragment;
import unnamed.CreateAccountFragment;
import unnamed.FragmentFinder;
import unnamed.Logger2;
import unnamed.MediaPlayerView;
import unnamed.OtpActionListener;
import unnamed.OtpVerificationDialog;
import unnamed.OtpFeatureChecker;
import unnamed.OtpVerifyFragment;
import unnamed.OtpVerificationCallback;
import unnamed.SignUpAnalytics;
import unnamed.SignUpFragment;
import unnamed.SignupCompletionListener;
import unnamed.UriReceiver;
import unnamed.UserLoginListener;
import unnamed.UserSession;
import unnamed.LoginInteractor;

public class AuthActivity extends BaseActivity implements
        DialogInterface.OnDismissListener, UserLoginListener, OtpVerificationCallback, OtpActionListener {

    /**
     * Receives the URIs passed to openUri. It is set only when the auth mode is 1 or 2, so in
     * other modes those URIs are dropped.
     */
    public UriReceiver uriHandler;
    /**
     * Built in initPresenter as an AuthPresenter. Most callbacks here delegate to it, so it must
     * exist before any fragment is shown.
     */
    public MediaPlayerView presenter;
    /**
     * The presenter receives this same instance, so both share one login state.
     */
    public final LoginInteractor loginState = new LoginInteractor();
    public AuthIntentData authIntentData;
    /**
     * Created on demand by onOtpVerified and reused while it is showing.
     */
    public OtpVerificationDialog otpDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who is logged in but not yet registered is sent home instead. Returning here
        // skips the layout and presenter setup entirely.
        if (UserSession.isLoggedIn() && !UserSession.getInstance().isRegistered()) {
            new AuthRedirectHandler().restartToHome(this);
            return;
        }
        setContentView(R.layout.signup_activity);

        // Disable transition animation
        overridePendingTransition(0, 0);
        AppInitHelper.INSTANCE.initialize(this.getApplication());

        Intent signUpContractIntent = getIntent();

        authIntentData = new AuthIntentData(signUpContractIntent);

        // Runs after authIntentData is filled because the presenter is built from it, and before
        // the switch because showFragment calls the presenter.
        initPresenter();

        // Mode 0 forwards the launch URI to LauncherActivity and closes. Modes 1 and 2 show a
        // sign-up screen that also takes incoming URIs. Mode 3 completes login at once with the
        // intent's user, and mode 4 opens OTP entry for a changed phone number. Any other mode
        // leaves the frame empty.
        switch (authIntentData.getAuthMode()) {

            case 0:
                Intent startLauncherIntent = new Intent(AuthActivity.this, LauncherActivity.class);
                startLauncherIntent.setData(getIntent().getData());
                startActivity(startLauncherIntent);
                finish();
                break;

            case 2:
                AuthWithMessageFragment signUpWithMessageFragment = AuthWithMessageFragment.newInstance(authIntentData.getAuthMessageModel());
                uriHandler = signUpWithMessageFragment;
                showFragment(signUpWithMessageFragment, R.id.content_frame, false, false);
                break;

            case 1:
                SignUpFragment contract = SignUpFragment.newInstance(authIntentData);
                showFragment(contract, R.id.content_frame, false, false);
                uriHandler = contract;
                break;

            case 3:
                // The current time is passed as the login API time.
                onLoginSuccess(authIntentData.getUser(), System.currentTimeMillis());
                break;

            case 4:
                OTPVerificationConfig config = new OTPVerificationConfig();
                config.userAuthObj = authIntentData.getUser();
                config.isPhoneNumberChanged = true;
                // None of the first screens chosen here is added to the back stack.
                showFragment(OtpVerifyFragment.newInstance(config, presenter), R.id.content_frame, false, false);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 with RESULT_OK hands the result data back to the caller and closes. Every
        // other result goes to the fragment in the content frame. That fragment must exist, or
        // this call throws.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            findFragmentById(R.id.content_frame).onActivityResult
                    (requestCode, resultCode, data);
        }
    }

    /**
     * Wires the navigator, analytics tagged with getSource(), the shared loginState and this
     * activity as callback into one presenter.
     */
    public final void initPresenter() {
        AuthNavigator navigator = new AuthNavigator(this);
        SignUpAnalytics signUpAnalytics = new SignUpAnalytics(getSource());
        presenter = new AuthPresenter(authIntentData, loginState, navigator, this, signUpAnalytics);

    }

    public final void showFragment(BaseFragment fragment, int containerViewId, boolean isAddBackStack, boolean isReplace) {
        // The fragment's screen name goes both to the transaction and to presenter.showMessage, so
        // every screen shown this way is reported.
        replaceFragmentWithAnimation(fragment, containerViewId, isAddBackStack, isReplace, fragment.getScreenName());
        presenter.showMessage(fragment.getScreenName());
    }

    @Override
    public String getSource() {
        return "Sign Up 1";
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's data may be null; it is handed over as is.
        Uri uri = intent.getData();
        presenter.setImageUri(uri);
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (otpDialog != null && otpDialog.isShowing()) {
            otpDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(User userAuthObj, long loginApiTime) {
        presenter.onLoginSuccess(userAuthObj, loginApiTime);
    }

    @Override
    public void openUri(Uri uri) {
        if (uriHandler != null) {
            uriHandler.deliverUri(uri);
        }
    }

    // The OTP sheet's resend: the presenter sends the code again.
    @Override
    public void onResendClicked() {
        presenter.release();
    }

    @Override
    public void onBackPressed() {
        // With only one fragment added, back closes the activity instead of popping it. An
        // IllegalStateException from the exit transition is ignored, and the finally block still
        // finishes.
        if (FragmentFinder.Companion.hasSingleAddedFragment(this)) {
            try {
                applyActivityTransition();
            } catch (IllegalStateException e) {
            } finally {
                finish();
            }
        } else {
            super.onBackPressed();
            // After the pop, the fragment now in the frame is reported to the presenter; an empty
            // frame reports nothing.
            BaseFragment baseFragment = (BaseFragment) findFragmentById(R.id.content_frame);
            if (baseFragment == null) {
                return;
            }
            presenter.showMessage(baseFragment.getScreenName());
        }
    }

    @Override
    public void onUserAnalyticsUpdated(User userAuthObj, UserAnalyticsData userAnalyticsData) {
        presenter.onUserAnalyticsUpdated(userAuthObj, userAnalyticsData);
    }

    @Override
    public void dismissOtpDialog() {
        // Skipped while the activity is finishing or destroyed.
        if (otpDialog != null && !isFinishingOrDestroyed()) {
            otpDialog.dismiss();
        }
    }

    @Override
    public boolean isOtpEnabled() {
        return OtpFeatureChecker.isSupported(this);
    }

    @Override
    public void onLoginSuccess(User userAuthObj, boolean shouldSendOtpInstantly, LoginModeResponse modesResponse,
                   UserAnalyticsData userAnalyticData, boolean shouldShowTryOtherOption, String tryOtherOptionGaCategory,
                   Boolean isApiCalledToGenerateOtp, long lastLoginApiTime) {

        BaseFragment loginFragment;
        // Without an instant OTP, the user goes to account creation with the token and code from
        // the login response. Otherwise an OTP screen is configured from the login-mode response,
        // which must then be non-null. Both screens are added to the back stack, so back returns
        // to the previous screen.
        if (!shouldSendOtpInstantly) {
            loginFragment = CreateAccountFragment.newInstance(userAuthObj, userAuthObj.otpAuthToken, userAuthObj.code, userAnalyticData);
        } else {
            OTPVerificationConfig userConfig = new OTPVerificationConfig();
            userConfig.userAuthObj = userAuthObj;
            userConfig.isNewUser = true;
            userConfig.otpTimeout = modesResponse.getModeTimeOut(LoginModeResponse.AUTH_VERIFICATION_MODE.Companion.getOTP());
            userConfig.phoneNumberSubmitTime = presenter.getCurrentPosition();
            userConfig.consentQuestions = modesResponse.getGdprQuestions();
            userConfig.userAnalyticsData = userAnalyticData;
            userConfig.shouldShowTryOtherOption = shouldShowTryOtherOption;
            userConfig.tryOtherOptionGaCategory = tryOtherOptionGaCategory;
            userConfig.isApiCalledToGenerateOtp = isApiCalledToGenerateOtp;
            userConfig.lastLoginApiTime = lastLoginApiTime;

            loginFragment = OtpVerifyFragment.newInstance(userConfig, presenter);
        }
        showFragment(loginFragment, R.id.content_frame, true, false);
    }

    // The OTP sheet's edit and other-options links close it, back to the phone entry and options.
    @Override
    public void onEditNumberClicked() {
        dismissOtpDialog();
    }

    @Override
    public void onTryOtherOptionClicked() {
        dismissOtpDialog();
    }

    @Override
    public void showOtpConfig(OTPVerificationConfig config) {
        // Unlike the screens opened in onCreate, this one is added to the back stack.
        showFragment(OtpVerifyFragment.newInstance(config, presenter), R.id.content_frame, true, false);
    }

    public void onPhoneNumberEntered(String number) {

    }

    @Override
    public void onOtpResendRequested() {
    }

    @Override
    public void onOtpVerified(OtpVerificationModel otpVerificationModel, SignupCompletionListener signupCompletionListener) {

        // A new dialog replaces one that exists but is hidden, while a dialog already on screen is
        // kept. Either way its OTP state is reset. Dismiss and action events come back to this
        // activity, so closing the dialog resets the presenter. This method never shows the
        // dialog; onOtpVerificationFailed does.
        if (otpDialog == null || !otpDialog.isShowing()) {
            otpDialog = new OtpVerificationDialog(this);
            otpDialog.bindModel(otpVerificationModel);
            otpDialog.setOnDismissListener(this);
            otpDialog.setOtpListener(signupCompletionListener);
            otpDialog.setActionListener(this);
        }
        otpDialog.resetOtpState();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        presenter.reset();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results for request 133 go to the presenter; any other code gets the default
        // handling.
        if (requestCode == 133) {
            presenter.setSelection(grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onOtpVerificationFailed(OtpVerificationModel otpVerificationModel, SignupCompletionListener signupCompletionListener) {
        // Builds and wires the dialog through onOtpVerified if none exists yet.
        if (otpDialog == null) {
            onOtpVerified(otpVerificationModel, signupCompletionListener);
        }
        try {
            // The dialog is shown only when hidden and the activity is still alive. Any exception
            // from show is logged rather than thrown, and the input is cleared either way.
            if (!otpDialog.isShowing() && ! isFinishingOrDestroyed()) {
                otpDialog.show();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
        otpDialog.resetOtpInput();
    }
}
