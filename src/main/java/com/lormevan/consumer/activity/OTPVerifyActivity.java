/*
 * Runs the OTP verification step of sign-in or signup and hands the outcome back to the calling
 * screen through setResult and finish. onCreate reads the auth user, config and amount from the
 * intent, builds the presenter, sets up the views and the optional SMS retriever, and calls
 * presenter.start last. From then on the presenter drives the screen through the OtpVerifyView
 * callbacks, such as setConfig, setupView, setUser and the error and result methods. Taps,
 * detected codes and referral actions flow back into the presenter, and the views it touches are
 * shared fields set once in init.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.auth.presenters.OTPVerifyPresenter;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.ui.custom.OtpVerificationView;
import com.lormevan.consumer.ui.custom.UserDetailLayout;
import com.lormevan.consumer.ui.view.ConsentCustomView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SignupReferralView;
import com.truecaller.android.sdk.TrueProfile;

import java.util.ArrayList;

import unnamed.AbConfigManager;
import unnamed.AnalyticsTracker3;
import unnamed.ApiHeaders;
import unnamed.AppUtils2;
import unnamed.CacheManager;
import unnamed.DebugLogger2;
import unnamed.DrawableUtils;
import unnamed.MessageHelper;
import unnamed.OtpActionListener;
import unnamed.OtpPresenter;
import unnamed.OtpVerifyView;
import unnamed.ReferralLinkHandler;
import unnamed.SmsRetrieverClient;
import unnamed.SmsRetrieverHelper;
import unnamed.StringUtils4;

public class OTPVerifyActivity extends BaseActivity
        implements SmsRetrieverHelper.Listener, OtpVerifyView {

    /**
     * Created in onCreate before any view is set up, because the listeners bound in init and
     * startSmsRetrieval both call into it.
     */
    public OtpPresenter presenter;
    public OtpVerificationView otpVerificationView;
    public UserDetailLayout userDetailLayout;
    public OyoEditText otpEditText;
    /**
     * Set to true when an OTP request completes and cleared again on the next onResume.
     */
    public boolean otpRequested = false;

    public SmsRetrieverHelper smsRetriever;
    public OyoTextView bottomStringView, sendButton;
    public User authUser;
    /**
     * Holds -1 when the intent has no "payable_amount" extra.
     */
    public double payableAmount;

    /**
     * Given to otpVerificationView in setupView. Each callback except onOtpEntered forwards
     * straight to the presenter. A typed code is not acted on here, because verification reads the
     * edit text only when submitOtp runs.
     */
    public OtpActionListener otpActionListener = new OtpActionListener() {
        @Override
        public void onResendClicked() {
            presenter.onResendClicked();
        }

        @Override
        public void onCallClicked() {
            presenter.onCallClicked();
        }

        @Override
        public void onOtpEntered(String otp) {
            //no-op
        }

        @Override
        public void onTryOtherOptionClicked() {
            presenter.onTryOtherOptionClicked();
        }

        @Override
        public void onEditNumberClicked() {
            presenter.onEditNumberClicked();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the intent lacks "AUTH_MODEL"; onCreate reads the user for the consent
        // view from the config instead.
        authUser = getIntent().getParcelableExtra("AUTH_MODEL");
        OTPVerificationConfig verificationConfig =
                getIntent().getParcelableExtra("otp_verification_config");
        payableAmount = getIntent().getDoubleExtra("payable_amount", -1);
        // The presenter must exist before initSmsRetriever, because startSmsRetrieval calls
        // presenter.onSmsRetrieverStarted.
        presenter =
                new OTPVerifyPresenter(
                        OTPVerifyActivity.this,
                        new SmsRetrieverClient(this),
                        verificationConfig
                );
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        setContentView(R.layout.activity_otp_verify);
        initOyoToolbar();
        // Must follow setContentView, since init looks up views by id and binds listeners to them.
        init();
        initSmsRetriever();
        // A null config or a config without questions skips the consent view entirely.
        ArrayList<GdprQuestion> gdprQuestions = verificationConfig != null ? verificationConfig.consentQuestions : null;
        if (gdprQuestions != null) {
            // verificationConfig.userAuthObj must be non-null here, because showConsentView writes
            // its gdprConsentTaken flag.
            showConsentView(gdprQuestions, verificationConfig.userAuthObj);
            // showConsentView sets gdprConsentTaken to false rather than leaving it null, so a
            // later setNewUserMode for that user object also keeps the bottom text hidden.
            bottomStringView.setVisibility(View.GONE);
        }
        // Runs last, because the presenter's callbacks such as setConfig and setupView write to
        // the views found in init.
        presenter.start();
    }

    public final void showConsentView(ArrayList<GdprQuestion> questions, final User authUser) {
        // Starts at false instead of null, which marks consent as asked. The questions callback
        // then overwrites it with the user's answer.
        authUser.gdprConsentTaken = false;
        ConsentCustomView consentCustomView = findViewById(R.id.consent_view_new_user);
        consentCustomView.load(this, false, getSource());
        consentCustomView.setVisibility(View.VISIBLE);
        consentCustomView.showQuestions(questions, (isConsentGiven, isAllNo) -> applyGdprConsent(authUser, isConsentGiven, isAllNo));
        new AnalyticsTracker3(getSource()).track("Consent Bottom View");
    }

    /**
     * Only isConsentGiven is stored; isAllNo does not change the user object.
     */
    public static void applyGdprConsent(final User authUser, boolean isConsentGiven, boolean isAllNo) {
        authUser.gdprConsentTaken = isConsentGiven;
    }

    public final void initSmsRetriever() {
        // When the flag is off, smsRetriever stays null, and onDestroy checks for that before
        // stopping it.
        if (AbConfigManager.getInstance().isSmsRetrieverEnabled()) {
            smsRetriever = new SmsRetrieverHelper(this);
            startSmsRetrieval();
        }
    }

    public final void showPhoneNumber(User authObj) {
        otpVerificationView.showMobileNumber(authObj.countryCode, authObj.phone);
    }

    /**
     * Needs sendButton and userDetailLayout already assigned, so it is called at the end of init.
     */
    public final void bindListeners() {
        sendButton.setOnClickListener(this::onSendButtonClick);
        userDetailLayout.setSignupReferralViewListener(new SignupReferralView.ReferralViewListener() {
            @Override
            public void onApplyRequested() {
                // The referral input is reset before the presenter handles the apply request.
                userDetailLayout.resetReferralInput();
                presenter.onApplyReferralRequested();
            }

            @Override
            public void onScanRequested() {
                presenter.onScanQrRequested();
            }

            @Override
            public void onRemoveRequested() {
                userDetailLayout.resetReferralInput();
            }

            @Override
            public void onSubmitStart() {
                String referralText = userDetailLayout.getReferralCode();
                // A blank code triggers no refresh and no validation call.
                if (StringUtils4.isNullOrEmpty(referralText)) {
                    return;
                }
                userDetailLayout.refreshReferral();
                presenter.validateReferralCode(referralText);
            }
        });
    }

    private void onSendButtonClick(View view) {
        submitOtp();
    }

    public final void submitOtp() {
        // Stops late calls, such as a performClick from onOtpDetected, from reaching the presenter
        // once the activity is closing.
        if (isFinishingOrDestroyed()) {
            return;
        }
        presenter.onSubmitClicked();
        AppUtils2.hideKeyboard(otpEditText);
        // Name, email and referral code are read even for existing users, whose detail layout is
        // hidden. The presenter receives them together with the typed OTP.
        UserEnteredDetails details = new UserEnteredDetails(userDetailLayout.getEmail(), userDetailLayout.getName(),
                userDetailLayout.getReferralCode());
        presenter.verifyOtp(otpEditText.getText().toString(), details);
    }

    @Override
    public void onOtpDetected(boolean fromMessageReceiver, String otp) {
        otpEditText.setText(otp);
        otpVerificationView.showOtpDetected(otp);
        if (!fromMessageReceiver) {
            sendButton.performClick();
        }
    }

    @Override
    public void setupReferralView(boolean validReferral, String referralCode) {
        // An invalid referral leaves the referral view untouched.
        if (!validReferral) {
            return;
        }

        if (TextUtils.isEmpty(referralCode)) {
            // With no code yet, the link handler is initialised first and the same arguments are
            // applied in its callback. For example, validReferral true with code "" reaches
            // applyReferralCode, which only hides the view when referrals are hidden and otherwise
            // does nothing.
            ReferralLinkHandler.initBranch(this, false, () -> onReferralValidated(validReferral, referralCode));
        } else {
            applyReferralCode(validReferral, referralCode);
        }
    }

    public void updateReferralExpanded(boolean visible) {
        userDetailLayout.setReferralExpanded(visible);
    }

    public void onEditStateChanged(boolean enabled) {
    }

    @Override
    public void hideReferralProgress() {
        userDetailLayout.resetReferral();
    }

    @Override
    public void setVerificationDetails(String toolBarTitle) {
        setToolbarTitleText(toolBarTitle);
    }

    @Override
    public void navigationButtonClickHandler(View view) {
        // Handled by the presenter, and only while the activity is still alive.
        if (selfActivity != null && !isFinishing()) {
            presenter.onBackPressed();
        }
    }

    private void onReferralValidated(boolean validReferral, String referralCode) {
        applyReferralCode(validReferral, referralCode);
    }

    public final void applyReferralCode(boolean validReferral, String referralCode) {
        // A hidden-referral setting wins over any valid code: the view is hidden and no code is
        // filled in.
        if (validReferral && CacheManager.getInstance().isReferralHidden()) {
            userDetailLayout.hideReferralView();
        } else {
            // The code is filled in, the layout state is cleared, and the presenter is told, but
            // only for a valid and non-blank code.
            if (validReferral && !StringUtils4.isNullOrEmpty(referralCode)) {
                userDetailLayout.setReferralCode(referralCode);
                userDetailLayout.clearReferralState();
                presenter.onReferralCodeApplied(referralCode);
            }
        }
    }

    public final void init() {
        // The OTP edit text belongs to the verification card, so the card has to be found first.
        otpVerificationView = findViewById(R.id.otp_verification_card);
        otpEditText = otpVerificationView.getEditText();
        bottomStringView = findViewById(R.id.bottom_string);
        userDetailLayout = findViewById(R.id.user_detail_layout);
        sendButton = findViewById(R.id.btn_send);
        userDetailLayout.setScreenName(getSource());
        bindListeners();
    }

    public void finishWithSuccess() {
        dismissProgressDialog();
        // The stored access token is cleared before returning RESULT_OK, and this result carries
        // no data intent.
        ApiHeaders.clearAccessToken();
        AppUtils2.hideSoftKeyboard(this);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** After the server takes the changed number, the screen closes with success. */
    @Override
    public void refreshUserDetails() {
        finishWithSuccess();
    }

    @Override
    public void startTimer() {
        otpVerificationView.startCountdown();
    }

    @Override
    public void showNameError() {
        userDetailLayout.markNameInvalid();
    }

    @Override
    public void showEmailError() {
        userDetailLayout.markEmailInvalid();
    }

    @Override
    public void showEmptyOtpError() {
        // The field is flagged, a message is shown, and focus moves back to the OTP input.
        otpEditText.setInvalid(true);
        showSnackbarRes(R.string.please_enter_otp);
        otpEditText.requestFocus();
    }

    @Override
    public void onOtpReceived(String otp) {
        presenter.onOtpReceived(otp);
    }

    public void onDisableRequested() {
    }

    /**
     * Also reached through setOtpInputEnabled, so every OTP request ends by dismissing the progress dialog.
     */
    public void onRequestCompleted() {
        dismissProgressDialog();
        otpRequested = true;
    }

    @Override
    public void setOtpInputEnabled(boolean enable) {
        // A false value does not disable the input; it leaves the field as it was and only closes
        // the request.
        onRequestCompleted();
        if (otpVerificationView != null && enable) {
            otpVerificationView.enableEdit();
        }
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public void setConfig(OTPVerificationConfig verificationConfig, String countryCode) {
        // The bottom text is set up first, so setNewUserMode can still hide it afterwards.
        MessageHelper.setupBottomText(this, bottomStringView);
        // Requires verificationConfig.userAuthObj to be non-null.
        showPhoneNumber(verificationConfig.userAuthObj);
        boolean isNewUser = verificationConfig.isNewUser;
        setNewUserMode(isNewUser, verificationConfig.userAuthObj);
        // Runs after setNewUserMode, so for a new user the prefilled fields are already visible.
        prefillDetails(verificationConfig.user, verificationConfig.trueProfile, isNewUser, verificationConfig.isVerifiedViaTrueCaller);
    }

    @Override
    public void setUser(User userAuthObj) {
        setNewUserMode(false, userAuthObj);
        // Existing-user mode, with the phone number and its edit option hidden.
        otpVerificationView.hideMobileAndEdit();
    }

    public final void setNewUserMode(boolean isNewUser, User userAuthObj) {
        // Existing user: the detail fields and bottom text are hidden, and the button reads
        // "submit" at wrap-content width. New user: the button reads "create account" at full
        // width.
        if (!isNewUser) {
            userDetailLayout.setVisibility(View.GONE);
            bottomStringView.setVisibility(View.GONE);
            sendButton.setText(R.string.submit);
            ViewGroup.LayoutParams layoutParams = sendButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            sendButton.setLayoutParams(layoutParams);
        } else {
            sendButton.setText(R.string.create_account);
            userDetailLayout.setVisibility(View.VISIBLE);
            // The bottom text shows only while gdprConsentTaken is null, which means no consent
            // question has been raised for this user.
            bottomStringView.setVisibility(userAuthObj.gdprConsentTaken == null ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams layoutParams = sendButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            sendButton.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onSmsRetrieverError(Exception e) {
    }

    public void onSmsRetrievalFailed(Intent message) {
        DebugLogger2.debug("Failed to receive the sms from google sms retriever.");
    }

    public final void startSmsRetrieval() {
        // Requires smsRetriever to be set, so it is called only from initSmsRetriever right after
        // the helper is built.
        smsRetriever.startListening(this);
        presenter.onSmsRetrieverStarted();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The keyboard is hidden on any key press, before normal key handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils2.hideKeyboard(otpEditText);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (otpRequested) {
            otpRequested = false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown timer, stops the SMS retriever if one was created, and stops the
        // presenter, all before the base teardown.
        otpVerificationView.cancelTimer();
        if (smsRetriever != null) {
            smsRetriever.stopListening();
        }
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }

    public void prefillDetails(User user, TrueProfile trueProfile, boolean isNewUser, boolean isVerifiedViaTrueCaller) {
        if (isNewUser && user != null) {
            userDetailLayout.setName(user.name);
            userDetailLayout.setEmail(user.email);
        }
        // The TrueProfile is applied second, so its name replaces one taken from the user object.
        // The email is replaced only when the profile has a non-empty one.
        if (isVerifiedViaTrueCaller && trueProfile != null) {
            // A missing first or last name is left out of the prefilled name.
            userDetailLayout.setName((StringUtils4.nullToEmpty(trueProfile.firstName) + " "
                    + StringUtils4.nullToEmpty(trueProfile.lastName)).trim());
            if (!TextUtils.isEmpty(trueProfile.email)) {
                userDetailLayout.setEmail(trueProfile.email);
            }
        }
    }

    @Override
    public void showPaymentMethodVerified(UserPaymentMethod paymentMethod) {
        Intent intent = new Intent();
        // The verified method goes back with RESULT_OK under "user_payment_method".
        intent.putExtra("user_payment_method", paymentMethod);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setupView(boolean showResend, int resendTime, int otpLength, boolean isVoiceEnabled,
                               boolean expandOptions, TryOtherOptionModel optionModel) {
        // The action listener is attached after configuring. When expandOptions is set, the other
        // options open at once.
        otpVerificationView.configure(showResend, resendTime, otpLength, optionModel);
        otpVerificationView.setActionListener(otpActionListener);
        if (expandOptions) {
            otpVerificationView.expandOtherOptions();
        }
    }

    /** After a refused code the progress ends and the input is emptied for another try. */
    @Override
    public void resetOtpView() {
        dismissProgressDialog();
        otpVerificationView.clearOtp();
    }

    @Override
    public void onUserVerified(User user, boolean isNewUser, UserAnalyticsData analyticsData) {
        Intent intent = new Intent();
        // The caller receives the verified user and analytics data with RESULT_OK.
        intent.putExtra("user", user);
        intent.putExtra("user_analytics_data", analyticsData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Hands the entered details back to the caller as a cancelled result
    @Override
    public void goBack() {
        Intent intent = new Intent();
        // Fields left empty on screen are copied exactly as getName, getEmail and getReferralCode
        // return them.
        BaseUser user = new User();
        user.name = userDetailLayout.getName();
        user.email = userDetailLayout.getEmail();
        user.referralCode = userDetailLayout.getReferralCode();
        intent.putExtra("user", user);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the presenter calls a finishing
        // method such as goBack.
        presenter.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        AppUtils2.hideSoftKeyboard(selfActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request 1001 closes this screen with RESULT_OK and no data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 1027) {
            // A missing data intent or a missing "qr_scan_response" leaves the referral state
            // unchanged.
            if (data == null) {
                return;
            }
            SignupReferralResponse response =
                    data.getParcelableExtra("qr_scan_response");
            boolean usedForCredits = data.getBooleanExtra("isQrScan",
                    false);
            if (response == null) {
                return;
            }
            userDetailLayout.setReferralCode(response.getCode());
            userDetailLayout.resetReferral();
            // The referral section is expanded only when the scanned code is valid. The "isQrScan"
            // flag defaults to false when absent.
            userDetailLayout.setReferralExpanded(response.isValid());
            presenter.onQrScanResult(response, usedForCredits);
        }
    }

    @Override
    public void showProgressDialog(String message, boolean enableBackButton) {
        super.showProgressDialog(message, enableBackButton);
        // Progress dialogs on this screen can never be cancelled, whatever enableBackButton says.
        setDialogCancelable(false);
    }
}
