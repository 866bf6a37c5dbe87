/*
 * Shows an OTP entry block: the target number, a countdown line, a pin field, and resend, edit and
 * try-other-options actions. The constructor inflates the layout and wires the listeners;
 * configure then sets the decoration, digit count and timeout and starts a CountDownTimer kept in
 * the timer field. The timer rewrites the timer text once a second and, on finish, reports a
 * timeout and enables resend. Each text change in the pin field runs updateHint, which may forward
 * the code to the OtpActionListener, and then notifies the OtpListener. showOtpDetected and
 * resendOtp stop the running timer, and clicks are routed by view id to the action listener or to
 * resendOtp.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.LayerDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.model.TryOtherOptionModel;
import com.lormevan.consumer.ui.view.CustomEditTextLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.PinView;
import com.lormevan.consumer.ui.view.ViewDecoration;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.LabelDrawable;
import unnamed.Logger2;
import unnamed.OtpActionListener;
import unnamed.ResourceUtils;
import unnamed.SheetDrawable;

/**
 * Otp verification component which handles display of mobile number, timer, otp edittext.
 */
public class OtpVerificationView extends OyoLinearLayout implements View.OnClickListener {
    /**
     * minutes and seconds hold the split of the last shown remaining time; only the countdown tick
     * writes them.
     */
    public int minutes;
    public int seconds;
    /**
     * Rounded remaining seconds last written to the timer text; onTick compares against it so the
     * text changes once per second although ticks arrive every 100 ms.
     */
    public int lastSecond = 0;

    /**
     * Digit count passed to configure; 6 selects six-digit mode, and any other value selects the
     * spaced layout with setShowAsPin(true).
     */
    public int itemCount;
    public TextView mobileNumberText;
    public TextView timerText;
    public View editView;
    public PinView pinView;
    public OyoTextView resendCodeView;
    public OyoTextView tryOtherOptionsView;
    public OyoLinearLayout numberContainer;
    public OyoTextView hintText;
    public OyoTextView infoText;
    /**
     * Set in initViews by casting the constructor context, so the view must be created with a
     * BaseActivity context.
     */
    public BaseActivity activity;
    public FrameLayout mobileContainer;
    public OtpActionListener actionListener;
    /**
     * Countdown length in seconds; configure replaces zero or negative values with 30.
     */
    public int timeoutSeconds;
    /**
     * The running countdown, or the last one started; cancelTimer stops it but leaves the
     * reference in place.
     */
    public CountDownTimer timer;
    /**
     * True only while itemCount is 6; makes updateHint show the hint instead of forwarding an
     * empty code.
     */
    public boolean isSixDigitMode;
    public OtpListener otpListener;

    public FrameLayout pinViewContainer;

    public OtpVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public void showOtpDetected(String otp) {
        // Hides the edit action; enableEdit brings it back.
        editView.setVisibility(View.INVISIBLE);
        timerText.setText(R.string.msg_otp_detected);
        LayerDrawable layerDrawable = DrawableUtils.createIconDrawable(ResourceUtils.getString(R.string.icon_check),
                AppUtils.dpToPx(12), ContextCompat.getColor(getContext(), R.color.white),
                AppUtils.dpToPx(18), LabelDrawable.DrawMode.WRAP, 1,
                ContextCompat.getColor(getContext(), R.color.selector_green),
                0, 0);
        // The check icon goes on the start side of the timer text, next to the detected message.
        timerText.setCompoundDrawablesWithIntrinsicBounds(layerDrawable, null, null, null);
        // Goes through the pin field's text watcher, so updateHint forwards this code to
        // onOtpChanged and the OtpListener is notified.
        pinView.setText(otp);
        // Stopping the timer keeps onFinish from replacing the detected message and enabling
        // resend; resend keeps its current state.
        cancelTimer();
    }

    public void enableEdit() {
        // Reverses the hide done by showOtpDetected and re-enables the pin field.
        editView.setVisibility(View.VISIBLE);
        pinView.setEnabled(true);
    }

    public void resendOtp() {
        // No countdown is restarted here. The caller must call startCountdown or configure once a
        // new code is sent, or resend stays disabled and the timer text stays on the resending
        // message.
        cancelTimer();
        // Disabled before the listener runs, so a second tap cannot reach resendOtp until resend
        // is enabled again.
        setOtpActionsEnabled(false);
        timerText.setText(R.string.resending_otp);
        if (actionListener != null) {
            actionListener.onResendOtp();
        }
    }

    /**
     * Shows the hint while a six digit otp is still empty, otherwise hides it and passes the otp
     * to the action listener.
     */
    public void updateHint(String otpString) {
        // Outside six-digit mode even an empty string is forwarded, so clearOtp reports "" to
        // onOtpChanged there, while in six-digit mode it only brings back the hint.
        if (isSixDigitMode && TextUtils.isEmpty(otpString)) {
            hintText.setVisibility(VISIBLE);
        } else {
            hintText.setVisibility(GONE);
            if (actionListener != null) {
                actionListener.onOtpChanged(otpString);
            }
        }
    }

    public void startCountdown() {
        // Cancelling the previous timer first keeps only one countdown writing to the timer text.
        cancelTimer();
        setOtpActionsEnabled(false);
        // Total length in milliseconds with a tick every 100 ms; resend stays disabled until
        // onFinish.
        timer = new CountDownTimer(timeoutSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time as fractional seconds; Math.round makes both 64.6 and 65.4 count
                // as 65.
                float secondCur = ((float) millisUntilFinished) / 1000;
                if (Math.round(secondCur) != lastSecond) {
                    lastSecond = Math.round(secondCur);
                    // Example: lastSecond 65 splits into minutes 1 and seconds 5, and the zero
                    // padding below makes the text read 1:05s.
                    minutes = lastSecond / 60;
                    seconds = lastSecond % 60;
                    timerText.setText(ResourceUtils.getFormattedString(R.string.msg_waiting_otp,
                            minutes + ":" + (seconds < 10 ? "0" + seconds : seconds) + "s"));
                }
            }

            @Override
            public void onFinish() {
                // Runs only if the countdown was not cancelled by detection, resend, a new
                // configure or detaching.
                if (actionListener != null) {
                    actionListener.onOtpTimeout();
                }
                timerText.setText(R.string.msg_otp_detection_failed);
                setOtpActionsEnabled(true);
            }
        }.start();
    }

    /**
     * Sets up the decoration, otp length and timeout, then starts the countdown.
     */
    public void configure(boolean showAsBottomSheet, int itemCount, int timeoutSeconds, TryOtherOptionModel tryOtherOptionModel) {
        // Bottom-sheet mode gives this view a 1 dp stroked ripple shape with 6 dp corners and 30
        // dp side margins, and gives the number container and the try-other-options view
        // complementary corner radii; otherwise the decoration is reset through
        // setDecorationParams.
        if (showAsBottomSheet) {
            int radius = AppUtils.dpToPx(6);
            int margin = AppUtils.dpToPx(30);
            ViewDecoration viewDecoration = getViewDecoration();
            viewDecoration.setRippleEnabled(true);
            SheetDrawable sd = viewDecoration.getRippleDrawable();
            sd.setStrokeWidth(AppUtils.dpToPx(1));
            sd.setShapeCornerRadius(radius);
            sd.setStrokeColorList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.bg_window_gray)));

            numberContainer.getViewDecoration().getRippleDrawable().setShapeRadii(radius, radius, 0, 0);

            // Assumes the view already has MarginLayoutParams from its parent; null params or
            // another type make this line throw.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            // Setting the params again is what makes the new margins take effect in a layout pass.
            setLayoutParams(lp);

            tryOtherOptionsView.getViewDecoration().setRippleEnabled(true);
            tryOtherOptionsView.getViewDecoration().getRippleDrawable().setFillColorInt(ResourceUtils.getColor(R.color.bg_window_gray));
            sd = tryOtherOptionsView.getViewDecoration().getRippleDrawable();
            sd.setShapeRadii(0, 0, radius, radius);

        } else {
            setDecorationParams(false, 0, 0);
        }

        this.itemCount = itemCount;
        // Example: a timeout of 0 or -5 becomes 30, and startCountdown below then runs for 30000
        // ms.
        this.timeoutSeconds = timeoutSeconds > 0 ? timeoutSeconds : 30;

        pinView.setItemCount(itemCount);
        // Six digits get no spacing and setShowAsPin(false); other counts get 12 dp spacing and
        // setShowAsPin(true); both use 40 dp items.
        if (this.itemCount == 6) {
            pinView.setItemSpacing(0);
            pinView.setItemSize(AppUtils.dpToPx(40));
            pinView.setShowAsPin(false);
            isSixDigitMode = true;

        } else {
            // Update padding
            pinView.setItemSpacing(AppUtils.dpToPx(12));
            pinView.setItemSize(AppUtils.dpToPx(40));
            pinView.setShowAsPin(true);
            isSixDigitMode = false;
        }
        // Both strings are formatted with the digit count, so they follow itemCount.
        hintText.setText(getContext().getString(R.string.hint_otp, this.itemCount));
        infoText.setText(getContext().getString(R.string.msg_otp, this.itemCount));

        mobileContainer.setVisibility(VISIBLE);
        pinView.setVisibility(VISIBLE);
        final String otp = pinView.getText().toString();
        // Runs the watcher's hint logic on whatever the field already holds, so an existing code
        // is forwarded to onOtpChanged here too.
        updateHint(otp);
        pinViewContainer.setVisibility(VISIBLE);

        // A null model hides the try-other-options action; otherwise the action shows the model's
        // text.
        if (tryOtherOptionModel == null) {
            tryOtherOptionsView.setVisibility(View.GONE);
        } else {
            tryOtherOptionsView.setVisibility(View.VISIBLE);
            tryOtherOptionsView.setText(tryOtherOptionModel.getTryOtherOptionText());
        }
        // Every configure call starts a new timer, replacing any older one.
        startCountdown();
    }

    public void showMobileNumber(String db, String mobile) {
        // Example: an empty prefix with mobile 12345 formats on_number with 12345, while prefix +1
        // formats it with "+1 12345".
        if (TextUtils.isEmpty(db)) {
            mobileNumberText.setText(getContext().getString(R.string.on_number, mobile));
        } else {
            mobileNumberText.setText(getContext().getString(R.string.on_number, db + " " + mobile));
        }
    }

    public OyoEditText getEditText() {
        return pinView;
    }

    public String getViewState() {
        // Text for diagnostics; a null field text appears as the word null.
        return "Otp Entered:" + (pinView.getText() != null ? pinView.getText().toString() : null) + ", Expected otp Digit Count:" + itemCount;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three below are ignored.
        switch (v.getId()) {
            case R.id.edit:
                if (actionListener != null) {
                    actionListener.onEditNumber();
                }
                break;
            case R.id.resend_code:
                resendOtp();
                break;
            case R.id.tv_try_other_options:
                if (actionListener != null) {
                    actionListener.onTryOtherOptions();
                }
                break;

        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the countdown so onFinish cannot call the listener or touch the text after the
        // view leaves the window.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public void setActionListener(OtpActionListener listener) {
        actionListener = listener;
    }

    public void expandOtherOptions() {
        tryOtherOptionsView.setVisibility(VISIBLE);
    }

    public void setOtpActionsEnabled(boolean enabled) {
        // Only the resend action is toggled; edit and try-other-options stay clickable.
        resendCodeView.setEnabled(enabled);
    }

    /**
     * Register a listener for pin view changes.
     */
    public void setOtpListener(OtpListener listener) {
        otpListener = listener;
    }

    public final void initViews(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Throws ClassCastException when the context is not a BaseActivity.
        activity = (BaseActivity) context;
        // Attached to this view as root, so the lookups below find the inflated children.
        layoutInflater.inflate(R.layout.otp_verification_view, this, true);
        mobileNumberText = (TextView) findViewById(R.id.tv_mobile_number);
        timerText = (TextView) findViewById(R.id.timer);
        editView = findViewById(R.id.edit);
        pinView = (PinView) findViewById(R.id.pin_view);
        resendCodeView = (OyoTextView) findViewById(R.id.resend_code);
        numberContainer = (OyoLinearLayout) findViewById(R.id.number_container);
        hintText = (OyoTextView) findViewById(R.id.hint_text);
        infoText = (OyoTextView) findViewById(R.id.info_otp);
        mobileContainer = (FrameLayout) findViewById(R.id.mobile_container);
        pinViewContainer = (FrameLayout) findViewById(R.id.pin_view_container);
        tryOtherOptionsView = (OyoTextView) findViewById(R.id.tv_try_other_options);
        // Resend starts disabled and becomes usable only through onFinish or a direct
        // setOtpActionsEnabled(true) call.
        setOtpActionsEnabled(false);
        setupListeners();
    }

    public final void setupListeners() {
        editView.setOnClickListener(this);
        resendCodeView.setOnClickListener(this);
        tryOtherOptionsView.setOnClickListener(this);
        pinView.addTextChangedListener(new CustomEditTextLayout.TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including setText from showOtpDetected and clearOtp, passes
                // through updateHint before the OtpListener is told.
                updateHint(s.toString());
                if (otpListener == null) {
                    return;
                }
                otpListener.onPinTextChanged();
            }
        });
    }

    public void cancelTimer() {
        try {
            if (null != timer) {
                // The reference is kept, so later calls cancel the same finished or cancelled
                // timer again.
                timer.cancel();
            }
        } catch (Exception | Error e) {
            // Any Exception or Error from cancelling is logged and swallowed, so callers such as
            // onDetachedFromWindow go on.
            Logger2.Companion.logException(e);
        }
    }

    /**
     * OTP verification view is hidden.
     */
    public void hideOtpView() {
        // Children are hidden too, so making this view visible again leaves the pin field, timer
        // and resend hidden; showOtpInput restores only the pin field and its container.
        setVisibility(View.GONE);
        pinView.setVisibility(View.GONE);
        timerText.setVisibility(View.GONE);
        resendCodeView.setVisibility(View.GONE);
    }

    public void hideMobileAndEdit() {
        mobileNumberText.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
    }

    /**
     * Otp detection listener, which is notified on changes.
     */
    public interface OtpListener {
        /**
         * Pin view text has been changed.
         */
        void onPinTextChanged();
    }

    public void releaseResources() {

    }

    public void clearOtp() {
        // Triggers the text watcher; see updateHint for what an empty code does in each mode.
        pinView.setText("");
    }

    public void showOtpInput() {
        // Restores the pin field hidden by hideOtpView, but not the timer or resend.
        pinViewContainer.setVisibility(VISIBLE);
        pinView.setVisibility(VISIBLE);
    }

    // Names the callers use for the methods above.
    public void setOtp(String otp) { showOtpDetected(otp); }

    public void setPhoneNumber(String countryCode, String phone) { showMobileNumber(countryCode, phone); }
}
