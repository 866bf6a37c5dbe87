/*
 * A custom layout that shows an OTP entry screen and hands user actions and SMS-detected codes to
 * a presenter. The presenter is chosen by the mode in the OtpVerificationModel. setup must run
 * before any click, text change or detach, because those paths call the presenter without a null
 * check. startTimer runs a CountDownTimer that keeps the countdown label current and tells the
 * presenter when time runs out; setLoading and detaching cancel it. When AbConfigManager reports
 * the SMS retriever enabled, an SmsRetrieverHelper passes received messages to the presenter.
 */
package com.lormevan.consumer.auth.views;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.model.OtpVerificationModel;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.auth.presenters.PhoneChangeOtpVerificationPresenter;
import com.lormevan.consumer.auth.presenters.SignInOtpVerificationPresenter;
import com.lormevan.consumer.auth.presenters.SignUpOtpVerificationPresenter;
import com.lormevan.consumer.ui.view.CustomEditTextLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.PinView;

import unnamed.AbConfigManager;
import unnamed.OtpAnalyticsTracker;
import unnamed.OtpVerificationContract;
import unnamed.Logger2;
import unnamed.OtpActionListener;
import unnamed.SignupCompletionListener;
import unnamed.SmsRetrieverClient;
import unnamed.SmsRetrieverHelper;
import unnamed.TryOtherOptionView;

public class OtpVerificationUnitView extends OyoConstraintLayout implements View.OnClickListener,
        TryOtherOptionView, SmsRetrieverHelper.Listener {

    public BaseActivity activity;
    public OtpVerificationContract presenter;
    public OyoTextView headingView;
    public OyoTextView timerView;
    public OyoTextView subheadingView;
    public OyoTextView phoneNoView;
    public OyoTextView editButton;
    public PinView otpView;
    public OyoTextView resendView;
    public OyoTextView tryOtherOptionsView;


    /**
     * The countdown in progress; null before the first start and after setLoading.
     */
    public CountDownTimer countDownTimer;
    public SmsRetrieverHelper otpDetector;



    public int minutes;
    public int seconds;
    /**
     * Whole-second value last written to the label, so the 100 ms ticks rewrite the text only when
     * the shown second changes.
     */
    public int lastTickSeconds = 0;
    /**
     * Code length at which the text watcher submits automatically.
     */
    public int otpLength = 4;


    public OtpVerificationUnitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpVerificationUnitView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {

        // activity is later used for progress dialogs, snackbars and the SMS helpers, so any other
        // context is rejected before inflating.
        if (!(context instanceof BaseActivity))
            throw new IllegalArgumentException("context should be instance of Base Activity");

        activity = (BaseActivity) context;

        // attachToRoot is true, so the inflated children sit directly in this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.otp_verification_unit_view, this, true);
        headingView = findViewById(R.id.tv_heading);
        timerView = findViewById(R.id.tv_timer);
        subheadingView = findViewById(R.id.tv_subheading);
        phoneNoView = findViewById(R.id.tv_phone_no);
        editButton = findViewById(R.id.edit_btn);
        otpView = findViewById(R.id.pv_otp_view);
        resendView = findViewById(R.id.tv_resend_code);
        tryOtherOptionsView = findViewById(R.id.tv_try_other_options);
        setupListeners();
    }

    public final void setupListeners() {
        editButton.setOnClickListener(this);
        resendView.setOnClickListener(this);
        tryOtherOptionsView.setOnClickListener(this);
        otpView.addTextChangedListener(new CustomEditTextLayout.TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit automatically once the full OTP has been entered
                if (s.length() == otpLength) {
                    submitOtp();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_btn:
                presenter.onChangeNumberClicked();
                break;
            case R.id.tv_resend_code:
                presenter.onResendOtpClicked();
                break;
            case R.id.tv_try_other_options:
                presenter.onTryOtherOptionClicked();
                break;
        }
    }

    public void startTimerFromPresenter() {
        // The presenter supplies the remaining time in seconds.
        startTimer(presenter.getRemainingOtpTime());
    }

    public final void startTimer(int timerDuration) {
        // Cancels any earlier timer before replacing the reference.
        cancelTimer();
        // A one-element array lets the anonymous timer write the label text.
        final String[] timerVal = {""};
        // Seconds become milliseconds, so 30 gives 30000 ms, ticking every 100 ms.
        countDownTimer = new CountDownTimer(timerDuration * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                float seconds = millisUntilFinished / 1000.0F;
                // Only refresh the label when the displayed second changes
                if (Math.round(seconds) != lastTickSeconds) {
                    lastTickSeconds = Math.round(seconds);
                    minutes = lastTickSeconds / 60;
                    OtpVerificationUnitView.this.seconds = lastTickSeconds % 60;
                    timerVal[0] = " " + minutes + ":" + (OtpVerificationUnitView.this.seconds < 10
                            ? "0" + OtpVerificationUnitView.this.seconds
                            : OtpVerificationUnitView.this.seconds) + "s";
                    timerView.setText(timerVal[0]);
                }
            }

            @Override
            public void onFinish() {
                // On expiry the presenter decides what the view shows next.
                presenter.onTimerExpired();
            }
        }.start();
    }

    public void setup(OtpVerificationModel otpVerificationModel) {
        // Mode 0 builds a sign-in presenter and mode 1 a sign-up presenter; they differ in the
        // tracker's boolean flag. Mode 2 builds a phone-change presenter with no tracker. Any
        // other mode leaves presenter as it was, which is null on a first call.
        switch (otpVerificationModel.getMode()) {
            case 0:
                presenter = new SignInOtpVerificationPresenter(otpVerificationModel, this, new SmsRetrieverClient(activity), "otp bottom sheet", new OtpAnalyticsTracker(false, "otp bottom sheet"));
                break;

            case 1:
                presenter = new SignUpOtpVerificationPresenter(otpVerificationModel, this, new SmsRetrieverClient(activity), "otp bottom sheet", new OtpAnalyticsTracker(true, "otp bottom sheet"));
                break;

            case 2:
                presenter = new PhoneChangeOtpVerificationPresenter(otpVerificationModel, this, new SmsRetrieverClient(activity), "otp bottom sheet");
                break;
        }
        // The presenter is started before hasLoaded, because received SMS text goes straight to
        // it.
        presenter.start();
        hasLoaded();
    }

    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void hideProgress() {
        activity.dismissProgressDialog();
    }

    @Override
    public void showTryOtherOptions(TryOtherOptionModel tryOtherOptionModel) {
        show(tryOtherOptionModel);
    }

    @Override
    public void showEmptyState() {
        resetViews();
    }

    @Override
    public void showMessage(String message) {
        activity.showSnackbar(message);
    }

    @Override
    public void onFailure(Exception e) {

    }

    public void submitOtp() {
        presenter.verifyOtp(otpView.getText().toString());
    }

    public void cancelTimer() {
        // Errors are logged and not rethrown, so callers such as detach still run their later
        // cleanup.
        try {
            if (countDownTimer != null)
                countDownTimer.cancel();
        } catch (Exception | Error e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public void setOtpActionsEnabled(boolean enabled) {
        // Only resend is toggled; the edit and try-other-options buttons stay clickable.
        resendView.setEnabled(enabled);
    }

    public void setOtpVerificationListener(SignupCompletionListener otpVerificationListener) {
        presenter.setNextStepListener(otpVerificationListener);
    }

    public void setOtpViewActionListener(OtpActionListener otpViewActionListener) {
        presenter.setOtpScreen(otpViewActionListener);
    }

    @Override
    public void setupInitialView(String phoneNumber) {
        phoneNoView.setText(phoneNumber);
        resetViews();
    }

    @Override
    public void onDetachedFromWindow() {
        cancelTimer();
        // otpDetector stays null when the retriever flag is off.
        if (otpDetector != null) {
            otpDetector.stopListening();
        }
        presenter.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onOtpDetectionFailed() {
        // Clears the countdown and enables resend, so the user can ask for another code by hand.
        timerView.setText("");
        headingView.setText(R.string.msg_otp_detection_failed);
        setOtpActionsEnabled(true);
    }

    @Override
    public void hasLoaded() {
        if (AbConfigManager.getInstance().isSmsRetrieverEnabled()) {
            otpDetector = new SmsRetrieverHelper(activity);
            otpDetector.startListening(this);
        }
    }

    @Override
    public void onConsentIntent(Intent consentIntent) {
    }

    @Override
    public void onOtpReceived(final String message) {
        presenter.onSmsReceived(message);
    }

    @Override
    public void setLoading() {
        // Cancels any earlier timer before dropping the reference.
        cancelTimer();
        // Dropping the reference makes later cancelTimer calls no-ops until startTimer runs again.
        countDownTimer = null;
        setOtpActionsEnabled(false);
        headingView.setText(R.string.resending_otp);
    }

    public void resetViews() {
        setOtpActionsEnabled(false);
        headingView.setText(R.string.auto_detect_otp_v3);
        subheadingView.setText(R.string.otp_verification_msg_v3);
        // Length 0, so the text watcher does not submit.
        otpView.setText("");
    }

    @Override
    public void setText(String message) {
        otpView.setText(message);
    }

    @Override
    public void onRetry() {
        // Marks the entered code invalid and puts focus back for re-entry.
        otpView.setInvalid(true);
        otpView.requestFocus();
    }

    @Override
    public void show(TryOtherOptionModel tryOtherOptionModel) {
        // A null model hides the option. A non-null model only updates the text and leaves the
        // current visibility unchanged.
        if (tryOtherOptionModel == null) {
            tryOtherOptionsView.setVisibility(GONE);
        } else {
            tryOtherOptionsView.setText(tryOtherOptionModel.getTryOtherOptionText());
        }
    }
}
