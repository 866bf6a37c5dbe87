/*
 * Renders one phone-number row of an onboarding form: a tappable country code label, a number
 * input, an error label and verify/verified labels, all taken from an inflated layout binding.
 * bind() loads a UserDetailFields entry, either shown locked as code-dash-value or filled into the
 * editable input and code label, and for verification-required entries attaches a text watcher
 * that posts a PhoneNumberCheckAction for each well-formed number typed. The code and number come
 * from the entry's metadata and value when it is disabled, and from the on-screen views otherwise;
 * isValid(), submit() and the verify click all read them that way.
 */
package com.lormevan.consumer.social_login.onboarding.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.social_login.models.MetaDataUserDetailFields;
import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.models.UserDetailFields;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AuthNavigator;
import unnamed.AuthUrlParser;
import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import unnamed.CountrySelectionListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FormWidgetBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountType;
import unnamed.OnBoardingViewCallback;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher2;
import unnamed.StringPathUtils;
import unnamed.StringUtils;
import unnamed.StringUtils4;
import unnamed.AppUtils2;
import unnamed.ValidationUtils;
import unnamed.VerifiedTextHelper;

public final class PhoneFieldView extends FieldView implements View.OnClickListener {

    // Bits 2 and 4 of the mask mark attrs and defStyleAttr as left at their defaults
    public PhoneFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PhoneFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is attached to this view at once (attachToRoot true), so its child views
        // exist before the fields below are taken from the binding.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_number_field, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…number_field, this, true)");
        binding = (FormWidgetBinding) inflate;

        // Stays -1 until bind() supplies the row index, which PhoneNumberCheckAction reports with
        // each check.
        position = -1;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Roles are assigned from this layout as follows: the subtitle view serves as the title,
        // the action view as the tappable country code label, the error view as the verify link,
        // the info view as the verified badge and the title view as the error label.
        com.lormevan.consumer.ui.view.OyoTextView oyoTextView = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(oyoTextView, "binding.title");
        titleTv = oyoTextView;
        com.lormevan.consumer.ui.view.OyoTextView oyoTextView2 = binding.actionView;
        Intrinsics.checkNotNullExpressionValue(oyoTextView2, "binding.tvCountryCode");
        countyCodeTv = oyoTextView2;
        OyoEditText oyoEditText = binding.editText;
        Intrinsics.checkNotNullExpressionValue(oyoEditText, "binding.edPhoneNumber");
        setEditText(oyoEditText);
        setVerifyTextView(binding.errorView);
        setVerifiedText(binding.infoView);
        com.lormevan.consumer.ui.view.OyoTextView oyoTextView3 = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(oyoTextView3, "binding.errorTv");
        errorView = oyoTextView3;

        com.lormevan.consumer.ui.view.OyoTextView verifiedText = getVerifiedText();
        // When a badge view is set, it gets the localized verified text with a green tick.
        if (verifiedText != null) {
            String string = ResourceUtils.getString(R.string.verified);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.verified)");
            VerifiedTextHelper.applyTick(verifiedText, string, R.drawable.green_tick);
        }

        countyCodeTv.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);
        // The context must be a BaseActivity; any other context fails this cast and the view
        // cannot be built.
        authNavigatorV2 = new AuthNavigator((BaseActivity) context);
        TextView verifyTextView = getVerifyTextView();
        if (verifyTextView != null) {
           // Tapping the verify link sends the current code and number to the onboarding callback
           // through submitPhone.
           verifyTextView.setOnClickListener(view -> submitPhone(PhoneFieldView.this, view));
        }
        textWatcher = new SimpleTextWatcher2() {
            @Override
            public void afterTextChanged(Editable s) {

                // Every edit hides the error and drops the verified state, so a changed number
                // must be verified again; only text that passes isValidPhoneNumber is sent for a
                // check, through a delayed post.
                errorView.setVisibility(GONE);
                setVerifyValues(false);
                if (s != null) {
                    String message = s.toString();
                    if (ValidationUtils.isValidPhoneNumber(message)) {
                        postWithDelay(new PhoneNumberCheckAction(PhoneFieldView.this, message));
                    }
                }
            }
        };

        // Forwards every focus change, gained or lost, to the callback; hasFocus itself is not
        // passed on.
        focusCallBack = (view, hasFocus) -> onPhoneFocusChanged(PhoneFieldView.this, view, hasFocus);
        countrySelectListener = new CountrySelectionListener() {
            @Override
            public void onCountrySelected(Country country) {
                // The chosen country is kept and its code shown; a null selection clears the
                // label.
                mSelectedCounty = country;
                countyCodeTv.setText(country != null ? country.getCountryCode() : null);
            }
        };

    }

    public final SimpleTextWatcher2 getTextWatcher() {
        return textWatcher;
    }

    /**
     * Opens the country picker from onClick; created once in the constructor from the host
     * activity.
     */
    public AuthNavigator authNavigatorV2;
    public OyoTextView countyCodeTv;
    public OyoTextView errorView;
    public final SimpleTextWatcher2 textWatcher;
    public final View.OnFocusChangeListener focusCallBack;
    /**
     * Set only by the picker listener; getCountyCode reads the label text, not this field.
     */
    public Country mSelectedCounty;
    public int position;

    public final View.OnFocusChangeListener getFocusCallBack() {
        return focusCallBack;
    }

    public com.lormevan.consumer.ui.view.OyoTextView titleTv;
    public FormWidgetBinding binding;
    public final CountrySelectionListener countrySelectListener;

    public final OyoTextView getTitleTv() {
        return titleTv;
    }

    public final OyoTextView getCountyCodeTv() {
        return countyCodeTv;
    }

    public final OyoTextView getErrorView() {
        return errorView;
    }

    public final int getPosition() {
        return position;
    }

    public final FormWidgetBinding getBinding() {
        return binding;
    }

    public final AuthNavigator getAuthNavigatorV2() {
        return authNavigatorV2;
    }

    public final void setTitleTv(com.lormevan.consumer.ui.view.OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        titleTv = oyoTextView;
    }

    public final void setCountyCodeTv(com.lormevan.consumer.ui.view.OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        countyCodeTv = oyoTextView;
    }

    public final void setErrorView(com.lormevan.consumer.ui.view.OyoTextView oyoTextView) {
        Intrinsics.checkNotNullParameter(oyoTextView, "<set-?>");
        errorView = oyoTextView;
    }

    public final void setPosition(int index) {
        position = index;
    }

    public final void setBinding(FormWidgetBinding formWidgetBinding) {
        Intrinsics.checkNotNullParameter(formWidgetBinding, "<set-?>");
        binding = formWidgetBinding;
    }

    public final void setAuthNavigatorV2(AuthNavigator authNavigator) {
        Intrinsics.checkNotNullParameter(authNavigator, "<set-?>");
        this.authNavigatorV2 = authNavigator;
    }

    public final Country getMSelectedCounty() {
        return mSelectedCounty;
    }

    public final void setMSelectedCounty(Country country) {
        mSelectedCounty = country;
    }

    /**
     * Returns the metadata country code for a disabled entry, otherwise the trimmed text of the
     * code label; null when a disabled entry has no metadata or the label has no text.
     */
    private final String getCountyCode() {
        String countryCode = null;
        if (BooleanUtils.isTrue(getUserDetailFields() == null ? null : getUserDetailFields().getDisabled())) {
            if (getUserDetailFields() != null) {
                MetaDataUserDetailFields metaData = getUserDetailFields().getMetaData();
                if (metaData != null) {
                    countryCode = metaData.getCountryCode();
                }
            }
        } else {
            CharSequence text = countyCodeTv.getText();
            if (text != null) {
                String codeText = text.toString();
                if (codeText != null) {
                    countryCode = StringPathUtils.trim(codeText).toString();
                }
            }
        }
        return countryCode;
    }

    /**
     * Mirrors getCountyCode: a disabled entry yields its stored value untouched, and an editable
     * one the input text trimmed at both ends, for example " 98765 43210 " becomes "98765 43210".
     */
    private final String getNumber() {
        String number = null;
        if (BooleanUtils.isTrue(getUserDetailFields() == null ? null : getUserDetailFields().getDisabled())) {
            if (getUserDetailFields() != null) {
                number = getUserDetailFields().getValue();
            }
        } else {
            Editable text = getEditText().getText();
            if (text != null) {
                String numberText = text.toString();
                if (numberText != null) {
                    number = StringPathUtils.trim(numberText).toString();
                }
            }
        }
        return number;
    }

    /**
     * These static bridges let the constructor's lambdas and PhoneNumberCheckAction reach the
     * private readers; with no callback set, the click does nothing.
     */
    public static final void submitPhone(PhoneFieldView fieldView, View view) {
        OnBoardingViewCallback onBoardingViewCallback = fieldView.getOnBoardingViewCallback();
        if (onBoardingViewCallback != null) {
            onBoardingViewCallback.onVerifyPhoneClicked(fieldView.getCountyCode(), fieldView.getNumber());
        }
    }

    public static final String countyCodeOf(PhoneFieldView fieldView) {
        return fieldView.getCountyCode();
    }

    public static final boolean checkPhoneRequired(PhoneFieldView fieldView) {
        return fieldView.isPhoneRequired();
    }

    public static final void onPhoneFocusChanged(PhoneFieldView fieldView, View view, boolean hasFocus) {
        OnBoardingViewCallback onBoardingViewCallback = fieldView.getOnBoardingViewCallback();
        if (onBoardingViewCallback != null) {
            onBoardingViewCallback.onFieldFocusChanged();
        }
    }

    /**
     * Treats a missing entry or a null verification flag as not required.
     */
    public final boolean isPhoneRequired() {
        Boolean verificationRequired;
        UserDetailFields userDetailFields = getUserDetailFields();
        return (userDetailFields == null || (verificationRequired = userDetailFields.isVerificationRequired()) == null) ? false : verificationRequired.booleanValue();
    }

    /**
     * number and countryCode must both be non-empty. After the country
     * prefix is removed, the rest must be non-empty and must not start with "+". The strict number
     * check runs only for "+91". For example, with code "+91" and number "+919876543210" the
     * prefix is removed and the remaining digits go through isValidPhoneNumber.
     */
    public final boolean isValidPhone(String number, String countryCode) {
        if (!StringUtils4.isNullOrEmpty(number) && !StringUtils4.isNullOrEmpty(countryCode)) {
            String removeCountryPrefix = AppUtils2.removeCountryPrefix(number, countryCode);
            if (StringUtils4.isNullOrEmpty(removeCountryPrefix)) {
                return false;
            }
            Intrinsics.checkNotNullExpressionValue(removeCountryPrefix, "userPhone");
            // True only when the remainder does not start with +, and either the code is not +91
            // or the remainder passes isValidPhoneNumber. For example, code "+1" with remainder
            // "5551234" passes without the strict check.
            if (!StringPathUtils.startsWith(removeCountryPrefix, "+", false, 2, null)
                    && (!Intrinsics.areEqual("+91", countryCode) || ValidationUtils.isValidPhoneNumber(removeCountryPrefix))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isValid() {
        UserDetailFields userDetailFields = getUserDetailFields();
        boolean valid = true;
        // Optional entries always pass; required ones must pass isValidPhone with the same code
        // and number that submit() sends.
        if (userDetailFields != null && BooleanUtils.isTrue(userDetailFields.getRequired())) {
            if (!isValidPhone(getNumber(), getCountyCode())) {
                valid = false;
            }
        }
        // Calling isValid also shows or hides the error label as a side effect.
        errorView.setVisibility(valid ? GONE : VISIBLE);
        return valid;
    }

    @Override
    public void submit(SignUpRequestVM signUpRequestVM) {
        Intrinsics.checkNotNullParameter(signUpRequestVM, "signUpRequestVM");
        boolean required = true;
        if (!BooleanUtils.isTrue(getUserDetailFields() == null ? null : getUserDetailFields().getRequired())) {
            required = false;
        }
        // An optional entry whose number fails isValidPhoneNumber is sent as null code and null
        // phone. A required entry copies both values without checking them here, so isValid is the
        // only check applied to it.
        if (!required) {
            if (!ValidationUtils.isValidPhoneNumber(getNumber())) {
                signUpRequestVM.setCountryCode(null);
                signUpRequestVM.setPhone(null);
                return;
            }
        }
        signUpRequestVM.setCountryCode(getCountyCode());
        signUpRequestVM.setPhone(getNumber());
    }

    @Override
    public void bind(UserDetailFields userDetailFields, int position, OnBoardingViewCallback onBoardingViewCallback) {
        // Marks this row as the phone type and stores the entry, index and callback before the
        // views are filled; the readers and the check action use them afterwards.
        setUserFields(LinkAccountType.PHONE_TYPE);
        setUserDetailFields(userDetailFields);
        this.position = position;
        setOnBoardingViewCallback(onBoardingViewCallback);
        // The focus listener is set for every bind, even with a null entry.
        getEditText().setOnFocusChangeListener(focusCallBack);

        if (userDetailFields != null) {
            getTitleTv().setText(userDetailFields.getTitle());
            getEditText().setHint(userDetailFields.getPlaceholder());

            // A disabled entry is shown as one read-only string of code, dash and value, for
            // example "+91-9876543210", with the code label and picker icon hidden, so the picker
            // cannot be opened.
            if(BooleanUtils.isTrue(userDetailFields.getDisabled())) {
                final EditText editText = getEditText();
                final MetaDataUserDetailFields metaData = userDetailFields.getMetaData();
                editText.setText((metaData == null ? null : metaData.getCountryCode()) + "-" + userDetailFields.getValue());
                getEditText().setEnabled(false);
                getCountyCodeTv().setVisibility(GONE);
                getBinding().iconView.setVisibility(GONE);
                getEditText().setBackground(null);
                getEditText().setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
            } else {
                String value = userDetailFields.getValue();
                // A blank or null stored value leaves any existing input text in place.
                if (!(value == null || StringUtils.isBlank(value))) {
                    getEditText().setText(userDetailFields.getValue(), TextView.BufferType.EDITABLE);
                }

                MetaDataUserDetailFields metaData = userDetailFields.getMetaData();
                String countryCode = metaData == null ? null : metaData.getCountryCode();
                // Falls back to a default country code, resolved through AuthUrlParser, when the
                // metadata code is null or blank.
                getCountyCodeTv().setText(countryCode == null || StringUtils.isBlank(countryCode) ? new AuthUrlParser().getCountryCode2(AppUtils2.getDefaultCountryCode(true)) : countryCode);
                // Only verification-required entries get the watcher, so only they post phone
                // checks while typing.
                if (isPhoneRequired()) {
                    getEditText().addTextChangedListener(getTextWatcher());
                }
            }
            // Not yet verified: the verify link shows and the verified badge hides.
            updateVerifyVisibility(false, null);
        }
    }

    @Override
    public void onClick(View view) {
        boolean opensPicker = false;
        // Both the country code label and the icon open the picker; a null view or any other id
        // does nothing.
        if (!Intrinsics.areEqual(view == null ? null : Integer.valueOf(view.getId()), countyCodeTv.getId())) {
            if (Intrinsics.areEqual(view != null ? Integer.valueOf(view.getId()) : null, binding.iconView.getId())) {
                opensPicker = true;
            }
        } else {
            opensPicker = true;
        }
        if (opensPicker) {
            authNavigatorV2.showCountryPicker(null, countrySelectListener);
        }
    }
}
