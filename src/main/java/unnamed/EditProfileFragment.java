/*
 * Drives a profile-editing screen: it copies the session user into form fields, lets one field at
 * a time enter an edit mode, validates the form and hands the result to an EditProfileListener.
 * There are two save paths. When profile verification is enabled (isPhoneFlow), changes go out as
 * an EditProfileRequestModel that carries email and phone verification tokens, and the save is
 * allowed only if at least one of those fields is verified. Otherwise a changed phone number first
 * goes through an OTP activity, and its result re-enters submitForm. GST fields are inflated from
 * view stubs only when isGstEnabled is true, and an action stored in pendingAction runs once at
 * the end of populateForm.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.google.gson.JsonObject;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.OTPVerifyActivity;
import com.lormevan.consumer.api.model.CityConfig;
import com.lormevan.consumer.auth.model.OTPVerificationConfig;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.GstDetails;
import com.lormevan.consumer.core.api.model.LazyInitResponse;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.social_login.models.EditProfileRequestModel;
import com.lormevan.consumer.social_login.models.LinkEmailRequest;
import com.lormevan.consumer.social_login.models.LinkNumberRequest;
import com.lormevan.consumer.social_login.models.ProfileVerificationRequest;
import com.lormevan.consumer.ui.view.CustomScrollView;
import com.lormevan.consumer.ui.view.GenderStatusLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.ViewDecoration;

import java.util.Calendar;
import java.util.Date;

/**
 * The fragment is its own listener for clicks, focus changes and the GST toggle, and bindViews
 * registers it on each view. It also receives GST field errors from the validator and auth results
 * through the AuthCallback methods.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener, GstValidationCallback, AuthCallback {

    /**
     * This is the snapshot that form values are compared against to detect changes. It is loaded
     * from UserSession in onCreateView and replaced after an OTP or login result.
     */
    public User currentUser;
    /**
     * Set through setListener. It must be non-null before any save, back click or city-field tap,
     * because those paths call it without a null check.
     */
    public EditProfileListener editListener;

    public View saveButton;
    /**
     * Created in onViewCreated and stopped in onDestroyView, so it only lives while the view
     * exists.
     */
    public AccountInteractor otpRequester;
    public CustomScrollView scrollView;

    /**
     * Holds one of the PERFORM_/EXPAND_ codes below. populateForm runs it once and then resets it
     * to 0.
     */
    public int pendingAction = NO_ACTION;

    public OyoEditText fullNumberField;
    public OyoEditText emailField;
    public OyoEditText nameEditText;
    public OyoEditText birthDateField;
    public OyoTextView cityField;
    public OyoTextView idCityField;
    public OyoEditText phoneEditText;
    public OyoDatePickerDialog datePicker;

    public AppCompatImageView genderIcon;

    // Containers
    public OyoLinearLayout phoneContainer;
    public OyoLinearLayout emailContainer;
    public OyoLinearLayout fullNumberContainer;
    public OyoLinearLayout nameContainer;

    // Flag and Code
    public TextView countryCodeText;
    public UrlImageView countryFlag;
    public View flagArrow;

    // Verification
    public UrlImageView phoneTickIcon, phoneTickIconFnv, emailTickIcon;
    public OyoTextView phoneVerifyButton, phoneVerifyButtonFnv, emailVerifyButton;
    /**
     * isEmailVerified and isPhoneVerified become true only through the show*VerifiedState methods.
     * The debounced text watchers reset them to false whenever the matching field changes.
     * isPhoneFlow is read from the AB config in onViewCreated.
     */
    public boolean isEmailVerified = false, isPhoneVerified = false, isPhoneFlow;
    public LinkAccountNavigator profileVerifier;
    public ProfileTracker verificationAnalytics;
    /**
     * Holds tokens restored by restoreVerificationTokens. submitProfileWithVerification copies
     * them into the request and clears this field once the request is handed off.
     */
    public VerificationTokenStore pendingVerification;

    // Country selection
    public Country selectedCountry;
    /**
     * These hold the country currently selected in the form, and they start as the India defaults.
     * populateForm and the country picker overwrite them, and countryName is used to build the
     * flag image URL.
     */
    public String countryCode = "+91";
    public String countryIsoCode = "IN";
    public String countryName = "India";
    public AuthUrlParser countryRepository;

    public View backButton;
    public View numberInfoButton;
    public View userIdCityField;
    public View userCityField;

    public View genderArrow;

    /**
     * When true, onClick returns at once. Focus and GST-toggle listeners still run.
     */
    public boolean isReadOnly;

    public OyoLinearLayout genderBackground;
    public GenderStatusLayout genderStatusLayout;

    /**
     * Gates scrollToView and is false by default.
     */
    public boolean scrollOnFocus;
    public boolean isCorporateUser;

    public View cityTag;
    public View idCityTag;

    // GST
    public ViewStub gstViewStub, gstDetailsStub;
    public OyoSwitch gstToggle;
    /**
     * The GST field currently in edit mode, kept so clearGstFocus can undo its elevation and
     * focusability.
     */
    public OyoEditText activeGstField;
    /**
     * When false, the GST stubs are never inflated, so gstToggle and every GST field stay null.
     * Each GST access is guarded by this flag or by a null check on gstDetailsStub.
     */
    public boolean isGstEnabled;
    /**
     * The cached lazy-init response. It may be null, in which case loadLazyInitConfig hides
     * nothing and the ID-city row stays hidden whenever relationship mode changes.
     */
    public LazyInitResponse profileConfig;
    public LinearLayout statusLayout;

    // GST EDIT TEXT FIELDS
    public OyoEditText gstEntityNameField, gstNumberField, gstEmailField, gstAddressField, gstContactField;

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    /**
     * Codes for pendingAction, dispatched in populateForm's switch. 0 and any unlisted value take
     * the default branch.
     */
    private static final int NO_ACTION = 0;
    private static final int PERFORM_DOB_CLICK = 1;
    private static final int PERFORM_CITY_CLICK = 2;
    private static final int PERFORM_ID_CITY_CLICK = 3;
    private static final int PERFORM_PARTNER_CITY_CLICK = 4;
    private static final int PERFORM_RELATIONSHIP_MARK_CLICK = 5;
    private static final int PERFORM_PARTNER_ID_OR_CITY_CLICK = 6;
    private static final int EXPAND_AND_TOUCH_NAME = 7;
    private static final int EXPAND_GST = 8;

    /**
     * Builds a transparent alert with a dimmed background (dim amount 0.8) and a rounded 4dp
     * background in the border fill colour. Callers attach listeners and show it.
     */
    public final CustomAlertDialog buildDialog(String title, String message) {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getActivity(),
                title, ResourceUtils.getString(R.string.ok_caps))
                .setTitle(ResourceUtils.getString(R.string.cancel))
                .setContent(message)
                .setContentSize(16)
                .setTitleColour(ResourceUtils.getColor(R.color.black_with_opacity_87))
                .setTitleSize(18)
                .setTransparent(true)
                .build();
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.border_fill_color),
                AppUtils2.dpToPx(4f)));
        dialog.setIcon(IconUtils.getIcon(2005).iconId);
        return dialog;
    }


    /**
     * Puts the screen name under dimension key 130. The same key is used for the save-click and
     * DOB analytics events.
     */
    public final GaDimensionMap buildPageOpenEvent() {
        GaDimensionMap dimensionMap = new GaDimensionMap();
        dimensionMap.putNonNullValue(130, getScreenName());
        return dimensionMap;
    }

    /**
     * Runs only when scrollOnFocus is set. The scroll amount is the view's on-screen top plus the
     * button_position_difference dimension, raised to the scroll view's measured height if that is
     * larger.
     */
    public final void scrollToView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] locationScrollView = new int[2];
        if (scrollOnFocus
                && Math.abs(location[1] - locationScrollView[1])
                < ResourceUtils.getDimension(R.dimen.button_position_difference)) {
            int scrollTo = location[1] + ResourceUtils.getDimensionPixelSize(R.dimen.button_position_difference);
            if (scrollView.getMeasuredHeight() > scrollTo) {
                scrollTo = scrollView.getMeasuredHeight();
            }
            scrollView.resetDragging();
            scrollView.scrollBy(0, scrollTo);
        }
    }

    /**
     * Sends the form down the verified-request path when isPhoneFlow is true and the plain
     * user-update path otherwise. If validation fails, it shows a red attention snackbar and sends
     * nothing.
     */
    public void submitForm(boolean b) {
        if (!b) {
            hasUnsavedChanges();
        }
        if (isFormValid()) {
            if (isPhoneFlow) {
                submitProfileWithVerification();
            } else {
                submitUserUpdate();
            }
        } else {
            OyoSnackbar snackbar = new OyoSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                    ResourceUtils.getString(R.string.msg_error_attention), 0);
            snackbar.setBackgroundColor2(ContextCompat.getColor(getActivity(), R.color.snackbar_light_red));
            snackbar.show();
        }
    }

    /**
     * form is an error accumulator: it comes back true if this check failed or it was already
     * true. Emptiness is checked on the field text itself. The number format is enforced only for
     * +91, so with +44 any non-empty text passes.
     */
    public final boolean validatePhone(String phone, boolean form) {
        if (TextUtils.isEmpty(phoneEditText.getText().toString())) {
            setFieldError(fullNumberContainer, true);
            form = true;
        } else if (countryCode != null && "+91".equals(countryCode) &&
                !ValidationUtils.isValidPhoneNumber(phone)) {
            setFieldError(fullNumberContainer, true);
            form = true;
        } else {
            setFieldError(fullNumberContainer, false);
        }
        return form;
    }

    /**
     * Despite the name, this validates the email argument and sets or clears the red stroke on the
     * email container. As with validatePhone, a true result means an error was found.
     */
    public final boolean validateName(String email, boolean form) {
        boolean result = form;
        if (!ValidationUtils.isValidEmail(email)) {
            result = true;
            setFieldError(emailContainer, true);
        } else {
            setFieldError(emailContainer, false);
        }
        return result;
    }

    /**
     * Clears GST focus first so the active field is no longer in edit mode before errors are
     * shown. It then copies the five GST fields into a fresh GstDetails. The validator reports
     * each failure back through the show*Error callbacks, and a true return means the GST details
     * are valid.
     */
    public final boolean validateGstFields() {
        clearGstFocus();
        GstDetails gstDetails2 = new GstDetails();
        gstDetails2.gstin = gstNumberField.getText().toString();
        gstDetails2.email = gstEmailField.getText().toString();
        gstDetails2.contact = gstContactField.getText().toString();
        gstDetails2.address = gstAddressField.getText().toString();
        gstDetails2.name = gstEntityNameField.getText().toString();
        return GstDetailsValidator.validateGstDetails(gstDetails2, this);
    }

    /**
     * form records whether any error was found, and the method returns its negation. In the phone
     * flow, email and phone are optional: an empty field just clears its error, and email checks
     * are skipped when skipEmailValidation is set. Outside the phone flow, both are checked even
     * when empty. The name is always required. For example, in the phone flow an empty email, a
     * valid +91 phone and a non-empty name give form == false, so the method returns true.
     */
    public final boolean isFormValid() {
        String email = emailField.getText().toString();
        String phone = phoneEditText.getText().toString();
        boolean form = false;
        if (isPhoneFlow) {
            if (!AppFlags.skipEmailValidation) {
                if (!email.isEmpty()) {
                    form = validateName(email, form);
                } else {
                    setFieldError(emailContainer, false);
                }
            }
            if (!phone.isEmpty()) {
                form = validatePhone(phone, form);
            } else {
                setFieldError(fullNumberContainer, false);
            }
        } else {
            form = validateName(email, false);
            form = validatePhone(phone, form);
        }

        if (TextUtils.isEmpty(nameEditText.getText().toString())) {
            setFieldError(nameContainer, true);
            form = true;
        } else {
            setFieldError(nameContainer, false);
        }
        if (isGstEnabled && gstToggle.isChecked()) {
            // The validator is called first so its per-field errors appear even when an earlier
            // check has already failed.
            form = !validateGstFields() || form;
        }
        return !form;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Keeps the GST detail stub's visibility in step with the toggle.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.toggle_gstn_details:
                if (b) {
                    showGstSection();
                } else {
                    hideGstSection();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

        if (isReadOnly) {
            return;
        }
        // Runs before the switch so the scroll happens even for ids the switch ignores.
        scrollToView(view);

        int viewId = view.getId();
        boolean updateGender = true;
        boolean showVisibility = false;
        boolean resetEdit = false;
        switch (viewId) {
            case R.id.accountScrollView:
                updateGender = false;
                break;
            case R.id.country_code_flag:
            case R.id.tv_country_code:
            case R.id.flag_list_arrow: {
                boolean isCorporateUser = UserSession.getInstance().isCorporateUser();
                if (!isCorporateUser) {
                    showCountryPicker();
                }
            }
            // Applies to all three country-code views, including corporate users for whom the
            // picker is not shown.
            resetEdit = true;
            break;
            case R.id.full_number_view:
                // Corporate users get an info snackbar instead of phone edit mode. Because
                // resetEdit stays false, any open edit mode is closed.
                if (isCorporateUser) {
                    showInfoSnackbar(getString(R.string.msg_corporate_user_cant_edit_number));
                    updateGender = false;
                } else {
                    setPhoneEditable(true);
                    resetEdit = true;
                }
                break;

            // Email
            case R.id.ed_user_email:
                setEmailEditable(true);
                resetEdit = true;
                break;

            // Gender
            case R.id.gender_arrow:
            case R.id.gender_icon:
                setNameEditable(true);
                showVisibility = true;
                resetEdit = true;
                break;
            case R.id.ed_user_name:
                setNameEditable(true);
                AppUtils2.showKeyboardForView(nameEditText);
                showVisibility = true;
                resetEdit = true;
                break;

            // Birth date
            case R.id.ed_user_birth_date:
                showBirthDatePicker();
                break;
            case R.id.user_city_field:
                editListener.openCityPicker(buildCityConfig(0), true);
                break;
            case R.id.user_id_city_field:
                editListener.openCityPicker(buildCityConfig(1), true);
                break;


            // GST OPTIONS
            case R.id.toggle_gstn_details:
                showGstSection();
                break;

            case R.id.gst_entity_name:
                focusGstField(gstEntityNameField);
                break;
            case R.id.gst_address:
                focusGstField(gstAddressField);
                break;
            case R.id.gst_number:
                focusGstField(gstNumberField);
                break;
            case R.id.gst_email_address:
                focusGstField(gstEmailField);
                break;
            case R.id.gst_contact_number:
                focusGstField(gstContactField);
                break;


            // Validates and saves first, then logs the click with the screen-name dimension,
            // whether or not the save passed validation.
            case R.id.save_details:
                submitForm(false);
                GaEventTracker.sendEventWithDimensions("profile editor page",
                        "Save profile clicked", null, new GaDimensionMap().putNonNullValue(130, getScreenName()));
                break;

            // Returns early so neither the gender update nor the edit-mode reset runs on a back
            // press.
            case R.id.toolbar_back_button:
                editListener.onBackClicked();
                return;
        }

        if (updateGender) {
            updateGenderUi(showVisibility);
        }

        // Closes name, email and phone edit modes unless the clicked view has just opened one of
        // them.
        if (!resetEdit) {
            setNameEditable(false);
            setEmailEditable(false);
            setPhoneEditable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setUser(UserSession.getInstance().getUser());
        return inflater.inflate(R.layout.edit_profile_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        otpRequester.stop();
    }

    @Override
    public void onFocusChange(final View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.ed_user_name:
            case R.id.ed_user_email:
                if (hasFocus) {
                    AppUtils2.toggleKeyboardIfInactive(getActivity());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        otpRequester = new AccountInteractor();
        countryRepository = new AuthUrlParser();
        if (currentUser == null) {
            Activity activity = baseActivity;
            if (activity != null) {
                activity.finish();
                return;
            }
        }

        isPhoneFlow = AbConfigManager.getInstance().isProfileVerificationEnabled();
        if (isPhoneFlow) {
            profileVerifier = new LinkAccountNavigator(baseActivity);
            verificationAnalytics = new ProfileTracker();
        }

        bindViews();
        GaEventTracker.sendEventWithDimensions("profile editor page", "Page Open", null,
                buildPageOpenEvent());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (currentUser == null && baseActivity != null) {
            return;
        }
        populateForm();
    }

    @Override
    public String getScreenName() {
        return "Profile editor";
    }

    /**
     * Looks up every view and registers this fragment as its listener. The editable fields start
     * non-focusable, so the first tap reaches onClick, which switches that field into edit mode.
     */
    public final void bindViews() {
        scrollView = findViewSafe(R.id.accountScrollView);
        scrollView.setOnFocusChangeListener(this);
        scrollView.setOnClickListener(this);

        backButton = findViewSafe(R.id.toolbar_back_button);
        backButton.setOnClickListener(this);

        fullNumberField = findViewSafe(R.id.full_number_view);
        fullNumberField.setFocusable(false);
        fullNumberField.setOnClickListener(this);

        emailField = findViewSafe(R.id.ed_user_email);
        emailField.setFocusable(false);
        emailField.setOnClickListener(this);

        nameContainer = findViewSafe(R.id.user_name_view);
        nameEditText = findViewSafe(R.id.ed_user_name);
        nameEditText.setFocusable(false);
        nameEditText.setOnClickListener(this);

        // Autofill hints exist only from API 26 (Android O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nameEditText.setAutofillHints("name");
        }

        genderBackground = findViewSafe(R.id.gender_status_background);
        genderIcon = findViewSafe(R.id.gender_icon);
        genderIcon.setOnClickListener(this);
        genderArrow = findViewSafe(R.id.gender_arrow);
        genderArrow.setOnClickListener(this);

        cityField = findViewSafe(R.id.ed_user_city);
        cityField.setFocusable(false);
        cityField.setClickable(false);
        cityTag = findViewSafe(R.id.city_tag);
        userCityField = findViewSafe(R.id.user_city_field);
        userCityField.setOnClickListener(this);

        birthDateField = findViewSafe(R.id.ed_user_birth_date);
        birthDateField.setFocusable(false);
        birthDateField.setOnClickListener(this);

        idCityField = findViewSafe(R.id.ed_user_city_with_id);
        idCityField.setFocusable(false);
        idCityField.setClickable(false);
        idCityTag = findViewSafe(R.id.id_city_tag);
        userIdCityField = findViewSafe(R.id.user_id_city_field);
        userIdCityField.setOnClickListener(this);

        saveButton = findViewSafe(R.id.save_details);
        saveButton.setOnClickListener(this);

        phoneContainer = findViewSafe(R.id.edit_phone_view);
        emailContainer = findViewSafe(R.id.edit_email_view);
        fullNumberContainer = findViewSafe(R.id.full_number_view_container);

        phoneContainer.setOnClickListener(this);
        emailContainer.setOnClickListener(this);

        countryFlag = findViewSafe(R.id.country_code_flag);
        countryFlag.setOnClickListener(this);
        flagArrow = findViewSafe(R.id.flag_list_arrow);
        flagArrow.setOnClickListener(this);
        countryCodeText = findViewSafe(R.id.tv_country_code);
        countryCodeText.setOnClickListener(this);
        phoneEditText = findViewSafe(R.id.ed_user_phone);
        phoneEditText.setOnFocusChangeListener(this);

        numberInfoButton = findViewSafe(R.id.number_info_button);
        phoneVerifyButton = findViewSafe(R.id.phone_verify_button);
        phoneVerifyButtonFnv = findViewSafe(R.id.phone_verify_button_fnv);
        emailVerifyButton = findViewSafe(R.id.email_verify_button);

        phoneTickIcon = findViewSafe(R.id.phone_tick_icon);
        phoneTickIconFnv = findViewSafe(R.id.phone_tick_icon_fnv);
        emailTickIcon = findViewSafe(R.id.email_tick_icon);

        genderStatusLayout = findViewSafe(R.id.gender_status_layout);
        statusLayout = findViewSafe(R.id.status_layout);
        genderStatusLayout.setListener(genderStatusListener);
        // Gives the scroll view initial focus so that no edit field starts focused.
        scrollView.requestFocus();

        // Bind the gst view stub
        gstViewStub = findViewSafe(R.id.edit_profile_gst_view);
        // Both stubs are inflated only when the GST section is allowed. The details stub is looked
        // up after the first inflate and then hidden. Calling setVisibility on an inflated
        // ViewStub applies to the inflated layout.
        isGstEnabled = AppUtils2.isIndiaCountryAllowed(context);
        if (isGstEnabled) {
            gstViewStub.inflate();
            gstToggle = findViewSafe(R.id.toggle_gstn_details);
            gstToggle.setOnCheckedChangeListener(this);
            gstDetailsStub = findViewSafe(R.id.user_gst_viewstub);
            gstDetailsStub.inflate();
            bindGstViews();
            fillGstFields();
            gstDetailsStub.setVisibility(View.GONE);
        }

        // The lazy-init config is applied last so its hide rules win over the earlier visibility
        // setup.
        if (AbConfigManager.getInstance().isHideMaritalInfo()) {
            statusLayout.setVisibility(View.GONE);
            userIdCityField.setVisibility(View.GONE);
        }
        loadLazyInitConfig();
    }

    /**
     * The phone counts as changed if the stored ISO code is non-empty and differs from the
     * selected one, or the selected dial code is non-empty and differs from the stored one, or the
     * digits differ. For example, a stored +1 with +44 selected returns true even when the digits
     * match.
     */
    public final boolean isPhoneChanged(String phone) {
        boolean hasCountryCodeChanged = !StringUtils4.isNullOrEmpty(currentUser.countryIsoCode) && !currentUser.countryIsoCode.equals(countryIsoCode);
        boolean hasPhoneNumberChanged = !StringUtils4.isNullOrEmpty(countryCode) && !countryCode.equals(currentUser.countryCode);

        return hasPhoneNumberChanged || hasCountryCodeChanged || !phone.equals(currentUser.phone);
    }

    /**
     * A null editable becomes an empty string, and the dial code, for example +91, is passed in
     * sendPhoneLinkRequest's isoCode slot.
     */
    public final void requestPhoneVerification() {
        String phone = phoneEditText.getText() == null ? "" : phoneEditText.getText().toString();
        sendPhoneLinkRequest(countryCode, phone);
    }

    public final void requestEmailVerification() {
        sendEmailLinkRequest(emailField.getText() == null ? "" : emailField.getText().toString());
    }

    /**
     * verificationAnalytics is created only in the phone flow, hence the null check before
     * tracking.
     */
    private void onEmailVerifyClicked(View view) {
        ProfileTracker tracker = verificationAnalytics;
        if (tracker != null) {
            tracker.trackVerifyCtaClicked("Email");
        }
        requestEmailVerification();
    }

    private void onPhoneVerifyClicked(View view) {
        ProfileTracker tracker = verificationAnalytics;
        if (tracker != null) {
            tracker.trackVerifyCtaClicked("Phone");
        }
        requestPhoneVerification();
    }

    private void onPhoneVerifyFnvClicked(View view) {
        ProfileTracker tracker = verificationAnalytics;
        if (tracker != null) {
            tracker.trackVerifyCtaClicked("Phone");
        }
        requestPhoneVerification();
    }

    /**
     * Restores both tokens from the bundle. The email mode is read from auth_mode only when there
     * is no phone token; otherwise the phone mode is set to PHONEOTP. It then re-submits the form
     * so the tokens are sent with the request.
     */
    public void restoreVerificationTokens(Bundle bundle) {
        String emailVerificationToken = bundle.getString("email_verification_token");
        String phoneVerificationToken = bundle.getString("phone_verification_token");

        pendingVerification = new VerificationTokenStore();
        pendingVerification.setEmailVerificationToken(emailVerificationToken);
        pendingVerification.setPhoneVerificationToken(phoneVerificationToken);
        if (StringUtils4.isNullOrEmpty(phoneVerificationToken)) {
            pendingVerification.setEmailVerificationMode(bundle.getString("auth_mode"));
        } else {
            pendingVerification.setPhoneVerificationMode("PHONEOTP");
        }
        submitForm(false);
    }

    /**
     * Each GST error callback sets the text error and a red stroke on the same field. Other
     * callers of setFieldError for these fields can clear the stroke.
     */
    @Override
    public void showGstNameError(String errorMessage) {
        gstEntityNameField.setError(errorMessage);
        setFieldError(gstEntityNameField, true);
    }

    @Override
    public void showGstEmailError(String errorMessage) {
        gstEmailField.setError(errorMessage);
        setFieldError(gstEmailField, true);
    }

    @Override
    public void showGstNumberError(String errorMessage) {
        gstNumberField.setError(errorMessage);
        setFieldError(gstNumberField, true);
    }

    @Override
    public void showGstAddressError(String errorMessage) {
        gstAddressField.setError(errorMessage);
        setFieldError(gstAddressField, true);
    }

    @Override
    public void showGstContactError(String errorMessage) {
        gstContactField.setError(errorMessage);
        setFieldError(gstContactField, true);
    }

    /**
     * Compares each form value with currentUser, ignoring case, and returns at the first
     * difference. A null user means nothing to compare, so the result is false. Null or empty
     * stored strings are treated as "", so an empty field over a null stored value does not count
     * as a change.
     */
    public boolean hasUnsavedChanges() {
        if (currentUser == null) {
            return false;
        }

        if (!nameEditText.getText().toString().equalsIgnoreCase(currentUser.getFullName())) {
            return true;
        }

        if (currentUser.email != null && !currentUser.email.equalsIgnoreCase(emailField.getText().toString())) {
            return true;
        }

        if (currentUser.phone != null && !currentUser.phone.equalsIgnoreCase(phoneEditText.getText().toString())) {
            return true;
        }

        if (!countryCode.equalsIgnoreCase(currentUser.countryCode)) {
            return true;
        }

        if (!genderStatusLayout.getSelectedGender().equalsIgnoreCase(TextUtils.isEmpty(currentUser.gender) ?
                "" : currentUser.gender)) {
            return true;
        }

        // The stored date of birth is formatted in the same dd MMM, yyyy pattern the field
        // displays, so both sides compare like for like.
        String dob = DateUtils.formatDate(currentUser.dob, "dd MMM, yyyy");

        if (!birthDateField.getText().toString().equalsIgnoreCase(TextUtils.isEmpty(dob) ? "" : dob)) {
            return true;
        }

        // The three city names start as "" and setCityField never stores null, so these null
        // checks only pass over values assigned directly to the public fields.
        if (cityName != null && !cityName.equalsIgnoreCase(TextUtils.isEmpty(currentUser.addressResidence) ? "" : currentUser.addressResidence)) {
            return true;
        }

        if (!genderStatusLayout.getMaritalStatus().equalsIgnoreCase(TextUtils.isEmpty(currentUser.maritalStatus) ? "" : currentUser.maritalStatus)) {
            return true;
        }

        if (idCityName != null && !idCityName.equalsIgnoreCase(TextUtils.isEmpty(currentUser.cityWithId) ? "" : currentUser.cityWithId)) {
            return true;
        }

        if (partnerCityName != null && !partnerCityName.equalsIgnoreCase(TextUtils.isEmpty(currentUser.partnerCityWithId) ?
                "" : currentUser.partnerCityWithId)) {
            return true;
        }

        // The relationship toggle is compared with the session value, not with currentUser.
        if (isRelationshipMode() != UserSession.getInstance().isRelationshipMode()) {
            return true;
        }
        return false;
    }

    /**
     * Copies currentUser into every view, picks the country, shows the flag and code, and applies
     * section visibility. It then runs any pending action and, in the phone flow, shows
     * verification state and attaches the text watchers.
     */
    public final void populateForm() {
        // Falls back to the session user if none was set, since every following line reads
        // currentUser.
        ensureUserLoaded();
        scrollView.scrollTo(0, 0);
        nameEditText.setText(currentUser.getFullName());
        nameEditText.setError(null);
        emailField.setText(currentUser.email);
        emailField.setError(null);
        // Corporate users get the light text colour on the number field; onClick blocks their
        // number edits.
        isCorporateUser = UserSession.getInstance().isCorporateUser();

        int colorId = isCorporateUser ? R.color.text_light : R.color.black_with_opacity_87;
        fullNumberField.setIconAndTextColor(ContextCompat.getColor(getContext(), colorId));

        fullNumberField.setText(currentUser.phone);
        fullNumberField.setError(null);
        phoneContainer.setVisibility(View.GONE);
        phoneEditText.setText(currentUser.phone);
        genderStatusLayout.resetViews();

        final boolean isGenderInfoHidden = AbConfigManager.getInstance().isHideGenderInfo();
        genderBackground.setVisibility(isGenderInfoHidden ? View.GONE : View.VISIBLE);
        genderStatusLayout.setGender(currentUser.gender);
        genderStatusLayout.setMaritalStatus(currentUser.maritalStatus);
        genderStatusLayout.setRelationshipMode(UserSession.getInstance().isRelationshipMode());
        // The field is set only when a date is stored. Otherwise it keeps its current text.
        if (currentUser.dob != null && !TextUtils.isEmpty(currentUser.dob)) {
            birthDateField.setText(DateUtils.formatDate(currentUser.dob, "dd MMM, yyyy"));
        }
        // Indexes 0, 1 and 2 map to residence city, ID city and partner ID city, and setCityField
        // stores each as a non-null name.
        setCityField(currentUser.addressResidence, 0);
        setCityField(currentUser.cityWithId, 1);
        setCityField(currentUser.partnerCityWithId, 2);

        // With a stored dial code, the country name comes from the ISO code when there is one and
        // from the dial code otherwise.
        if (!TextUtils.isEmpty(currentUser.countryCode)) {
            countryCode = currentUser.countryCode;
            countryIsoCode = currentUser.countryIsoCode;
            countryName = StringUtils4.isNullOrEmpty(countryIsoCode) ? countryRepository.getCountryNameByCode(currentUser.countryCode) :
                    countryRepository.findCountryByIsoCode(countryIsoCode).getCountryName();
        } else {
            // With no stored code, +91 is written into the user and the session so later change
            // checks do not report a country change. countryName keeps its previous value in this
            // branch.
            currentUser.countryCode = "+91";
            countryCode = "+91";
            countryIsoCode = "IN";
            UserSession.getInstance().setUser(currentUser, "populate_profile");
        }
        selectedCountry = StringUtils4.isNullOrEmpty(countryIsoCode) ? countryRepository.findCountryByCode(countryCode) :
                countryRepository.findCountryByIsoCode(countryIsoCode);
        // Spaces become dashes here because updateCountryFlag puts countryName into the flag URL.
        countryName = AppUtils2.replaceSpacesWithDash(countryName);
        updateCountryFlag();
        countryCodeText.setText(countryCode);

        // The full number reads as dial code, space, digits, for example "+91 9800000000", or is
        // empty when there are no digits.
        String fullPhoneNumber = TextUtils.isEmpty(phoneEditText.getText()) ? "" : countryCode + " " + phoneEditText.getText().toString();
        fullNumberField.setText(fullPhoneNumber);

        // The ID-city section is hidden for every dial code except +91.
        boolean isMarriedSectionHidden = !"+91".equalsIgnoreCase(countryCode);

        setIdCitySectionHidden(isMarriedSectionHidden);
        // The GST toggle is reset to unchecked on every populate. EXPAND_GST below reopens it.
        hideGstSection();

        // perform pending actions
        switch (pendingAction) {
            // Runs the action stored in pendingAction now that the fields hold the user's data.
            // City picks open with isActionSave false.
            case PERFORM_DOB_CLICK:
                showBirthDatePicker();
                break;
            case PERFORM_CITY_CLICK:
                editListener.openCityPicker(buildCityConfig(0), false);
                break;
            case PERFORM_ID_CITY_CLICK:
                editListener.openCityPicker(buildCityConfig(1), false);
                if (isRelationshipMode()) {
                    updateGenderUi(true);
                }

                break;
            case PERFORM_PARTNER_CITY_CLICK:
                editListener.openCityPicker(buildCityConfig(2), false);
                updateGenderUi(true);
                break;
            case EXPAND_AND_TOUCH_NAME:
                updateGenderUi(true);
                setNameEditable(true);
                break;
            case PERFORM_RELATIONSHIP_MARK_CLICK:
                genderStatusLayout.setRelationshipMode(!isRelationshipMode());
                submitForm(false);
                break;
            case PERFORM_PARTNER_ID_OR_CITY_CLICK:
                // The partner case offers both the ID-city and partner-city choices at once.
                CityConfig[] config = {buildCityConfig(1), buildCityConfig(2)};
                editListener.showCityChoices(config, false);
                break;
            case EXPAND_GST:
                showGstSection();
                break;
            default:
                // With no pending action, the gender section is expanded. The name field also
                // enters edit mode when no gender is chosen yet.
                updateGenderUi(true);
                if (TextUtils.isEmpty((genderStatusLayout.getSelectedGender())))
                    setNameEditable(true);
                break;
        }
        // Cleared so a later state restore does not run the same action again.
        pendingAction = 0;
        // Verification UI and watchers exist only in the phone flow, and the watchers are attached
        // after the fields are filled, so populating does not trigger them.
        if (isPhoneFlow) {
            updateVerifiedStatus();
            addTextWatchers();
        }
    }

    /**
     * Only ever hides the ID-city field. Passing false leaves its current visibility as it is.
     */
    public final void setIdCitySectionHidden(boolean isMarriedSectionHidden) {
        userIdCityField.setVisibility(isMarriedSectionHidden ? View.GONE : userIdCityField.getVisibility());
        genderStatusLayout.setCitiesHidden(isMarriedSectionHidden);
    }

    /**
     * Drops any pending callbacks of the handler and posts the runnable after 500 ms.
     */
    public final void postDebounced(Handler handler, Runnable runnable) {
        // Each field has its own handler, so clearing every callback drops only that field's
        // earlier check.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, 500L);
    }

    /**
     * Adds debounced watchers that re-check verification state 500 ms after the last edit. Each
     * check first clears that field's verified flag and pending token, then shows the Verify
     * button or hides the verification views. For example, three quick keystrokes in the email
     * field run only one check, 500 ms after the third.
     */
    public final void addTextWatchers() {
        final Handler emailVerificationHandler = new Handler();
        final Handler phoneVerificationHandler = new Handler();

        emailField.addTextChangedListener(new SimpleTextWatcher2() {
            @Override
            public void afterTextChanged(Editable editable) {
                Runnable textWatcher = new Runnable() {
                    @Override
                    public void run() {
                        // The email is read when the runnable runs, so it sees the text after the
                        // debounce.
                        String email = emailField.getText() == null ? "" : emailField.getText().toString();
                        isEmailVerified = false;
                        if (pendingVerification != null) {
                            pendingVerification.setEmailVerificationMode(null);
                            pendingVerification.setEmailVerificationToken(null);
                        }
                        // For an empty or malformed email, no verification UI is shown.
                        if (email.isEmpty() || !ValidationUtils.isValidEmail(email)) {
                            hideEmailVerifyViews();
                            return;
                        }
                        // An already verified email needs verifying again only if the text now
                        // differs from the stored one. Retyping the same address hides the button.
                        if (currentUser.emailVerified) {
                            if (!email.equals(currentUser.email)) {
                                showEmailUnverifiedState();
                            } else {
                                hideEmailVerifyViews();
                            }
                        } else {
                            showEmailUnverifiedState();
                        }
                    }
                };
                postDebounced(emailVerificationHandler, textWatcher);
            }
        });

        phoneEditText.addTextChangedListener(new SimpleTextWatcher2() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the email watcher, the phone text is captured at change time. The
                // debounce still ensures only the last capture is checked.
                String phone = phoneEditText.getText() == null ? "" : phoneEditText.getText().toString();
                Runnable job = new Runnable() {
                    @Override
                    public void run() {
                        isPhoneVerified = false;
                        if (pendingVerification != null) {
                            pendingVerification.setPhoneVerificationMode(null);
                            pendingVerification.setPhoneVerificationToken(null);
                        }
                        if (phone.isEmpty() || !ValidationUtils.isValidPhoneNumber(phone)) {
                            hidePhoneVerifyViewsState();
                            return;
                        }
                        // For a verified phone, isPhoneChanged also counts a changed country as a
                        // change, so switching country alone brings back the Verify button.
                        if (currentUser.phoneVerified) {
                            if (isPhoneChanged(phone)) {
                                showPhoneUnverifiedState();
                            } else {
                                hidePhoneVerifyViewsState();
                            }
                        } else {
                            showPhoneUnverifiedState();
                        }
                    }
                };
                postDebounced(phoneVerificationHandler, job);
            }
        });
    }

    /**
     * Shows a centred blue snackbar with white text over the activity's content view.
     */
    public final void showInfoSnackbar(final String txt) {
        OyoSnackbar snackbar = new OyoSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                txt, 0);
        snackbar.setBackgroundColor2(ContextCompat.getColor(context, R.color.snackbar_blue));
        snackbar.setTextColor(ContextCompat.getColor(context, R.color.white));
        snackbar.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    /**
     * The section is forced open whenever no gender is chosen. The arrow and gender icon show only
     * while it is collapsed.
     */
    public void updateGenderUi(boolean showVisibility) {
        showVisibility = showVisibility || TextUtils.isEmpty(genderStatusLayout.getSelectedGender());

        if (showVisibility) {
            genderStatusLayout.expand();
        } else {
            genderStatusLayout.collapse();
        }


        genderArrow.setVisibility(showVisibility ? View.GONE : View.VISIBLE);
        genderIcon.setVisibility(showVisibility ? View.GONE : View.VISIBLE);
        // Any gender other than Male, including an empty one, shows the girl icon.
        genderIcon.setImageResource("Male".equalsIgnoreCase(genderStatusLayout.getSelectedGender()) ? R.drawable.ic_boy : R.drawable.ic_girl);
    }

    /**
     * Builds the verified-update request. It submits only if at least one field is verified,
     * either an unchanged field that was already verified or a field verified in this session.
     * Otherwise it shows the verify-one-field dialog. For example, a user with a verified phone
     * who edits only the name submits, while a user with nothing verified who types a new email
     * without verifying gets the dialog.
     */
    public final void submitProfileWithVerification() {
        numberInfoButton.setVisibility(View.GONE);
        EditProfileRequestModel requestModel = new EditProfileRequestModel();
        // These flags start as the stored verified states and drop to false once the matching
        // field is found to have changed.
        boolean newPhoneVerificationNeeded = currentUser.phoneVerified;
        boolean newEmailVerificationNeeded = currentUser.emailVerified;
        String phone = phoneEditText.getText() == null ? "" : phoneEditText.getText().toString();
        String email = emailField.getText() == null ? "" : emailField.getText().toString();

        // Phone and dial code are put in the request only when they changed. Otherwise
        // requestModel.phone stays null.
        if (isPhoneChanged(phone)) {
            requestModel.countryCode = countryCode;
            requestModel.phone = phone;
            newPhoneVerificationNeeded = false;
        }

        if (currentUser.email == null || !currentUser.email.equals(email)) {
            requestModel.email = email;
            newEmailVerificationNeeded = false;
        }

        // Fills name, gender, dob, cities, relationship mode and GST details;
        // EditProfileRequestModel is accepted wherever a User is expected.
        fillUserFromForm(requestModel);

        // A cleared email, set to "", carries no verification. Otherwise any pending email token
        // and mode are attached.
        if (requestModel.email != null && requestModel.email.isEmpty()) {
            requestModel.setEmailVerificationToken(null);
            requestModel.setEmailVerificationMode(null);
        } else if (pendingVerification != null) {
            requestModel.setEmailVerificationToken(pendingVerification.getEmailVerificationToken());
            requestModel.setEmailVerificationMode(pendingVerification.getEmailVerificationMode());
        }

        // A cleared phone also clears the dial code. When a phone token exists, the current dial
        // code is sent with it.
        if (requestModel.phone != null && requestModel.phone.isEmpty()) {
            requestModel.countryCode = "";
            requestModel.setPhoneVerificationMode(null);
            requestModel.setPhoneVerificationToken(null);
        } else if (pendingVerification != null) {
            String phoneToken = pendingVerification.getPhoneVerificationToken();
            if (phoneToken != null) {
                requestModel.countryCode = countryCode;
            }
            requestModel.setPhoneVerificationToken(phoneToken);
            requestModel.setPhoneVerificationMode(pendingVerification.getPhoneVerificationMode());
        }

        // A token for an unchanged field is sent together with the stored value, so the request
        // always names the email or phone the token belongs to.
        if (requestModel.getEmailVerificationToken() != null && requestModel.email == null) {
            requestModel.email = currentUser.email;
        }
        if (requestModel.getPhoneVerificationToken() != null && requestModel.phone == null) {
            requestModel.phone = currentUser.phone;
        }

        requestModel.setPersonalizeRecommendationSettings(currentUser.getPersonalizeRecommendationSettings());

        // Pending tokens are dropped once handed to the listener, so a later submit cannot send
        // them again.
        if (newEmailVerificationNeeded || newPhoneVerificationNeeded || isEmailVerified || isPhoneVerified) {
            pendingVerification = null;
            editListener.submitVerifiedUpdate(requestModel, currentUser);
        } else {
            showVerifyOneFieldDialog();
        }
    }

    /**
     * A phone change cannot be saved directly: it starts the OTP request and returns. After OTP
     * success, onActivityResult writes the new phone into the session user and calls submitForm
     * again, and that second pass finds no phone change and saves the remaining fields.
     */
    public final void submitUserUpdate() {
        User user = new User();
        String phone = phoneEditText.getText() == null ? "" : phoneEditText.getText().toString();
        String email = emailField.getText() == null ? "" : emailField.getText().toString();

        if (isPhoneChanged(phone)) {
            requestPhoneUpdateOtp();
            return;
        }

        // Email is set only when it differs from the stored one, so an unchanged email stays null
        // in the update.
        if (currentUser.email == null || !currentUser.email.equals(email)) {
            user.email = email;
        }

        fillUserFromForm(user);

        editListener.saveUserChanges(user, currentUser);
    }

    /**
     * Copies the shared form fields into user. Fields the form leaves unchanged are left unset or
     * copied from currentUser.
     */
    public final void fillUserFromForm(User user) {
        String fullName = nameEditText.getText() == null ? "" : nameEditText.getText().toString();
        String dob = birthDateField.getText() != null ? birthDateField.getText().toString().trim() : "";

        user.id = currentUser.id;
        AppUtils.splitFullName(fullName, user);
        user.gender = genderStatusLayout.getSelectedGender();
        // Converts the displayed date to the saved format, for example "05 Mar, 1992" becomes
        // "05-03-1992".
        user.dob = DateUtils.convertFormat(dob, "dd MMM, yyyy", "dd-MM-yyyy");

        if (cityName != null) {
            user.addressResidence = cityName;
        }
        if (!TextUtils.isEmpty(genderStatusLayout.getMaritalStatus())) {
            user.maritalStatus = genderStatusLayout.getMaritalStatus();
        }
        user.anniversaryDate = currentUser.anniversaryDate;


        if (idCityName != null) {
            user.cityWithId = idCityName;
        }
        if (partnerCityName != null) {
            user.partnerCityWithId = partnerCityName;
        }

        // An enabled relationship mode is always sent. A disabled one is sent as false only if the
        // stored user already has a value, so users who never set it send nothing.
        if (isRelationshipMode()) {
            user.setRelationshipMode(true);
        } else if (currentUser.isRelationshipModeOn != null) {
            user.setRelationshipMode(isRelationshipMode());
        }

        // With the GST toggle on, the five fields are sent and the GSTIN is upper-cased. Otherwise
        // the stored GST details are sent unchanged.
        if (isGstEnabled && gstToggle.isChecked()) {
            if (user.gstDetails == null) {
                user.gstDetails = new GstDetails();
            }
            user.gstDetails.name = gstEntityNameField.getText().toString();
            user.gstDetails.email = gstEmailField.getText().toString();
            user.gstDetails.gstin = gstNumberField.getText().toString().toUpperCase();
            user.gstDetails.contact = gstContactField.getText().toString();
            user.gstDetails.address = gstAddressField.getText().toString();
        } else {
            user.gstDetails = currentUser.gstDetails;
        }
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void onLoginClosed() {
    }

    public final void hideEmailVerifyViews() {
        emailTickIcon.setVisibility(View.GONE);
        emailVerifyButton.setVisibility(View.GONE);
    }

    public final void hidePhoneVerifyViewsState() {
        phoneTickIcon.setVisibility(View.GONE);
        phoneTickIconFnv.setVisibility(View.GONE);
        phoneVerifyButton.setVisibility(View.GONE);
        phoneVerifyButtonFnv.setVisibility(View.GONE);
    }

    /**
     * Setting isPhoneVerified lets submitProfileWithVerification go ahead even when the phone has
     * changed. Both phone rows (the plain one and the _fnv one) get the tick and a non-clickable
     * green Verified label.
     */
    public void showPhoneVerifiedState() {
        isPhoneVerified = true;
        phoneTickIcon.setImageDrawable(ResourceUtils.getDrawable(baseActivity, IconUtils.getIcon(2001).iconId));
        phoneTickIconFnv.setImageDrawable(ResourceUtils.getDrawable(baseActivity, IconUtils.getIcon(2001).iconId));

        phoneTickIcon.setVisibility(View.VISIBLE);
        phoneTickIconFnv.setVisibility(View.VISIBLE);

        phoneVerifyButton.setText(ResourceUtils.getString(R.string.verified));
        phoneVerifyButtonFnv.setText(ResourceUtils.getString(R.string.verified));

        phoneVerifyButton.setTextColor(ResourceUtils.getColor(R.color.green_text));
        phoneVerifyButtonFnv.setTextColor(ResourceUtils.getColor(R.color.green_text));

        phoneVerifyButton.setClickable(false);
        phoneVerifyButtonFnv.setClickable(false);
    }

    /**
     * Marks the email verified for the submit check and shows a non-clickable green Verified
     * label.
     */
    public void showEmailVerifiedState() {
        isEmailVerified = true;
        emailTickIcon.setImageDrawable(ResourceUtils.getDrawable(baseActivity, IconUtils.getIcon(2001).iconId));
        emailTickIcon.setVisibility(View.VISIBLE);

        emailVerifyButton.setText(ResourceUtils.getString(R.string.verified));
        emailVerifyButton.setTextColor(ResourceUtils.getColor(R.color.green_text));

        emailVerifyButton.setClickable(false);
    }

    /**
     * Shows red, clickable Verify buttons on both phone rows and re-binds their click handlers.
     * Setting a listener again replaces the previous one.
     */
    public final void showPhoneUnverifiedState() {
        phoneTickIcon.setVisibility(View.GONE);
        phoneTickIconFnv.setVisibility(View.GONE);
        phoneVerifyButton.setVisibility(View.VISIBLE);
        phoneVerifyButtonFnv.setVisibility(View.VISIBLE);

        phoneVerifyButton.setText(ResourceUtils.getString(R.string.verify));
        phoneVerifyButtonFnv.setText(ResourceUtils.getString(R.string.verify));

        phoneVerifyButton.setTextColor(ResourceUtils.getColor(R.color.text_red));
        phoneVerifyButtonFnv.setTextColor(ResourceUtils.getColor(R.color.text_red));

        phoneVerifyButton.setClickable(true);
        phoneVerifyButtonFnv.setClickable(true);
        bindPhoneVerifyClicks();
    }

    public final void showEmailUnverifiedState() {
        emailTickIcon.setVisibility(View.GONE);
        emailVerifyButton.setVisibility(View.VISIBLE);

        emailVerifyButton.setText(ResourceUtils.getString(R.string.verify));

        emailVerifyButton.setTextColor(ResourceUtils.getColor(R.color.text_red));

        emailVerifyButton.setClickable(true);
        bindEmailVerifyClick();
    }

    /**
     * Both phone buttons start the same phone verification. They differ only in their handler
     * method.
     */
    public final void bindPhoneVerifyClicks() {
        phoneVerifyButton.setOnClickListener(view -> onPhoneVerifyClicked(view));
        phoneVerifyButtonFnv.setOnClickListener(view -> onPhoneVerifyFnvClicked(view));
    }

    public final void bindEmailVerifyClick() {
        emailVerifyButton.setOnClickListener(view -> onEmailVerifyClicked(view));
    }

    /**
     * Opening phone edit mode swaps the read-only full-number row for the editable container,
     * focuses the digits with the cursor at the end, and closes the name, email and GST edit
     * modes. Closing it rebuilds the full number from the code and digits.
     */
    public final void setPhoneEditable(boolean isEditable) {
        if (isEditable) {
            fullNumberContainer.setVisibility(View.GONE);
            phoneContainer.setVisibility(View.VISIBLE);

            phoneContainer.setActivated(true);
            phoneEditText.requestFocus();
            phoneEditText.setSelection(phoneEditText.getText().toString().length());
            // The number-info button shows only outside the phone flow.
            if (!isPhoneFlow) {
                numberInfoButton.setVisibility(View.VISIBLE);
            }
            AppUtils2.showKeyboardForView(phoneEditText);
            AppUtils2.setElevation(phoneContainer, AppUtils2.dpToPx(6f));
            // Calling the other setters with false does not recurse back here, because their false
            // branches never open or close other fields.
            setNameEditable(false);
            setEmailEditable(false);

            clearGstFocus();
        } else {
            AppUtils2.setElevation(phoneContainer, AppUtils2.dpToPx(0f));
            phoneContainer.setVisibility(View.GONE);
            fullNumberContainer.setVisibility(View.VISIBLE);
            fullNumberField.setText(TextUtils.isEmpty(phoneEditText.getText()) ? null : countryCode + " " + phoneEditText.getText().toString());
            numberInfoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the remembered GST field to its idle, click-to-edit state. With no active field it
     * does nothing.
     */
    public final void clearGstFocus() {
        if (activeGstField != null) {
            AppUtils2.setElevation(activeGstField, AppUtils2.dpToPx(0F));
            activeGstField.setActivated(false);
            activeGstField.setFocusable(false);
            activeGstField.setFocusableInTouchMode(false);
            activeGstField.setClickable(true);
        }
    }

    /**
     * Closes every other edit mode first so that only one field is raised at a time. While
     * focused, the field is not clickable, so taps edit its text instead of reaching onClick.
     */
    public final void focusGstField(OyoEditText gstView) {
        resetEditModes();
        AppUtils2.setElevation(gstView, AppUtils2.dpToPx(6f));
        gstView.setActivated(true);
        gstView.setFocusable(true);
        gstView.setFocusableInTouchMode(true);
        gstView.setClickable(false);
        gstView.requestFocus();
        AppUtils2.showKeyboardForView(gstView);
        activeGstField = gstView;
    }

    /**
     * Also highlights the gender layout background. Opening name edit mode closes phone, email and
     * GST edit modes, and closing it just drops focus.
     */
    public final void setNameEditable(boolean isEditable) {
        genderStatusLayout.setBackgroundHighlighted(isEditable);
        AppUtils2.setElevation(nameContainer, AppUtils2.dpToPx(isEditable ? 6f : 0f));
        nameContainer.setActivated(isEditable);
        nameEditText.setFocusable(isEditable);
        nameEditText.setFocusableInTouchMode(isEditable);
        nameEditText.setClickable(!isEditable);

        if (isEditable) {
            nameEditText.requestFocus();
            setPhoneEditable(false);
            setEmailEditable(false);
            clearGstFocus();
        } else {
            nameEditText.clearFocus();
        }
    }

    /**
     * Mirrors setNameEditable for the email field. Opening it also shows the keyboard and closes
     * the other edit modes.
     */
    public final void setEmailEditable(boolean isEditable) {
        emailContainer.setActivated(isEditable);
        emailField.setFocusable(isEditable);
        emailField.setFocusableInTouchMode(isEditable);
        emailField.setClickable(!isEditable);

        if (isEditable) {
            AppUtils2.setElevation(emailContainer, AppUtils2.dpToPx(6f));
            emailField.requestFocus();
            AppUtils2.showKeyboardForView(emailField);
            setPhoneEditable(false);
            setNameEditable(false);
            clearGstFocus();
        } else {
            AppUtils2.setElevation(emailContainer, AppUtils2.dpToPx(0f));
            emailField.clearFocus();
        }
    }

    /**
     * Asks the server to update the phone, then opens OTP verification on success. Errors are
     * logged. Both callbacks do nothing once isNotActive reports true, so no views are touched
     * after the fragment goes away.
     */
    public final void requestPhoneUpdateOtp() {
        final String phone = phoneEditText.getText().toString();

        otpRequester.updateUserDetails(phone, countryCode, countryIsoCode, new ResponseListener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                if (isNotActive()) return;
                launchOtpVerification();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isNotActive()) return;
                ErrorLogger.handleError(error, false);
            }
        });
    }

    /**
     * Sends only the new phone, country and user id to the OTP screen, falling back to IN and +91
     * when the selection is empty. Request code 1007 is matched in onActivityResult.
     */
    public final void launchOtpVerification() {
        Intent otpIntent = new Intent(getActivity(), OTPVerifyActivity.class);
        User tmpUser = new User();
        tmpUser.phone = phoneEditText.getText().toString();
        if (!TextUtils.isEmpty(countryIsoCode)) {
            tmpUser.countryIsoCode = countryIsoCode;
        } else {
            tmpUser.countryIsoCode = "IN";
        }
        if (!TextUtils.isEmpty(countryCode)) {
            tmpUser.countryCode = countryCode;
        } else {
            tmpUser.countryCode = "+91";
        }
        tmpUser.id = currentUser.id;
        OTPVerificationConfig config = new OTPVerificationConfig();
        config.userAuthObj = tmpUser;
        config.isPhoneNumberChanged = true;
        otpIntent.putExtra("otp_verification_config", config);
        startActivityForResult(otpIntent, 1007);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1007) {
            setUser(UserSession.getInstance().getUser());
            if (currentUser == null && baseActivity != null) {
                baseActivity.finish();
                return;
            }
            if (phoneEditText == null) {
                return;
            }

            if (!TextUtils.isEmpty(phoneEditText.getText().toString())) {
                currentUser.phone = phoneEditText.getText().toString();

                if (!TextUtils.isEmpty(countryCode)) {
                    currentUser.countryCode = countryCode;
                } else {
                    currentUser.countryCode = "+91";
                }
                currentUser.countryIsoCode = countryIsoCode;

                UserSession.getInstance().setUser(currentUser, "profile_phone_change");
                submitForm(false);

                GaEventTracker.sendEvent("Account Page", "Phone Number Changed");
            }
        }
    }

    @Override
    public void onLoginInProgress() {
        dismissProgress();
    }

    /**
     * Implemented by the host. The fragment calls it for both save paths, city picking and back
     * navigation.
     */
    public interface EditProfileListener {

        /**
         * Callback listener for field value change
         */
        void saveUserChanges(User user, User createUserObjForTrackingChanges);

        void onBackClicked();

        void openCityPicker(CityConfig cityConfig, boolean isActionSave);

        void showCityChoices(CityConfig[] config, boolean isActionSave);

        /**
         * Receives the request built by submitProfileWithVerification and currentUser as it was
         * before the edit.
         */
        void submitVerifiedUpdate(EditProfileRequestModel model, User changes);
    }

    @Override
    public void onLoginSuccess(User updatedUser) {
        dismissProgress();
        setUser(UserSession.getInstance().getUser());
        if (currentUser == null && baseActivity != null) {
            baseActivity.finish();
            return;
        }
        if (phoneEditText == null) {
            return;
        }

        if (!TextUtils.isEmpty(phoneEditText.getText().toString())) {
            currentUser.phone = phoneEditText.getText().toString();

            if (!TextUtils.isEmpty(countryCode)) {
                currentUser.countryCode = countryCode;
            } else {
                currentUser.countryCode = "+91";
            }

            UserSession.getInstance().setUser(currentUser, "profile_auth_success");
            submitForm(false);

            GaEventTracker.sendEvent("Account Page", "Phone Number Changed");
        }
    }

    /**
     * On selection, the dialog is dismissed and the dial code, ISO code and dashed country name
     * are updated, along with the code label, flag and ID-city visibility. The number field's
     * error is cleared because the old error may not apply to the new code.
     */
    public final void showCountryPicker() {
        final CountrySelectionDialog countrySelectionDialog = new CountrySelectionDialog(baseActivity);
        countrySelectionDialog.setup(selectedCountry, new CountrySelectionListener() {
            @Override
            public void onCountrySelected(Country country) {
                countrySelectionDialog.dismiss();
                selectedCountry = country;
                countryCode = country.getCountryCode();
                countryIsoCode = country.getCountryIsoCode();
                countryName = AppUtils2.replaceSpacesWithDash(country.getCountryName());
                countryCodeText.setText(countryCode);
                fullNumberField.setError(null);
                updateCountryFlag();
                setIdCitySectionHidden(!"+91".equalsIgnoreCase(countryCode));
            }
        });
        countrySelectionDialog.show();
    }

    /**
     * Indian codes use the bundled flag drawable. Other countries clear the old image first, then
     * load a 32dp image from a URL built from countryName.
     */
    public final void updateCountryFlag() {
        if (AppUtils.isIndianCode(countryCode)) {
            countryFlag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.india));
            return;
        }

        countryFlag.setImageDrawable(null);

        int flagSize = AppUtils2.dpToPx(32f);

        ImageRequestBuilder.with(context)
                .url(ApiQueryBuilder.countryFlagUrl(countryName))
                .override(flagSize, flagSize)
                .imageView(countryFlag)
                .into();
    }

    public final boolean isRelationshipMode() {
        return genderStatusLayout.getRelationshipMode();
    }

    public final void setUser(User newUser) {
        currentUser = newUser;
    }

    @Override
    public boolean shouldHandleBack() {
        return super.shouldHandleBack();
    }

    /**
     * Starts from the displayed date, or from today when the field is empty. If parsing fails the
     * result is null, and the picker falls back to 15 June 1990, since Calendar months count from
     * 0 (5 is June).
     */
    public final void showBirthDatePicker() {
        final Date selectedDate;
        if (TextUtils.isEmpty(birthDateField.getText().toString().trim())) {
            selectedDate = new Date();
        } else {
            selectedDate = DateUtils.parseDate(birthDateField.getText().toString().trim(),
                    "dd MMM, yyyy");
        }
        final Calendar cal = Calendar.getInstance();
        int year = 1990;
        int monthOfYear = 5;
        int dayOfMonth = 15;
        if (selectedDate != null) {
            cal.setTime(selectedDate);
            year = cal.get(Calendar.YEAR);
            monthOfYear = cal.get(Calendar.MONTH);
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        }

        showDatePicker(baseActivity, dateSetListener, year, monthOfYear, dayOfMonth);
    }

    /**
     * Both dates are normalised to midnight, so a date later than today is rejected with a toast
     * while today itself is accepted. Accepted dates are shown as dd MMM, yyyy and logged.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calStart = DateUtils.toCalendar(DateUtils.formatDate(dayOfMonth, monthOfYear, year, "yyyy-MM-dd"));
            DateUtils.resetTime(calStart);
            Calendar current = Calendar.getInstance();
            DateUtils.resetTime(current);
            if (calStart.after(current)) {
                AppUtils2.showToastRes(R.string.msg_invalid_dob);
            } else {
                String dateString = DateUtils.formatDate(dayOfMonth, monthOfYear, year, "dd MMM, yyyy");
                birthDateField.setText(dateString);
                GaEventTracker.sendEventWithDimensions("Account Page", "DOB Entered", null, new GaDimensionMap().putNonNullValue(130, getScreenName()));
            }

        }
    };

    /**
     * The dialog is created once, with year limits from 1900 to last year. Later calls reuse it
     * and only move its date. A call while it is already showing is ignored.
     */
    public final void showDatePicker(BaseActivity activity, DatePickerDialog.OnDateSetListener listener,
                                int yearOfBirth, int month, int day) {

        if (datePicker == null) {
            datePicker = new OyoDatePickerDialog(activity, listener, yearOfBirth, month, day);
            datePicker.setMinYear(1900);
            Calendar calendar = AppUtils2.getEnglishCalendar();
            int year = calendar.get(Calendar.YEAR);
            datePicker.setMaxYear(year - 1);
        }

        if (datePicker.isShowing()) {
            return;
        }

        datePicker.setDate(yearOfBirth, month, day);
        datePicker.getWindow().setWindowAnimations(R.style.DialogFromBottomAnimation);
        datePicker.show();

    }

    /**
     * Shows or clears a red stroke on the container's decoration drawable. Containers without one
     * are left as they are.
     */
    public void setFieldError(ViewDecoration.ViewDecorated container, boolean showError) {
        SheetDrawable background = container.getViewDecoration().getRippleDrawable();
        if (background != null) {
            background.setStrokeColorList(showError ? ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.snackbar_light_red)) :
                    null);
        }
    }

    /**
     * Hides the city, email or ID-city rows as the cached config asks. If there is no cached
     * config, nothing is hidden.
     */
    public final void loadLazyInitConfig() {
        profileConfig = CacheManager.getInstance().getLazyInitResponse();
        if (profileConfig != null) {
            if (profileConfig.shouldHideCity()) {
                userCityField.setVisibility(View.GONE);
            }
            if (profileConfig.shouldHideEmail()) {
                emailContainer.setVisibility(View.GONE);
            }

            if (profileConfig.shouldHideID()) {
                userIdCityField.setVisibility(View.GONE);
            }
        }
    }

    /**
     * setChecked(false) triggers onCheckedChanged, which calls this method again. That second
     * setChecked changes nothing, so no further callback fires. Both methods do nothing when GST
     * was never inflated.
     */
    public final void hideGstSection() {
        if (gstDetailsStub != null) {
            gstToggle.setChecked(false);
            gstDetailsStub.setVisibility(View.GONE);
        }
    }

    public final void showGstSection() {
        if (gstDetailsStub != null) {
            gstToggle.setChecked(true);
            gstDetailsStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fields are filled only when the stored user has GST details. Otherwise they keep the
     * layout's defaults.
     */
    public final void fillGstFields() {
        if (currentUser.gstDetails != null) {
            gstAddressField.setText(currentUser.gstDetails.address);
            gstContactField.setText(currentUser.gstDetails.contact);
            gstEntityNameField.setText(currentUser.gstDetails.name);
            gstNumberField.setText(currentUser.gstDetails.gstin);
            gstEmailField.setText(currentUser.gstDetails.email);
        }
    }

    public final void resetEditModes() {
        setEmailEditable(false);
        setNameEditable(false);
        setPhoneEditable(false);
        clearGstFocus();
    }

    /**
     * The GST fields start non-focusable, so a tap reaches onClick, which routes it to
     * focusGstField.
     */
    public final void bindGstViews() {
        gstAddressField = findViewSafe(R.id.gst_address);
        gstEntityNameField = findViewSafe(R.id.gst_entity_name);
        gstContactField = findViewSafe(R.id.gst_contact_number);
        gstEmailField = findViewSafe(R.id.gst_email_address);
        gstNumberField = findViewSafe(R.id.gst_number);

        gstEmailField.setFocusable(false);
        gstAddressField.setFocusable(false);
        gstContactField.setFocusable(false);
        gstEntityNameField.setFocusable(false);
        gstNumberField.setFocusable(false);

        gstAddressField.setOnClickListener(this);
        gstEntityNameField.setOnClickListener(this);
        gstContactField.setOnClickListener(this);
        gstEmailField.setOnClickListener(this);
        gstNumberField.setOnClickListener(this);
    }

    /**
     * Maps a city index to its stored name: 0 for residence, 1 for ID city, 2 for partner ID city.
     * Any other index returns "".
     */
    public String getCityNameAt(int resultCode) {
        switch (resultCode) {

            case 0:
                return cityName;
            case 1:
                return idCityName;
            case 2:
                return partnerCityName;
            default:
                return "";
        }
    }

    /**
     * These start as "" and setCityField keeps them non-null. They are read by the change check,
     * the form fill and buildCityConfig.
     */
    public String cityName = "";
    public String idCityName = "";
    public String partnerCityName = "";

    /**
     * Stores the chosen city under its index, with null becoming "", and updates the matching
     * view. The partner city (2) has no text field of its own and only updates the gender layout.
     * Other indexes are ignored.
     */
    public void setCityField(String selectedCity, int resultCode) {
        switch (resultCode) {
            case 0:
                cityName = selectedCity == null ? "" : selectedCity;
                styleCityField(cityField, ResourceUtils.getString(R.string.hint_city), cityName, cityTag, TextUtils.isEmpty(cityName));
                break;
            case 1:
                idCityName = selectedCity == null ? "" : selectedCity;
                styleCityField(idCityField, ResourceUtils.getString(R.string.hint_id_city), idCityName, idCityTag, TextUtils.isEmpty(idCityName));
                genderStatusLayout.setUserIdCity(idCityName);
                break;
            case 2:
                partnerCityName = selectedCity == null ? "" : selectedCity;
                genderStatusLayout.setPartnerIdCity(partnerCityName);
                break;
        }
    }

    /**
     * Gender-layout callbacks that adjust field visibility, edit modes, scrolling and city picking
     * in this fragment.
     */
    public GenderStatusLayout.GenderStatusListener genderStatusListener = new GenderStatusLayout.GenderStatusListener() {
        @Override
        public void onRelationshipModeChanged(boolean checked) {
            // The ID-city row shows only when relationship mode is on, a cached config exists and
            // that config does not hide IDs.
            userIdCityField.setVisibility(checked &&
                    profileConfig != null && !profileConfig.shouldHideID() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void expandSection() {
            updateGenderUi(false);
            setNameEditable(false);
        }

        @Override
        public void collapseSection() {
            setNameEditable(true);
        }

        @Override
        public void showMessage(int message) {
            showInfoSnackbar(getString(message));
        }

        @Override
        public int getScrollPosition() {
            // The scroll position is 0 before the scroll view is bound.
            return scrollView == null ? 0 : scrollView.getScrollY();
        }

        @Override
        public void openCityPicker(int cityResultCode) {
            editListener.openCityPicker(buildCityConfig(cityResultCode), true);
        }

        @Override
        public void scrollToPosition(int scrollY, boolean animate) {
            if (scrollView != null) {
                if (animate) {
                    scrollView.smoothScrollTo(0, scrollY);
                } else {
                    scrollView.setScrollY(scrollY);
                }
            }
        }
    };

    /**
     * isSet is true when the city is empty: the field then shows the placeholder in light text and
     * hides the tag. Otherwise it shows the city name in dark text with the tag visible.
     */
    public final void styleCityField(OyoTextView view, String placeHolder, String cityName, View cityTag, boolean isSet) {
        view.setText(isSet ? placeHolder : cityName);
        view.setTextColor(ContextCompat.getColor(context, isSet ? R.color.text_light : R.color.black_with_opacity_87));
        cityTag.setVisibility(isSet ? View.GONE : View.VISIBLE);
    }

    /**
     * Packs the index, the current city name, an icon and a placeholder for the picker. An index
     * outside 0 to 2 gets a null icon, a null placeholder and an empty name.
     */
    public final CityConfig buildCityConfig(int index) {

        CityConfig cityConfig = null;
        String icon = null;
        String placeHolder = null;
        switch (index) {
            case 0:
                icon = getString(R.string.icon_city);
                placeHolder = ResourceUtils.getString(R.string.hint_city);
                break;
            case 1:
                icon = getString(R.string.icon_id);
                placeHolder = ResourceUtils.getString(R.string.hint_id_city);
                break;
            case 2:
                icon = getString(R.string.icon_partner_id);
                placeHolder = ResourceUtils.getString(R.string.hint_partner_id_city);
                break;
        }
        cityConfig = new CityConfig(index, getCityNameAt(index), icon, placeHolder);
        return cityConfig;
    }

    /**
     * Shows Verify only for non-empty fields that are stored as unverified. All other fields keep
     * their current verification views.
     */
    public final void updateVerifiedStatus() {
        String phone = phoneEditText.getText() == null ? "" : phoneEditText.getText().toString();
        String email = emailField.getText() == null ? "" : emailField.getText().toString();
        if (!currentUser.phoneVerified && !phone.isEmpty()) {
            showPhoneUnverifiedState();
        }
        if (!currentUser.emailVerified && !email.isEmpty()) {
            showEmailUnverifiedState();
        }
    }

    /**
     * Both buttons only log a tracking event and dismiss the dialog. The user stays on the form to
     * verify a field.
     */
    public final void showVerifyOneFieldDialog() {
        final CustomAlertDialog alertDialog = buildDialog(ResourceUtils.getString(R.string.verify_one_of_the_fields),
                ResourceUtils.getString(R.string.you_need_to_verify_atleast_one_of_the_fields));

        alertDialog.setListener(new CustomAlertDialog.DialogClickListener() {
            @Override
            public void onPositiveClick() {
                if (verificationAnalytics != null) {
                    verificationAnalytics.trackVerifyCtaClickedAltTwo("");
                }
                alertDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                if (verificationAnalytics != null) {
                    verificationAnalytics.trackVerifyCtaClicked("");
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void setListener(EditProfileListener listener) {
        this.editListener = listener;
    }

    /**
     * Loads the session user only when none is set, so a user given through setUser is kept.
     */
    public final void ensureUserLoaded() {
        if (currentUser != null) return;
        setUser(UserSession.getInstance().getUser());
    }

    /**
     * The verification request carries the user id and the PHONEOTP mode, and the link request
     * carries the dial code and digits.
     */
    public final void sendPhoneLinkRequest(String isoCode, String phone) {
        ProfileVerificationRequest profileVerificationRequest = new ProfileVerificationRequest(String.valueOf(currentUser.id), null, "PHONEOTP");
        LinkNumberRequest linkNumberRequest = new LinkNumberRequest(isoCode, phone);
        profileVerifier.startProfileVerification(linkNumberRequest, profileVerificationRequest);
    }

    /**
     * The verification request carries the stored email and no mode, while the link request
     * carries the email currently typed.
     */
    public final void sendEmailLinkRequest(String email) {
        ProfileVerificationRequest profileVerificationRequest = new ProfileVerificationRequest(String.valueOf(currentUser.id), currentUser.email, null);
        LinkEmailRequest linkEmailRequest = new LinkEmailRequest(email);
        profileVerifier.startProfileVerification(linkEmailRequest, profileVerificationRequest);
    }

    /**
     * Read by onClick. Setting it after the view exists does not change how the fields look.
     */
    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

}
