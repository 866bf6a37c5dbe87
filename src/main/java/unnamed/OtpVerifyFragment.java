/*
 * Runs the OTP entry screen of sign-up and login. onActivityCreated reads an OTPVerificationConfig
 * from the arguments and builds an OTPVerifyPresenter with this fragment as its view. It then
 * binds views, may start SMS retrieval and calls presenter.start(). User actions such as submit,
 * resend, call, WhatsApp and the referral apply, scan and remove actions go to the presenter. The
 * presenter calls back through the OtpVerifyView methods to lay out the screen, show errors or
 * finish. On success the user goes to the SignupCompletionListener and the screen pops itself.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.auth.presenters.OTPVerifyPresenter;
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

/**
 * OTP verification screen.
 */
public class OtpVerifyFragment extends BaseScreenFragment
        implements View.OnClickListener, OtpVerifyView, SmsRetrieverHelper.Callback {

    /**
     * Shown or made invisible by showOtpLayout; INVISIBLE keeps its space in the layout.
     */
    public View viewLayout;

    public OyoEditText editText;
    public ScrollView scrollView;
    public OyoTextView bottomStringView;
    public UserDetailLayout userDetailLayout;
    public OyoTextView sendButton;

    public OtpVerificationView otpVerificationView;
    public LinearLayout submitContainer;
    public LinearLayout signUpContainer;
    /**
     * Set by onAwaitingResult and cleared on the next onResume.
     */
    public boolean pendingResume = false;
    /**
     * Makes the scroll-and-focus in onOtpChanged happen at most once. scrollToOtp also sets it, so
     * a later OTP change does not scroll again.
     */
    public boolean focusRequested;
    /**
     * Stays null unless the SMS retriever flag is on, which is why onDestroy checks it.
     */
    public SmsRetrieverHelper smsRetrieverHelper;
    public OtpPresenter presenter;
    /**
     * Set only through setListener. It is held on this instance and not in the argument bundle.
     */
    public SignupCompletionListener completionListener;

    /**
     * The config goes into the arguments under "otp_verification_config", the same key
     * onActivityCreated reads it back with.
     */
    public static OtpVerifyFragment newInstance(OTPVerificationConfig config,
            SignupCompletionListener signupCompletionListener) {
        OtpVerifyFragment fragment = new OtpVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("otp_verification_config", config);
        fragment.setArguments(bundle);
        fragment.setListener(signupCompletionListener);
        return fragment;
    }

    /**
     * Appends an empty view as tall as the send button, with 15dp above and below, to the end of
     * the sign-up container. getHeight is 0 before layout, so this must run through
     * postSpacerView.
     */
    private void addSpacerView() {
        int buttonHeight = sendButton.getHeight();
        View view = new View(baseActivity);
        int margin = AppUtils2.dpToPx(15.0f);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
        signUpContainer.addView(view, layoutParams);
    }

    /**
     * Forwards each OTP view action to the presenter, except onOtpChanged, which only handles
     * scrolling and focus.
     */
    public OtpActionListener actionListener = new OtpActionListener() {
        @Override
        public void onResendClicked() {
            presenter.resendOtp();
        }

        @Override
        public void onCallClicked() {
            presenter.requestOtpOnCall();
        }

        @Override
        public void onWhatsappClicked() {
            presenter.requestOtpOnWhatsapp();
        }

        @Override
        public void onTryOtherOptions() {
            presenter.showOtherOptions();
        }

        @Override
        public void onOtpChanged(String message) {
            // Only the first change scrolls to the bottom and focuses the OTP field. Later changes
            // do nothing here.
            if (!focusRequested) {
                scrollToBottom();
                focusRequested = true;
                editText.requestFocus();
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    private void onSubmitClicked(View v) {
        submitDetails();
    }

    /**
     * Returning false does not consume the touch, so the view still gets its usual click and
     * scroll handling.
     */
    private boolean onTouchHideKeyboard(View v, MotionEvent event) {
        AppUtils2.hideSoftKeyboard(getActivity());
        return false;
    }

    /**
     * Walks the view tree depth-first. Every view that is not an EditText, ViewGroups included,
     * hides the keyboard on touch. EditTexts are skipped so tapping a field does not close the
     * keyboard it opens.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void attachTouchListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> onTouchHideKeyboard(v, event));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }

    /**
     * The consent view appears only when questions are present. The bottom text is then hidden so
     * the two are not shown together.
     */
    public final void showConsentIfNeeded(ArrayList<GdprQuestion> consentQuestions, User userAuthObj) {
        if (consentQuestions != null) {
            showConsentView(consentQuestions, userAuthObj);
            bottomStringView.setVisibility(View.GONE);
        }
    }

    public final void showConsentView(ArrayList<GdprQuestion> consentQuestions, User userAuthObj) {
        // Sets the consent flag to a non-null FALSE before any answer arrives. updateSignUpUi
        // shows the bottom text only while this flag is null.
        userAuthObj.gdprConsentTaken = Boolean.FALSE;
        ConsentCustomView consentView = findViewSafe(R.id.consent_view_new_user);
        consentView.load(baseActivity, false, getScreenName());
        consentView.setVisibility(View.VISIBLE);
        // Answers given in the consent view are written back onto the same User object.
        consentView.showQuestions(consentQuestions, (allowEmails, allowCalls) -> setGdprConsent(userAuthObj,
                allowEmails, allowCalls));
        new AnalyticsTracker3(getScreenName()).track("Consent Bottom View");
    }

    // Only the first consent answer is stored on the user.
    public static void setGdprConsent(User auth, boolean emailConsent, boolean callConsent) {
        auth.gdprConsentTaken = emailConsent;
    }

    /**
     * Clears the stored access token before leaving, so an aborted verification leaves no token
     * behind.
     */
    public void onVerificationAborted() {
        baseActivity.dismissProgressDialog();
        ApiHeaders.clearAccessToken();
        AppUtils2.hideSoftKeyboard(baseActivity);
        onBackPressed();
    }

    public void onAwaitingResult() {
        baseActivity.dismissProgressDialog();
        pendingResume = true;
    }

    /**
     * Fills the bottom text and phone number, shows the new-user or existing-user layout, then
     * prefills the name and email fields.
     */
    @Override
    public void setupViews(OTPVerificationConfig otpVerificationConfig, String phone) {
        MessageHelper.bindBottomText(baseActivity, bottomStringView);
        User userAuthObj = otpVerificationConfig.userAuthObj;
        setCountryAndPhone(userAuthObj);
        boolean isNewUser = otpVerificationConfig.isNewUser;
        updateSignUpUi(isNewUser, userAuthObj);
        prefillProfile(otpVerificationConfig.user, otpVerificationConfig.trueProfile,
                isNewUser,
                otpVerificationConfig.isVerifiedViaTrueCaller);
    }

    @Override
    public void onReferralApplied() {
        userDetailLayout.showReferralApplied();
    }

    /**
     * Does nothing when referral is off. With an empty code, Branch is set up first and its
     * callback runs applyReferralCode with the same arguments. A non-empty code is applied at
     * once.
     */
    @Override
    public void handleReferral(boolean isReferralAvailable, String referralCode) {
        if (!isReferralAvailable) {
            return;
        }

        if (TextUtils.isEmpty(referralCode)) {
            ReferralLinkHandler.initBranch(baseActivity, false, () -> applyReferralDeferred(
                    isReferralAvailable, referralCode));
        } else {
            applyReferralCode(isReferralAvailable, referralCode);
        }
    }

    /**
     * Writes the received code into both the edit text and the OTP view. Unless only SMS-based
     * verification is set, it clicks the send button, which submits through onSubmitClicked and
     * submitDetails.
     */
    @Override
    public void onOtpReceived(boolean onlySmsBasedVerification, String referralCode) {
        editText.setText(referralCode);
        otpVerificationView.setOtp(referralCode);
        if (!onlySmsBasedVerification) {
            sendButton.performClick();
        }
    }

    public boolean shouldHandleBackPress() {
        return true;
    }

    public void showMessage(int resId) {
        baseActivity.showSnackbar(ResourceUtils.getString(resId));
    }

    private void applyReferralDeferred(boolean referralFlowEnabled, String referralCode) {
        applyReferralCode(referralFlowEnabled, referralCode);
    }

    @Override
    public void onSmsRetrievalFailed(Intent intent) {
        DebugLogger2.debug("Failed to receive the sms from google sms retriever.");
    }

    @Override
    public void showNameError() {
        userDetailLayout.markNameInvalid();
    }

    public void navigateBack() {
        presenter.onBackPressed();
    }

    public void expandReferralView(boolean flag) {
        userDetailLayout.setReferralExpanded(flag);
    }

    /**
     * The listener gets the result before the verifying flag is cleared. onBackPressed then also
     * notifies the presenter through the overridden method.
     */
    @Override
    public void onVerificationSuccess(User user, boolean fullLogin, UserAnalyticsData userAnalyticsData) {
        completionListener.onSignupComplete(user, fullLogin, userAnalyticsData);
        presenter.setVerifying(false);
        onBackPressed();
    }

    public void updateTitle(String mobile) {
        setToolbarTitle(mobile);
    }

    @Override
    public void resetOtpView() {
        showOtpLayout(true);
        otpVerificationView.clearOtp();
    }

    /**
     * With force true, the countdown is cancelled and restarted and the layout is shown. With
     * false, the layout is made invisible and the timer is left as is.
     */
    public void showOtpLayout(boolean force) {
        if (force) {
            otpVerificationView.cancelTimer();
            startOtpTimer();
        }
        viewLayout.setVisibility(force ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void startOtpTimer() {
        otpVerificationView.startCountdown();
    }

    /**
     * Configures the OTP view and wires its actions. When not SMS-only, the submit container moves
     * into the scrolling sign-up container. When SMS-only, it stays in the outer frame, gets a
     * gradient background, and a spacer is added after layout.
     */
    @Override
    public void initOtpView(boolean onlySmsBasedVerification,
            int otpDigitCount,
            int timerInterval,
            boolean smsRetrieverEnabled,
            boolean freezeWhatsapp,
            TryOtherOptionModel tryOtherOptions) {
        otpVerificationView.configure(onlySmsBasedVerification, otpDigitCount, timerInterval,
                tryOtherOptions);
        otpVerificationView.setActionListener(actionListener);
        if (freezeWhatsapp) otpVerificationView.hideOtpView();
        if (!onlySmsBasedVerification) {
            moveSubmitButton();
        } else {
            postSpacerView();
            setSubmitGradientBackground();
        }
    }

    @Override
    public void onPaymentMethodSelected(UserPaymentMethod userPaymentMethod) {

    }

    @Override
    public void showEmptyOtpError() {
        // Marks the field invalid, shows a snackbar message, then puts focus back on the field.
        editText.setInvalid(true);
        showMessage(R.string.please_enter_otp);
        editText.requestFocus();
    }

    public void showLoader(boolean force) {

    }

    @Override
    public void showExistingUserView(User user) {
        // Switches to the existing-user layout, which hides the detail form and bottom text, and
        // shows the OTP input.
        updateSignUpUi(false, user);
        otpVerificationView.showOtpInput();
    }

    @Override
    public void scrollToOtp() {
        scrollToBottom();
        focusRequested = true;
    }

    public void onSmsRetrieverError(Exception e) {

    }

    @Override
    public void closeScreen() {
        // Returns early when there is no host activity, so the keyboard call and back press are
        // skipped.
        if (baseActivity == null) {
            return;
        }

        AppUtils2.hideSoftKeyboard(this.baseActivity);
        this.baseActivity.onBackPressed();
    }

    @Override
    public void onReferralInvalid() {
        userDetailLayout.showReferralInvalid();
    }

    public void submitOtp(String mobile) {
        presenter.onOtpSubmitted(mobile);
    }

    public final void postSpacerView() {
        sendButton.post(() -> addSpacerView());
    }

    /**
     * The container is removed from its frame first, because addView throws if the child already
     * has a parent.
     */
    public final void moveSubmitButton() {
        ((FrameLayout) findViewSafe(R.id.layout_container)).removeView(submitContainer);
        signUpContainer.addView(submitContainer);

    }

    public final void setupListeners() {
        sendButton.setOnClickListener(this::onSubmitClicked);

        // Referral actions from the detail layout. Apply and scan go to the presenter; cancel and
        // remove hide the input.
        userDetailLayout.setSignupReferralViewListener(new SignupReferralView.ReferralViewListener() {
            @Override
            public void onApplyRequested() {
                // The code is read before the progress state is shown, then sent to the presenter
                // for validation.
                final String referralCode = userDetailLayout.getReferralCode();
                userDetailLayout.showReferralProgress();
                AppUtils2.hideKeyboard(editText);
                presenter.validateReferralCode(referralCode);
            }

            @Override
            public void onSubmitStart() {
            }

            public void onCancelClicked() {
                userDetailLayout.hideReferralInput();
            }

            @Override
            public void onScanRequested() {
                presenter.openQrScanner();
            }

            @Override
            public void onRemoveRequested() {
                // Hides the input, then tells the presenter to drop the referral code.
                userDetailLayout.hideReferralInput();
                presenter.removeReferralCode();
            }
        });
    }

    public final void setListener(SignupCompletionListener listener) {
        this.completionListener = listener;
    }

    public final void setCountryAndPhone(User userAuthObj) {
        otpVerificationView.setPhoneNumber(userAuthObj.countryCode, userAuthObj.phone);
    }

    /**
     * Does nothing when the fragment is not active. Otherwise it records the submit, hides the
     * keyboard, and passes the OTP text with the email, name and referral code to the presenter.
     */
    public final void submitDetails() {
        if (isNotActive()) return;
        presenter.trackSubmit();
        AppUtils2.hideKeyboard(editText);
        UserEnteredDetails userEnteredDetails = new UserEnteredDetails(userDetailLayout.getEmail(),
                userDetailLayout.getName(), userDetailLayout.getReferralCode());

        presenter.verifyOtp(editText.getText().toString(), userEnteredDetails);
    }

    public final void startSmsRetriever() {
        // This fragment is registered as the helper's callback before the presenter starts
        // retrieval.
        smsRetrieverHelper.register(this);
        presenter.startSmsRetriever();
    }

    public final void initSmsRetriever() {
        // The helper is created only when the A/B flag is on. Otherwise smsRetrieverHelper stays
        // null and retrieval never starts.
        if (AbConfigManager.getInstance().isSmsRetrieverEnabled()) {
            smsRetrieverHelper = new SmsRetrieverHelper(baseActivity);
            startSmsRetriever();
        }
    }

    /**
     * Available with a referral already applied in the cache: the section is hidden. Available
     * with code "ABC": the code is prefilled and reported to the presenter. Not available, or an
     * empty code: nothing changes.
     */
    public final void applyReferralCode(boolean isReferralAvailable, String referralCode) {
        if (isReferralAvailable && CacheManager.getInstance().hasAppliedReferral()) {
            userDetailLayout.hideReferralSection();
        } else {
            if (!(isReferralAvailable && !StringUtils4.isEmpty(referralCode))) {
                return;
            }

            userDetailLayout.setReferralCode(referralCode);
            userDetailLayout.showReferralPrefilled();
            presenter.onReferralCodePrefilled(referralCode);
        }
    }

    /**
     * otpVerificationView must be found before editText, which comes from it. setupListeners runs
     * last because it uses sendButton and userDetailLayout.
     */
    public final void bindViews() {
        initToolbar();
        otpVerificationView = findViewSafe(R.id.otp_verification_card);
        editText = otpVerificationView.getEditText();
        scrollView = findViewSafe(R.id.scroll_sign_up);
        bottomStringView = findViewSafe(R.id.bottom_string);
        userDetailLayout = findViewSafe(R.id.user_detail_layout);
        sendButton = findViewSafe(R.id.btn_send);
        viewLayout = findViewSafe(R.id.view_layout);
        submitContainer = findViewSafe(R.id.layout_container_submit);
        signUpContainer = findViewSafe(R.id.layout_container_sign_up);
        userDetailLayout.setScreenName(getScreenName());
        setupListeners();
    }

    public final void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Saved sign-up data fills the fields first for new users. Truecaller data comes after it and
     * overwrites the name, and the email too when the Truecaller email is non-empty.
     */
    public void prefillProfile(User currentSignupData,
            TrueProfile trueProfile,
            boolean isNewUser,
            boolean isVerifiedViaTrueCaller) {

        if (isNewUser && currentSignupData != null) {
            userDetailLayout.setName(currentSignupData.name);
            userDetailLayout.setEmail(currentSignupData.email);
        }

        if (isVerifiedViaTrueCaller && trueProfile != null) {
            // A missing first or last name is left out of the prefilled name.
            userDetailLayout.setName((StringUtils4.nullToEmpty(trueProfile.firstName) + " "
                    + StringUtils4.nullToEmpty(trueProfile.lastName)).trim());
            // An empty Truecaller email keeps any email already filled in.
            if (!TextUtils.isEmpty(trueProfile.email)) {
                userDetailLayout.setEmail(trueProfile.email);
            }
        }
    }

    /**
     * Existing users get no detail form and a wrap-content "submit" button. New users get the form
     * and a full-width "create account" button, with the bottom text shown only while
     * gdprConsentTaken is null.
     */
    public final void updateSignUpUi(boolean isNewUser, User userAuthObj) {
        if (!isNewUser) {
            userDetailLayout.setVisibility(View.GONE);
            bottomStringView.setVisibility(View.GONE);
            sendButton.setText(R.string.submit);
            final ViewGroup.LayoutParams layoutParams = sendButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            sendButton.setLayoutParams(layoutParams);
        } else {
            sendButton.setText(R.string.create_account);
            userDetailLayout.setVisibility(View.VISIBLE);
            bottomStringView.setVisibility(userAuthObj.gdprConsentTaken == null ? View.VISIBLE : View.GONE);
            final ViewGroup.LayoutParams layoutParams = sendButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            sendButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * A two-color gradient drawn bottom to top, from white to the semi-transparent white, behind
     * the submit container.
     */
    public final void setSubmitGradientBackground() {
        final int colors[] = {
                ResourceUtils.getColor(getContext(), R.color.white),
                ResourceUtils.getColor(getContext(), R.color.white_with_opacity_54),
        };
        final GradientDrawable drawable =
                DrawableUtils.createGradientDrawable(colors, GradientDrawable.Orientation.BOTTOM_TOP);
        submitContainer.setBackground(drawable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp_verify, container, false);
    }

    /**
     * The presenter must exist before initSmsRetriever, which calls it. bindViews must run before
     * showConsentIfNeeded, which uses bottomStringView. presenter.start() runs last, once the
     * views and listeners are ready.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        OTPVerificationConfig otpVerificationConfig = getArguments().getParcelable(
                "otp_verification_config");

        if (otpVerificationConfig != null) {
            // The config's amount is set to -1.0 before the presenter receives it.
            otpVerificationConfig.amount = -1.0;
        }

        presenter = new OTPVerifyPresenter(this, new SmsRetrieverClient(baseActivity),
                otpVerificationConfig);
        bindViews();
        initSmsRetriever();
        showConsentIfNeeded(otpVerificationConfig.consentQuestions, otpVerificationConfig.userAuthObj);
        presenter.start();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Installs the keyboard-hiding touch listeners across the whole inflated tree once it
        // exists.
        attachTouchListeners(view);
    }

    /**
     * Handles a QR scan result. With no data or no "qr_scan_response" extra nothing happens.
     * Otherwise the scanned code is shown as applied and passed to the presenter with the
     * "isQrScan" flag, which defaults to false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        SignupReferralResponse response = data.getParcelableExtra("qr_scan_response");
        boolean isQrScan = data.getBooleanExtra("isQrScan", false);

        if (response == null) {
            return;
        }

        userDetailLayout.setReferralCode(response.getCode());
        userDetailLayout.showReferralApplied();
        presenter.onQrScanResult(response, isQrScan);
    }

    @Override
    public void onDestroy() {
        // Each member is null-checked, since the fragment can be destroyed before
        // onActivityCreated sets them.
        if (otpVerificationView != null) {
            otpVerificationView.cancelTimer();
        }
        if (smsRetrieverHelper != null) {
            smsRetrieverHelper.unregister();
        }
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResume) {
            pendingResume = false;
        }
    }

    @Override
    public void onStop() {
        // Before stopping, the presenter receives the detail layout state, the OTP view state and
        // whether the send button is enabled.
        presenter.saveViewState(userDetailLayout.getViewState(), otpVerificationView.getViewState(),
                sendButton.isEnabled());
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        // The presenter is told first, then the base class decides the result.
        presenter.onBackPressed();
        return super.onBackPressed();
    }

    @Override
    public String getScreenName() {
        return "Otp verification";
    }
}
