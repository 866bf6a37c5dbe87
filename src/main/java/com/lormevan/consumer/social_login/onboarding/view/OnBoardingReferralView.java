/*
 * The referral-code section of onboarding: a collapsible block with a toggle label, a code input,
 * an Apply/Remove button, a result message and an optional QR-scan label. It builds its own
 * OnBoardingReferralViewPresenter and starts it in the constructor, so a saved code is filled in
 * and validated as soon as the view exists. Apply sends the typed code through the presenter,
 * which answers through showResponse. showResponse sets the applied state, colours the message and
 * forwards the response to the ReferralViewListener, which also receives QR-scan requests.
 */
package com.lormevan.consumer.social_login.onboarding.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.social_login.models.OnBoardingReferralData;
import com.lormevan.consumer.social_login.models.QrCodeData;
import com.lormevan.consumer.social_login.models.ReferralCodeData;
import com.lormevan.consumer.social_login.onboarding.presenter.OnBoardingReferralViewPresenter;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.AuthNavigator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.FormInputBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher2;
import androidx.databinding.DataBindingUtil;

public final class OnBoardingReferralView extends LinearLayout {
    /**
     * Set by a valid response and cleared by Remove or by an invalid response. It drives the
     * button label and whether a tap acts as Remove. It is separate from the presenter's
     * codeApplied, which isCodeApplied returns.
     */
    public boolean applied;
    public TextView applyBtn;
    public FormInputBinding binding;
    public OyoFrameLayout enterReferCodeLayout;
    public OnBoardingReferralViewPresenter presenter;
    public OyoTextView qrText;
    /**
     * Points to the same EditText as userEnteredCode; both are bound to inputField.
     */
    public OyoEditText referralCode;
    public OyoTextView referralMsg;
    public ReferralViewListener referralViewListener;
    public OyoTextView referralText;
    public String screenName;
    public OyoEditText userEnteredCode;

    public interface ReferralViewListener {
        void onQrScanRequested();

        void onResponse(SignupReferralResponse signupReferralResponse);
    }

    public static final void onReferralTextClicked(OnBoardingReferralView onBoardingReferralView, View view) {
        Intrinsics.checkNotNullParameter(onBoardingReferralView, "this$0");
        onBoardingReferralView.toggleReferralSection();
    }

    /**
     * The button toggles on applied. With a code applied it acts as Remove: it logs the removal,
     * relabels to Apply, hides the message and re-enables the input, keeping its text. Otherwise
     * it hides the keyboard and submits the typed code as a manual attempt.
     */
    public static final void onApplyClicked(OnBoardingReferralView onBoardingReferralView, View view) {
        Intrinsics.checkNotNullParameter(onBoardingReferralView, "this$0");
        if (onBoardingReferralView.applied) {
            onBoardingReferralView.applied = false;
            onBoardingReferralView.presenter.onReferralCodeRemoved();
            onBoardingReferralView.updateApplyButtonText();
            onBoardingReferralView.hideReferralMsg();
            onBoardingReferralView.resetApplyState();
            return;
        }
        AppUtils2.hideKeyboard(view);
        onBoardingReferralView.applyCode(onBoardingReferralView.getUserEnteredCodeText());
    }

    public static final void onQrClicked(OnBoardingReferralView onBoardingReferralView, View view) {
        Intrinsics.checkNotNullParameter(onBoardingReferralView, "this$0");
        onBoardingReferralView.requestQrScan();
    }

    public OnBoardingReferralView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the bridge constructor replace defStyleAttr with 0.
        this(context, attributeSet, 0, 4, null);
    }

    public OnBoardingReferralView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true makes the inflated views children of this LinearLayout.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_onboarding_referral, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…ing_referral, this, true)");
        setBinding((FormInputBinding) inflate);
        OyoTextView oyoTextView = getBinding().hintView;
        Intrinsics.checkNotNullExpressionValue(oyoTextView, "binding.referralText");
        setReferralText(oyoTextView);
        OyoTextView oyoTextView2 = getBinding().subtitleView;
        Intrinsics.checkNotNullExpressionValue(oyoTextView2, "binding.qrText");
        setQrText(oyoTextView2);
        OyoEditText oyoEditText = getBinding().inputField;
        Intrinsics.checkNotNullExpressionValue(oyoEditText, "binding.referralCode");
        setUserEnteredCode(oyoEditText);
        OyoFrameLayout oyoFrameLayout = getBinding().overlayContainer;
        Intrinsics.checkNotNullExpressionValue(oyoFrameLayout, "binding.enterReferCodeLayout");
        setEnterReferCodeLayout(oyoFrameLayout);
        TextView textView = getBinding().label;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.applyBtn");
        setApplyBtn(textView);
        OyoTextView oyoTextView3 = getBinding().actionView;
        Intrinsics.checkNotNullExpressionValue(oyoTextView3, "binding.referralMsg");
        setReferralMsg(oyoTextView3);
        OyoEditText oyoEditText2 = getBinding().inputField;
        Intrinsics.checkNotNullExpressionValue(oyoEditText2, "binding.referralCode");
        setReferralCode(oyoEditText2);
        // The cast requires the hosting context to be a BaseActivity; any other context throws
        // ClassCastException here.
        setPresenter(new OnBoardingReferralViewPresenter(this.screenName, this, new AuthNavigator((BaseActivity) context)));
        getReferralText().setOnClickListener(view -> OnBoardingReferralView.onReferralTextClicked(this, view));
        this.applyBtn.setOnClickListener(view -> OnBoardingReferralView.onApplyClicked(this, view));
        // The icon is scaled to a 14 dp square and placed at the left of the QR label.
        float dpToPx = AppUtils2.dpToPx(14.0f);
        getQrText().setCompoundDrawables(DrawableUtils.getScaledDrawable(getContext(), R.drawable.ic_qr, dpToPx, dpToPx), null, null, null);
        getQrText().setOnClickListener(view -> OnBoardingReferralView.onQrClicked(this, view));
        // Sets the initial Apply label, since applied starts false.
        updateApplyButtonText();
        // Every view is bound before this call because start() may write a saved code into the
        // input at once. The text watcher is added afterwards, so that write does not trigger it.
        this.presenter.start();
        getUserEnteredCode().addTextChangedListener(new SimpleTextWatcher2() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit empties the message text but leaves its visibility and colour
                // unchanged.
                OnBoardingReferralView.this.getReferralMsg().setText("");
            }
        });
    }

    public OnBoardingReferralView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Unlike setReferralViewListener, rejects null.
     */
    public final void setViewListener(ReferralViewListener referralViewListener2) {
        Intrinsics.checkNotNullParameter(referralViewListener2, "listener");
        this.referralViewListener = referralViewListener2;
    }

    public final void setBinding(FormInputBinding formInputBinding) {
        Intrinsics.checkNotNullParameter(formInputBinding, "<set-?>");
        this.binding = formInputBinding;
    }

    public final FormInputBinding getBinding() {
        return this.binding;
    }

    public final void setReferralText(OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        this.referralText = oyoTextView;
    }

    public final OyoTextView getReferralText() {
        return this.referralText;
    }

    public final void setQrText(OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        this.qrText = oyoTextView;
    }

    public final OyoTextView getQrText() {
        return this.qrText;
    }

    public final void setUserEnteredCode(OyoEditText oyoEditText) {
        Intrinsics.checkNotNullParameter(oyoEditText, "<set-?>");
        this.userEnteredCode = oyoEditText;
    }

    public final OyoEditText getUserEnteredCode() {
        return this.userEnteredCode;
    }

    public final void setEnterReferCodeLayout(OyoFrameLayout oyoFrameLayout) {
        Intrinsics.checkNotNullParameter(oyoFrameLayout, "<set-?>");
        this.enterReferCodeLayout = oyoFrameLayout;
    }

    public final OyoFrameLayout getEnterReferCodeLayout() {
        return this.enterReferCodeLayout;
    }

    public final void setApplyBtn(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.applyBtn = textView;
    }

    public final OyoTextView getReferralMsg() {
        return this.referralMsg;
    }

    public final void setReferralMsg(OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        this.referralMsg = oyoTextView;
    }

    public final void setReferralCode(OyoEditText oyoEditText) {
        Intrinsics.checkNotNullParameter(oyoEditText, "<set-?>");
        this.referralCode = oyoEditText;
    }

    public final void setPresenter(OnBoardingReferralViewPresenter onBoardingReferralViewPresenter) {
        Intrinsics.checkNotNullParameter(onBoardingReferralViewPresenter, "<set-?>");
        this.presenter = onBoardingReferralViewPresenter;
    }

    public final OnBoardingReferralViewPresenter getPresenter() {
        return this.presenter;
    }

    public final ReferralViewListener getReferralViewListener() {
        return this.referralViewListener;
    }

    public final void setReferralViewListener(ReferralViewListener referralViewListener2) {
        this.referralViewListener = referralViewListener2;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    public final void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public final boolean getApplied() {
        return this.applied;
    }

    public final void setApplied(boolean applied) {
        this.applied = applied;
    }

    public final TextView getApplyBtn() {
        return this.applyBtn;
    }

    public final OyoEditText getReferralCode() {
        return this.referralCode;
    }

    public final String getUserEnteredCodeText() {
        Editable text = getUserEnteredCode().getText();
        if (text == null) {
            return null;
        }
        return text.toString();
    }

    /**
     * Once the constructor has attached the text watcher, writing here also empties the message.
     */
    public final void setReferralCode(String code) {
        getUserEnteredCode().setText(code);
    }

    /**
     * Locks the input, drops its background and switches the button to Remove.
     */
    public final void markApplied() {
        this.applied = true;
        getUserEnteredCode().setBackground(null);
        getUserEnteredCode().setEnabled(false);
        updateApplyButtonText();
    }

    /**
     * Unlocks the input and switches the button back to Apply; the typed text stays.
     */
    public final void resetApplyState() {
        this.applied = false;
        getUserEnteredCode().setEnabled(true);
        updateApplyButtonText();
    }

    /**
     * Hides the binding's container and swaps the input hint to the manual-entry text.
     */
    public final void showManualEntryHint() {
        getBinding().container.setVisibility(View.GONE);
        getBinding().inputField.setHint(ResourceUtils.getString(R.string.enter_code_manually));
    }

    public final void hideReferralMsg() {
        getReferralMsg().setVisibility(View.GONE);
    }

    /**
     * Returns the presenter's flag from its last applyReferralCode call, not this view's applied
     * field.
     */
    public final boolean isCodeApplied() {
        return this.presenter.isCodeApplied();
    }

    public final void applyCode(String code) {
        this.presenter.validateAndApply(code, false);
    }

    /**
     * Null responses are ignored. A valid response locks the input and an invalid one unlocks it.
     * The message is red when invalid and button_positive-coloured when valid. The section is
     * forced open either way before the listener is told.
     */
    public final void showResponse(SignupReferralResponse signupReferralResponse) {
        if (signupReferralResponse != null) {
            if (signupReferralResponse.isValid()) {
                markApplied();
            } else {
                resetApplyState();
            }
            showReferralMessage(signupReferralResponse.getMessage(), Boolean.valueOf(!signupReferralResponse.isValid()));
            showAppliedState();
            ReferralViewListener referralViewListener2 = getReferralViewListener();
            if (referralViewListener2 != null) {
                referralViewListener2.onResponse(signupReferralResponse);
            }
        }
    }

    /**
     * The label's activated state is the open/closed flag. Each call clears any message, flips the
     * flag and shows or hides the entry layout to match.
     */
    public final void toggleReferralSection() {
        this.presenter.onReferralCodeClicked();
        hideReferralMsg();
        getReferralText().setActivated(!getReferralText().isActivated());
        if (getReferralText().isActivated()) {
            getEnterReferCodeLayout().setVisibility(View.VISIBLE);
        } else {
            getEnterReferCodeLayout().setVisibility(View.GONE);
        }
    }

    public final void requestQrScan() {
        ReferralViewListener referralViewListener2 = this.referralViewListener;
        if (referralViewListener2 != null) {
            referralViewListener2.onQrScanRequested();
        }
    }

    public final void updateApplyButtonText() {
        // The label follows applied: true gives remove, false gives apply.
        this.applyBtn.setText(ResourceUtils.getString(this.applied ? R.string.remove : R.string.apply));
    }

    /**
     * Always makes the message visible; a null isError keeps the previous colour.
     */
    public final void showReferralMessage(String message, Boolean isError) {
        getReferralMsg().setVisibility(View.VISIBLE);
        getReferralMsg().setText(message);
        if (isError != null) {
            isError.booleanValue();
            if (isError.booleanValue()) {
                getReferralMsg().setTextColor(ResourceUtils.getColor(R.color.red));
            } else {
                getReferralMsg().setTextColor(ResourceUtils.getColor(R.color.button_positive));
            }
        }
    }

    /**
     * Opens the section and marks the toggle label activated, so the next toggle closes it.
     */
    public final void showAppliedState() {
        getEnterReferCodeLayout().setVisibility(View.VISIBLE);
        getReferralText().setActivated(true);
    }

    /**
     * Resets the section to collapsed, then fills the label and hint from server data where
     * present, falling back to enter_referral_code and scan_qr. The QR label is made visible only
     * when qrCodeData and its text are non-null; otherwise its visibility is left as it was.
     */
    public final void bindReferralData(OnBoardingReferralData onBoardingReferralData, QrCodeData qrCodeData) {
        getReferralText().setActivated(false);
        getEnterReferCodeLayout().setVisibility(View.GONE);
        OyoTextView referralText2 = getReferralText();
        String hint = null;
        ReferralCodeData referralCodeData = onBoardingReferralData == null ? null : onBoardingReferralData.getReferralCodeData();
        String checkBoxText = referralCodeData == null ? null : referralCodeData.getCheckBoxText();
        if (checkBoxText == null) {
            checkBoxText = ResourceUtils.getString(R.string.enter_referral_code);
        }
        referralText2.setText(checkBoxText);
        OyoEditText oyoEditText = this.userEnteredCode;
        if (onBoardingReferralData != null) {
            ReferralCodeData placeholderData = onBoardingReferralData.getReferralCodeData();
            if (placeholderData != null) {
                hint = placeholderData.getPlaceholderText();
            }
        }
        if (hint == null) {
            hint = ResourceUtils.getString(R.string.scan_qr);
        }
        oyoEditText.setHint(hint);
        if (qrCodeData != null) {
            String text = qrCodeData.getText();
            if (text != null) {
                getQrText().setVisibility(View.VISIBLE);
                getQrText().setText(text);
            }
        }
    }
}
