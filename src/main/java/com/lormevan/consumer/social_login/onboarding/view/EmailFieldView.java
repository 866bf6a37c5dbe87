/*
 * A sign-up form field for an email address. It inflates its own layout, then binds the title,
 * hint, initial value and disabled styling from UserDetailFields, and it checks and submits the
 * trimmed text. Each edit hides the error and both verification labels, and a valid address goes
 * to the OnBoardingViewCallback, with the field's position, after FieldView's 500 ms debounce. A
 * click on the verify label sends the current email to the same callback. Until bind runs, the
 * validation and submit paths see null details and treat the field as not required.
 */
package com.lormevan.consumer.social_login.onboarding.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.models.UserDetailFields;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.TextViewExtensions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountType;
import unnamed.OnBoardingViewCallback;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher2;
import kotlin.Unit;
import unnamed.ValidationUtils;
import unnamed.ViewEmailFieldBinding;
import kotlin.text.StringsKt;
import androidx.databinding.DataBindingUtil;

public final class EmailFieldView extends FieldView {
    public ViewEmailFieldBinding binding;
    public OyoTextView errorView;
    public final View.OnFocusChangeListener focusCallBack;
    /**
     * Index of this field in the form, -1 until bind. It is read when the debounced callback
     * fires, so a later setPosition changes what gets reported.
     */
    public int position;
    public final SimpleTextWatcher2 textWatcher;
    public OyoTextView titleTv;

    /**
     * Runs when the field gains focus and when it loses it, since hasFocus is not read.
     */
    public static final void onEditTextFocusChanged(EmailFieldView emailFieldView, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(emailFieldView, "this$0");
        OnBoardingViewCallback onBoardingViewCallback = emailFieldView.getOnBoardingViewCallback();
        if (onBoardingViewCallback != null) {
            onBoardingViewCallback.onFieldFocused();
        }
    }

    /**
     * Returns the text run through StringsKt.trim, or null when the field has no text.
     */
    private final String getEmail() {
        Editable text = getEditText().getText();
        String email = null;
        if (text != null) {
            String rawText = text.toString();
            if (rawText != null) {
                email = StringsKt.trim(rawText).toString();
            }
        }
        return email;
    }

    @Override
    public boolean isValid() {
        String email = getEmail();
        UserDetailFields userDetailFields = getUserDetailFields();
        boolean showError = true;
        // The error shows only when details exist, required is true and the trimmed email fails
        // ValidationUtils. For example, required with "abc" shows the error and returns false,
        // while not required with "abc" hides it and returns true.
        if (userDetailFields == null || !BooleanUtils.isTrue(userDetailFields.getRequired()) || ValidationUtils.isValidEmail(email)) {
            showError = false;
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.errorView.setVisibility(showError ? 0 : 8);
        return !showError;
    }

    @Override
    public void submit(SignUpRequestVM signUpRequestVM) {
        Intrinsics.checkNotNullParameter(signUpRequestVM, "signUpRequestVM");
        String email = getEmail();
        UserDetailFields userDetailFields = getUserDetailFields();
        if (BooleanUtils.isTrue(userDetailFields == null ? null : userDetailFields.getRequired()) || ValidationUtils.isValidEmail(email)) {
            signUpRequestVM.setEmail(email);
        } else {
            signUpRequestVM.setEmail(null);
        }
    }

    /**
     * The type is set before the details, so getUserFields never sees an unset value. A value that
     * is null or fails StringsKt.isBlank is not written, so existing text stays.
     */
    @Override
    public void bind(UserDetailFields userDetailFields, int position, OnBoardingViewCallback onBoardingCallback) {
        setUserFields(LinkAccountType.EMAIL_TYPE);
        setUserDetailFields(userDetailFields);
        this.position = position;
        setOnBoardingViewCallback(onBoardingCallback);
        getEditText().setOnFocusChangeListener(this.focusCallBack);
        getEditText().addTextChangedListener(this.textWatcher);
        if (userDetailFields != null) {
            getTitleTv().setText(userDetailFields.getTitle());
            getEditText().setHint(userDetailFields.getPlaceholder());
            // A disabled field is locked, loses its background and gets the dimmed text colour;
            // the value below is still written into it.
            if (BooleanUtils.isTrue(userDetailFields.getDisabled())) {
                getEditText().setEnabled(false);
                getEditText().setBackground(null);
                getEditText().setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
            }
            String value = userDetailFields.getValue();
            if (!(value == null || StringsKt.isBlank(value))) {
                getEditText().setText(userDetailFields.getValue(), TextView.BufferType.EDITABLE);
            }
        }
        // The verify label is nullable in FieldView, hence the check; the click handler captures
        // this bind's callback.
        TextView verifyTextView = getVerifyTextView();
        if (verifyTextView != null) {
            verifyTextView.setOnClickListener(view -> EmailFieldView.onVerifyClicked(this, onBoardingCallback, view));
        }
        // Mask 1 makes FieldView ignore the false and show the verified label exactly when the
        // details mark the field disabled.
        FieldView.setVerifiedVisibilityDefault(this, false, 1, null);
    }

    /**
     * Sends the trimmed text, or null when the field has none, without validating it first.
     */
    public static final void onVerifyClicked(EmailFieldView emailFieldView, OnBoardingViewCallback onBoardingCallback, View view) {
        Intrinsics.checkNotNullParameter(emailFieldView, "this$0");
        String email = emailFieldView.getEmail();
        if (onBoardingCallback != null) {
            onBoardingCallback.onVerifyRequested(email);
        }
    }

    public EmailFieldView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true makes the inflated views children of this LinearLayout.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_email_field, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…_email_field, this, true)");
        setBinding((ViewEmailFieldBinding) inflate);
        this.position = -1;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        OyoTextView titleView = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
        setTitleTv(titleView);
        OyoEditText editText = getBinding().editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
        setEditText(editText);
        OyoTextView errorTv = getBinding().errorTv;
        Intrinsics.checkNotNullExpressionValue(errorTv, "binding.errorTv");
        this.errorView = errorTv;
        setVerifiedText(getBinding().verifiedTv);
        setVerifyTextView(getBinding().verifyTv);
        // The verified label gets its text and green tick once here; FieldView afterwards only
        // toggles its visibility.
        OyoTextView verifiedText = getVerifiedText();
        if (verifiedText != null) {
            String verifiedLabel = ResourceUtils.getString(R.string.verified);
            Intrinsics.checkNotNullExpressionValue(verifiedLabel, "getString(R.string.verified)");
            TextViewExtensions.setTextWithIcon(verifiedText, verifiedLabel, R.drawable.green_tick);
        }
        this.textWatcher = new SimpleTextWatcher2() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears a previous error and hides both the verify and verified labels
                // until the new value is checked again.
                EmailFieldView.this.getErrorView().setVisibility(View.GONE);
                EmailFieldView.this.setVerifyValues(false);
                if (editable != null) {
                    String value = editable.toString();
                    if (value != null) {
                        // Checks the raw text, not the trimmed form that getEmail produces.
                        if (ValidationUtils.isValidEmail(value)) {
                            // Reports the valid email once typing has paused.
                            EmailFieldView.this.postWithDelay(() -> {
                                OnBoardingViewCallback onBoardingViewCallback = EmailFieldView.this.getOnBoardingViewCallback();
                                if (onBoardingViewCallback != null) {
                                    // The position is read when the block runs, not when the edit
                                    // happened.
                                    onBoardingViewCallback.onInputValidated(value, EmailFieldView.this.getPosition());
                                }
                                return Unit.INSTANCE;
                            });
                        }
                    }
                }
            }
        };
        // Built once per view so bind can register the same listener object on the EditText.
        this.focusCallBack = (view, hasFocus) -> EmailFieldView.onEditTextFocusChanged(this, view, hasFocus);
    }

    /**
     * Default-argument bridge: bit 2 of mask nulls attributeSet and bit 4 zeroes defStyleAttr, so
     * mask 6 gives (context, null, 0).
     */
    public EmailFieldView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setBinding(ViewEmailFieldBinding viewEmailFieldBinding) {
        Intrinsics.checkNotNullParameter(viewEmailFieldBinding, "<set-?>");
        this.binding = viewEmailFieldBinding;
    }

    public final ViewEmailFieldBinding getBinding() {
        return this.binding;
    }

    public final OyoTextView getErrorView() {
        return this.errorView;
    }

    public final void setErrorView(OyoTextView errorView) {
        Intrinsics.checkNotNullParameter(errorView, "<set-?>");
        this.errorView = errorView;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final OyoTextView getTitleTv() {
        return this.titleTv;
    }

    public final void setTitleTv(OyoTextView titleTv) {
        Intrinsics.checkNotNullParameter(titleTv, "<set-?>");
        this.titleTv = titleTv;
    }

    public final View.OnFocusChangeListener getFocusCallBack() {
        return this.focusCallBack;
    }

    public final SimpleTextWatcher2 getTextWatcher() {
        return this.textWatcher;
    }
}
