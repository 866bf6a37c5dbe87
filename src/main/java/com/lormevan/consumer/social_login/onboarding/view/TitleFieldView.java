/*
 * Renders one full-name row of an onboarding form: a title label, a text input and an error label
 * taken from an inflated layout binding. bind() fills the title, hint and stored value from a
 * UserDetailFields entry, locks the input for disabled entries, and attaches a focus listener and
 * a watcher that hides the error on each edit. isValid() checks the trimmed input with isValidName
 * only for required entries, and submit() splits it at the first space into first and last names.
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

import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewTitleFieldBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountType;
import unnamed.OnBoardingViewCallback;
import unnamed.SimpleTextWatcher2;
import unnamed.StringPathUtils;
import unnamed.StringUtils;
import unnamed.ValidationUtils;

public final class TitleFieldView extends FieldView {
    // Bits 2 and 4 of the mask mark attrs and defStyleAttr as left at their defaults
    public TitleFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TitleFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attached at once (attachToRoot true), so the title, input and error views can be taken
        // from the binding right after.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_title_field, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…_title_field, this, true)");
        binding = (ViewTitleFieldBinding) inflate;

        // Fills the parent width and wraps its content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        com.lormevan.consumer.ui.view.OyoTextView oyoTextView = binding.title;
        Intrinsics.checkNotNullExpressionValue(oyoTextView, "binding.title");
        titleTv = oyoTextView;
        OyoEditText oyoEditText = binding.editText;
        Intrinsics.checkNotNullExpressionValue(oyoEditText, "binding.editText");
        setEditText(oyoEditText);
        com.lormevan.consumer.ui.view.OyoTextView oyoTextView2 = binding.errorTv;
        Intrinsics.checkNotNullExpressionValue(oyoTextView2, "binding.errorTv");
        errorView = oyoTextView2;

        // Any edit hides the error; validity is only rechecked when isValid runs.
        textWatcher = new SimpleTextWatcher2() {
            @Override
            public void afterTextChanged(Editable s) {
                getErrorView().setVisibility(GONE);
            }
        };

        // Forwards every focus change, gained or lost, to the callback.
        focusCallBack = (view, hasFocus) -> onTitleFocusChanged(TitleFieldView.this, view, hasFocus);

    }

    public static final void onTitleFocusChanged(TitleFieldView fieldView, View view, boolean hasFocus) {
        OnBoardingViewCallback onBoardingViewCallback = fieldView.getOnBoardingViewCallback();
        if (onBoardingViewCallback != null) {
            onBoardingViewCallback.onFieldFocusChanged();
        }
    }

    public final SimpleTextWatcher2 getTextWatcher() {
        return textWatcher;
    }



    public com.lormevan.consumer.ui.view.OyoTextView titleTv;

    public final com.lormevan.consumer.ui.view.OyoTextView getTitleTv() {
        return titleTv;
    }

    public final void setTitleTv( com.lormevan.consumer.ui.view.OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        titleTv = oyoTextView;
    }

    public com.lormevan.consumer.ui.view.OyoTextView errorView;

    public final com.lormevan.consumer.ui.view.OyoTextView getErrorView() {
        return errorView;
    }

    public final void setErrorView( com.lormevan.consumer.ui.view.OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        errorView = oyoTextView;
    }

    public final SimpleTextWatcher2 textWatcher;
    public final View.OnFocusChangeListener focusCallBack;

    public final ViewTitleFieldBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewTitleFieldBinding formLayoutBinding) {
        Intrinsics.checkNotNullParameter(formLayoutBinding, "<set-?>");
        binding = formLayoutBinding;
    }

    /**
     * Holds the inflated layout; replacing it through setBinding does not reassign the title,
     * input or error views taken from it.
     */
    public ViewTitleFieldBinding binding;

    public final View.OnFocusChangeListener getFocusCallBack() {
        return focusCallBack;
    }

    @Override
    public boolean isValid() {
        Editable text = getEditText().getText();
        String name = null;
        String rawText;
        // Empty or missing text leaves name null, which isValidName then judges; only the ends are
        // trimmed, so inner spaces stay for the split in submit().
        if (!(text == null || (rawText = text.toString()) == null)) {
            name = StringPathUtils.trim(rawText).toString();
        }
        UserDetailFields userDetailFields = getUserDetailFields();
        boolean valid = true;
        // Optional entries always pass; required ones must pass isValidName.
        if (userDetailFields != null && BooleanUtils.isTrue(userDetailFields.getRequired())) {
            if (!ValidationUtils.isValidName(name)) {
                valid = false;
            }
        }
        // Calling isValid also shows or hides the error label.
        errorView.setVisibility(valid ? GONE : VISIBLE);
        return valid;
    }

    /**
     * Blank input leaves the request untouched. For example, "Ana Maria Lopez" gives first name
     * "Ana" and last name "Maria Lopez". With no space, the whole text becomes the first name, and
     * the last name is empty.
     */
    @Override
    public void submit(SignUpRequestVM signUpRequestVM) {
        Intrinsics.checkNotNullParameter(signUpRequestVM, "signUpRequestVM");
        // Reads the input the same way isValid does, trimming only its ends.
        Editable text = getEditText().getText();
        String name = null;
        String rawText;
        if (!(text == null || (rawText = text.toString()) == null)) {
            name = StringPathUtils.trim(rawText).toString();
        }
        if (!(name == null || StringUtils.isBlank(name))) {
            signUpRequestVM.setFirstName(StringPathUtils.substringBefore(name, " ", null, 2, null));
            signUpRequestVM.setLastName(StringPathUtils.substringAfter(name, " ", "", 0, null));
        }
    }

    @Override
    public void bind(UserDetailFields userDetailFields, int position, OnBoardingViewCallback onBoardingViewCallback) {
        // Marks this row as the text type and stores the entry and callback before the views are
        // filled; the position argument is not used here.
        setUserFields(LinkAccountType.TEXT_TYPE);
        setUserDetailFields(userDetailFields);
        setOnBoardingViewCallback(onBoardingViewCallback);
        // The error is hidden on each bind, so a rebound row starts without an error shown.
        errorView.setVisibility(GONE);
        if (userDetailFields != null) {
            getTitleTv().setText(userDetailFields.getTitle());
            getEditText().setHint(userDetailFields.getPlaceholder());
            String value = userDetailFields.getValue();
            // A blank or null stored value leaves the current input text in place.
            if (!(value == null || StringUtils.isBlank(value))) {
                getEditText().setText(userDetailFields.getValue(), TextView.BufferType.EDITABLE);
            }
            // Disabled entries are shown but cannot be edited; a null flag leaves the input
            // enabled.
            getEditText().setEnabled(!BooleanUtils.isTrue(userDetailFields.getDisabled()));
        }
        // The listeners are attached after the text is filled, and also when the entry is null.
        getEditText().setOnFocusChangeListener(focusCallBack);
        getEditText().addTextChangedListener(textWatcher);
    }
}
