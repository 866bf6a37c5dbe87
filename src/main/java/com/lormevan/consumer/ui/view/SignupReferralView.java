/*
 * Manages a referral-code row with an input, an action button and a scan entry. actionState
 * decides what the action button does: submit, apply or remove. Each path tells the
 * ReferralViewListener first, then logs analytics on the background executor using the code read
 * on the UI thread. The host drives the visual states through setEditableState, setAppliedState,
 * setRemovedState and resetState. The first edit after setAppliedState drops the row back to
 * editable, because the text watcher checks codeApplied.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.ReferralEventLogger;
import unnamed.ResourceUtils;

public class SignupReferralView extends OyoLinearLayout implements View.OnClickListener {

    /**
     * The button starts in ACTION_SUBMIT; setEditableState and setAppliedState switch it to APPLY,
     * and setRemovedState switches it to REMOVE.
     */
    private static final int ACTION_APPLY = 1;
    private static final int ACTION_REMOVE = 2;
    private static final int ACTION_SUBMIT = 0;

    public OyoEditText codeEditText;
    public OyoTextView actionButton;
    public OyoTextView scanLabel;
    public OyoLinearLayout referralContainer;
    public LinearLayout scanContainer;
    public SimpleIconView scanIcon;

    public ReferralViewListener referralViewListener;
    /**
     * Kept so setEditableState can restore the hint set through setHint.
     */
    public int hintResId = R.string.enter_code;
    public int actionState = ACTION_SUBMIT;
    /**
     * Set by setAppliedState and cleared by the first text change after it.
     */
    public boolean codeApplied;
    public ReferralEventLogger analyticsTracker;
    public String screenName;

    public SignupReferralView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignupReferralView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final boolean onEditTouched() {
        if (referralViewListener == null) {
            return false;
        }

        referralViewListener.onSubmitStart();
        codeEditText.setOnTouchListener(null);
        return false;
    }

    public final void onReferralContainerClicked() {
        if (referralViewListener == null) {
            return;
        }

        referralViewListener.onSubmitStart();
        // One-shot like the touch path: the container stops listening after the first click.
        referralContainer.setOnClickListener(null);
    }

    public final void onActionClicked() {
        if (referralViewListener == null) {
            return;
        }

        if (actionState == ACTION_APPLY) {
            // The apply button logs with the submitting flag false; requestApply sends true for
            // the same analytics event.
            requestCodeAction(false);
        } else if (actionState == ACTION_REMOVE) {
            // The code is read before the listener, which may clear the field.
            final String code = getReferralCode();
            referralViewListener.onRemoveRequested();
            BackgroundExecutor.getInstance().execute(() -> removeCode(code));
        } else if (actionState == ACTION_SUBMIT) {
            // The code is captured on the UI thread before the background task runs.
            final String code = getReferralCode();
            referralViewListener.onSubmitStart();
            BackgroundExecutor.getInstance().execute(() -> applyCode(code));
        }
    }

    public final void onScanIconClicked() {
        if (referralViewListener == null) {
            return;
        }
        referralViewListener.onScanRequested();
    }

    public void requestApply() {
        requestCodeAction(true);
    }

    public final void requestCodeAction(boolean apply) {
        if (referralViewListener == null) {
            return;
        }

        final String code = getReferralCode();
        referralViewListener.onApplyRequested();
        BackgroundExecutor.getInstance().execute(() -> submitCode(code, apply));
    }

    public void focusCodeInput() {
        codeEditText.requestFocus();
        AppUtils2.showKeyboard(getContext(), codeEditText);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_signup_referral, this, true);
        referralContainer = (OyoLinearLayout) findViewById(R.id.ll_signup_referral);
        codeEditText = (OyoEditText) findViewById(R.id.et_signupreferral_code);
        actionButton = (OyoTextView) findViewById(R.id.tv_signupreferral_action);
        scanLabel = (OyoTextView) findViewById(R.id.tv_scan_code);
        scanContainer = (LinearLayout) findViewById(R.id.ll_scan_referral);
        scanIcon = (SimpleIconView) findViewById(R.id.siv_scan_icon);
        analyticsTracker = new ReferralEventLogger();
        setGravity(Gravity.CENTER_HORIZONTAL);
        setupListeners();
        // The scan entry starts hidden until the host calls showScanContainer.
        hideScanContainer();
    }

    public void hideScanContainer() {
        scanContainer.setVisibility(View.GONE);
    }

    public void showScanContainer() {
        scanContainer.setVisibility(View.VISIBLE);
    }

    public String getReferralCode() {
        return String.valueOf(codeEditText.getText());
    }

    public void resetState() {

        setViewStrokeColor(ResourceUtils.getColor(R.color.black));
        setEditableState();
        focusCodeInput();
        // Clearing the text runs the watcher, which resets the row again if an applied code was
        // showing.
        setReferralCode("");
    }

    public void setRemovedState() {

        // The input is disabled and the scan entry deactivated, so only the remove button stays
        // interactive.
        codeEditText.setEnabled(false);
        setContainerBackground(false);
        setActionButtonText(ResourceUtils.getString(R.string.remove));
        actionState = ACTION_REMOVE;
        setViewStrokeColor(ResourceUtils.getColor(R.color.white));
        setScanViewActivationState(false);
    }


    public void setAppliedState() {

        codeEditText.setEnabled(true);
        setContainerBackground(true);
        setActionButtonText(ResourceUtils.getString(R.string.apply));
        actionState = ACTION_APPLY;
        // The red stroke stays until the next edit, which turns it black again through the
        // watcher.
        setViewStrokeColor(ResourceUtils.getColor(R.color.snackbar_light_red));
        codeApplied = true;
        setScanViewActivationState(true);

    }

    private void setScanViewActivationState(boolean isActive) {

        if (isActive) {
            // Re-attaching this view as the click listener re-enables scan clicks; clearing it in
            // the else branch makes them inert.
            scanContainer.setOnClickListener(this);
            scanLabel.setTextColor(ResourceUtils.getColor(R.color.call_icon));
            scanIcon.setIconColor(ResourceUtils.getColor(R.color.call_icon));

        } else {
            scanContainer.setOnClickListener(null);
            scanLabel.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_30));
            scanIcon.setIconColor(ResourceUtils.getColor(R.color.black_with_opacity_30));
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {
        actionButton.setOnClickListener(this);
        referralContainer.setOnClickListener(this);
        scanContainer.setOnClickListener(this);
        codeEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return onEditTouched();
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first edit after an applied state resets the row; later edits pass
                // through untouched.
                if (!codeApplied) {
                    return;
                }

                setViewStrokeColor(ResourceUtils.getColor(R.color.black));
                setEditableState();
                focusCodeInput();
                codeApplied = false;
            }
        });

        codeEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // In submit state any focus change, gained or lost, only signals submit start.
                // Otherwise focus gives a white sheet with a black stroke, and losing it gives
                // pale grey with a white stroke.
                if(actionState == ACTION_SUBMIT && referralViewListener!=null) {
                    referralViewListener.onSubmitStart();
                }else {
                    setContainerBackground(hasFocus);
                    int focusColorCode = ResourceUtils.getColor(hasFocus ? R.color.black : R.color.white);
                    setViewStrokeColor(focusColorCode);
                }

            }
        });

    }

    public final void setContainerBackground(boolean hasFocus) {
        referralContainer.setSheetColor(ResourceUtils.getColor(hasFocus ? R.color.white : R.color.pale_grey));
    }

    private void setActionButtonText(String buttonText) {
        if (TextUtils.isEmpty(buttonText)) {
            return;
        }

        actionButton.setText(buttonText);
    }

    public void setEditableState() {

        // A width of 0 with weight 1 lets the input take the remaining width, while the button
        // wraps its label.
        LinearLayoutCompat.LayoutParams paramsWeight = new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsWeight.weight = 1;
        codeEditText.setLayoutParams(paramsWeight);
        codeEditText.setEnabled(true);
        codeEditText.setHint(hintResId);
        codeEditText.setHintTextColor(ResourceUtils.getColor(R.color.hint_text_color));

        LinearLayoutCompat.LayoutParams paramsWithWeight_v2 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsWithWeight_v2.weight = 0;
        actionButton.setLayoutParams(paramsWithWeight_v2);
        setActionButtonText(ResourceUtils.getString(R.string.apply));
        actionState = ACTION_APPLY;
        referralContainer.getViewDecoration().getRippleDrawable().setDashPattern(0, 0);
        setContainerBackground(true);
        setScanViewActivationState(true);
    }

    public void setViewStrokeColor(int colorCode) {
        referralContainer.getViewDecoration().getRippleDrawable().setStrokeColor(colorCode);
    }

    public void setHint(int hintId) {
        hintResId = hintId;
        codeEditText.setHint(hintId);
    }

    public void setReferralViewListener(ReferralViewListener listener) {
        referralViewListener = listener;
    }

    private void submitCode(String code, boolean submittingCode) {
        // Runs on the background executor with the code read on the UI thread beforehand.
        analyticsTracker.logApplyClicked(code, screenName, submittingCode);
    }

    private void removeCode(String code) {
        analyticsTracker.logRemoveClicked(code, screenName);
    }

    private void applyCode(String code) {
        analyticsTracker.logEnterCodeClicked(code, screenName);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; the edit text is handled through its touch and focus listeners
        // instead.
        switch (v.getId()) {
            case R.id.ll_signup_referral:

                onReferralContainerClicked();
                break;

            case R.id.tv_signupreferral_action:
                onActionClicked();
                break;

            case R.id.ll_scan_referral:
                onScanIconClicked();
                break;

        }
    }

    public void stopLoading() {
        actionButton.setLoading(false);
    }

    public void startLoading() {
        actionButton.setLoading(true);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getViewState() {
        String state = (scanContainer.getVisibility() == View.VISIBLE) ? "Visibile" : "Not Visible";
        return state;
    }

    public void setReferralCode(String referralCode) {
        // Null becomes an empty string; setting text fires the watcher.
        codeEditText.setText(TextUtils.isEmpty(referralCode) ? "" : referralCode);
    }

    public void onReferralFailed() {
        // A refused code stops the loader and is marked for editing again.
        stopLoading();
        setAppliedState();
    }

    // Names the callers use for the methods above.
    public void showLoading() { startLoading(); }

    public void hideLoading() { stopLoading(); }

    public void onReferralSubmitted() { startLoading(); }

    public void showReferralInput() { resetState(); }

    public interface ReferralViewListener {
        void onScanRequested();

        void onSubmitStart();

        void onRemoveRequested();

        void onApplyRequested();
    }

}
