/*
 * Shows the session user's profile and lets the user switch corporate, couple and
 * personalized-recommendation modes, verify email and phone, and open edits for single fields
 * through ProfileCallbacks. onViewCreated runs refreshUser, which checks the session user and, if
 * there is one, has bindViews look up and wire the views. onViewStateRestored then runs
 * bindProfileData, which first calls refreshState to load the three mode flags from UserSession
 * and then fills in texts, address rows and verification state. The fields coupleMode, corporateOn
 * and personalizeOn mirror their switches. The apply* methods keep each flag, its switch and the
 * session in step, keep corporate and couple mode from both being on, and report changes to the
 * host as a reduced copy of the user. Taps are ignored until 500 ms after onResume.
 */
package com.lormevan.consumer.fragment;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.CancelAccountActivity;
import com.lormevan.consumer.activity.RelationshipModeActivity;
import com.lormevan.consumer.core.api.model.LazyInitResponse;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.social_login.models.LinkEmailRequest;
import com.lormevan.consumer.social_login.models.LinkNumberRequest;
import com.lormevan.consumer.social_login.models.ProfileVerificationRequest;
import com.lormevan.consumer.ui.custom.OyoCustomCell;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppPreferences;
import unnamed.UserPrefs;
import unnamed.AbConfigManager;
import unnamed.GaEventTracker;
import unnamed.BaseFragment;
import unnamed.UserValidationInteractor;
import unnamed.DrawableUtils;
import unnamed.CustomAlertDialog;
import unnamed.ProfileTracker;
import unnamed.LinkAccountNavigator;
import unnamed.CacheManager;
import unnamed.DevOptions;
import unnamed.DebugLogger2;
import unnamed.IconUtils;
import unnamed.DateUtils;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.UserSession;
import unnamed.LoginCallback;
import unnamed.OyoSnackbar;
import unnamed.Logger2;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

/**
 * fragment to show basic user information and allow edit mode
 */
public class ShowProfileFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Verification row views. initVerification sets them to a verified, unverified or hidden
     * state. The buttons only get click handlers once the validation callback reports a non-null
     * status.
     */
    public OyoTextView emailVerifyButton;
    public OyoTextView phoneVerifyButton;
    public UrlImageView phoneTickIcon;
    public UrlImageView emailTickIcon;

    /**
     * Host that receives back, logout, edit, developer-options and profile-update events. onClick
     * calls it directly, so it must be set through setCallbacks before clicks are enabled.
     */
    public ProfileCallbacks callbacks;
    public OyoTextView nameText;
    /**
     * Profile being shown. Each setUserAndValidate call replaces it. Binding, click and
     * verification code read it directly, so they depend on that method having returned true.
     */
    public User user;
    public View toolbarBack;
    public View editProfileButton;
    public OyoLinearLayout genderContainer;
    public OyoTextView singleButton;
    public OyoTextView marriedButton;
    public LinearLayout statusLayout;
    public ImageView marriedIcon;
    public ImageView singleIcon;
    public OyoLinearLayout nameWithImage;
    public AppCompatImageView genderIcon;
    public OyoTextView userName;
    public OyoLinearLayout emailLayout;
    public OyoTextView emailText;
    public OyoTextView phoneText;
    public OyoTextView dobText;
    public OyoTextView maleText;
    public OyoTextView femaleText;
    public OyoTextView cityText;
    public OyoTextView idCityText;
    public View cityTag;
    public View partnerCityTag;
    public View idCityTag;
    public OyoLinearLayout cityContainer;
    public OyoLinearLayout idCityContainer;
    public OyoTextView partnerCityText;
    public OyoTextView cancelAccountText;
    public OyoTextView corporateEmailText;
    public View corporateView;
    public OyoSwitch corporateSwitch;
    public OyoSwitch whatsAppSwitch;
    public OyoTextView logoutButton;
    public OyoEditText gstNumber;
    public OyoSwitch gstToggle;
    public OyoTextView personalizeTitle;
    public OyoSwitch personalizeSwitch;
    public OyoEditText gstEmail;
    public OyoEditText gstContact;
    public OyoEditText gstAddress;
    public OyoEditText gstEntityName;

    /**
     * Both stubs are inflated in showGstDetails. After inflation, ViewStub.setVisibility is
     * applied to the inflated layout, so these fields still work as visibility handles for the GST
     * section.
     */
    public ViewStub gstViewStub;
    public ViewStub gstinViewStub;

    public OyoLinearLayout partnerIdContainer;

    /**
     * Mirrors the couple-mode switch. Apart from refreshState, which loads it from UserSession,
     * only applyCoupleMode writes it. refreshState, canShowCoupleMode and notifyProfileUpdated
     * read it.
     */
    public boolean coupleMode;
    public OyoSwitch coupleModeSwitch;
    public CompoundButton.OnCheckedChangeListener coupleModeListener;
    public CompoundButton.OnCheckedChangeListener corporateListener;
    public View coupleModeInfo;
    public View coupleModeContainer;

    /**
     * Mirrors the corporate switch. applyCorporateMode writes it to UserSession each time it is
     * set, and applyCoupleMode reads it to keep the two modes apart.
     */
    public boolean corporateOn;
    /**
     * Stays false until the delayed post from onResume sets it, and onClick drops taps while it is
     * false. No method in this class sets it back to false.
     */
    public boolean clickEnabled;
    public UserValidationInteractor verificationHelper;
    public ProfileTracker verificationTracker;
    public LinkAccountNavigator linkRequester;
    /**
     * Set by showSnackbar and cleared by dismissSnackbar. bindViews resets it, together with
     * snackbar, each time the views are bound.
     */
    public boolean snackbarShown;
    public OyoSnackbar snackbar;
    /**
     * Mirrors the personalize switch. applyPersonalizeMode compares against it to decide whether
     * the host must be told about a change.
     */
    public boolean personalizeOn;
    public OyoLinearLayout personalizeContainer;
    public CompoundButton.OnCheckedChangeListener personalizeListener;

    public OyoCustomCell developerOptions;

    /**
     * Target of the 500 ms delayed post made in onResume.
     */
    private void enableClicks() {
        clickEnabled = true;
    }

    private void onPersonalizeToggled(CompoundButton buttonView, boolean isChecked) {
        applyPersonalizeMode(isChecked);
    }

    /**
     * Public entry for reloading the mode switches from UserSession. It returns quietly when there
     * is no view or bindViews has not run yet, because refreshState uses all of the checked views.
     */
    public void refreshIfReady() {
        if (getView() == null) {
            return;
        }

        if (coupleModeSwitch == null || corporateSwitch == null
                || corporateView == null || corporateEmailText == null || coupleModeContainer == null) {
            return;
        }

        refreshState();
    }

    /**
     * Tells the host only when the couple flag differs from the server value, with a null server
     * value counted as off. For example, null with coupleMode false returns, null with true
     * notifies, and TRUE with false notifies. A missing user returns early because
     * notifyProfileUpdated reads it without a check.
     */
    public final void notifyRelationshipChangeIfNeeded() {
        if (user == null) {
            return;
        }

        if (user.isRelationshipModeOn == null) {
            if (!coupleMode) {
                return;
            }
        } else if (user.isRelationshipModeOn == coupleMode) {
            return;
        }

        notifyProfileUpdated();
    }

    @Override
    public boolean shouldHandleBack() {
        return super.shouldHandleBack();
    }

    /**
     * Null guard used by the personalize path before building the update, since
     * notifyProfileUpdated reads user fields without its own check.
     */
    public final void notifyUserChanged() {
        if (user == null) {
            return;
        }

        notifyProfileUpdated();
    }

    /**
     * Builds a new User holding the editable profile fields, the two verification flags and the
     * mode settings, and passes it to the host with the current user as the old value. Fields not
     * copied here, such as email, phone and country code, stay unset in the copy. Relationship
     * mode is set when it is on, or when the server already had a value, so a null left untouched
     * stays null in the copy.
     */
    public final void notifyProfileUpdated() {
        User updatedUser = new User();
        updatedUser.id = user.id;
        updatedUser.firstName = user.firstName;
        updatedUser.lastName = user.lastName;
        updatedUser.gender = user.gender;
        updatedUser.dob = user.dob;
        updatedUser.addressResidence = user.addressResidence;
        updatedUser.maritalStatus = user.maritalStatus;
        updatedUser.anniversaryDate = user.anniversaryDate;
        // ids
        updatedUser.cityWithId = user.cityWithId;
        // partner id
        updatedUser.partnerCityWithId = user.partnerCityWithId;
        updatedUser.gstDetails = user.gstDetails;
        // verification
        updatedUser.phoneVerified = user.phoneVerified;
        updatedUser.emailVerified = user.emailVerified;

        // handle relation mode toggle state
        if (coupleMode) {
            updatedUser.setRelationshipMode(true);
        } else if (user.isRelationshipModeOn != null) {
            updatedUser.setRelationshipMode(coupleMode);
        }

        // handle personalized recommendation settings toggle
        updatedUser.setPersonalizeRecommendationSettings(personalizeOn);

        if (callbacks != null) {
            callbacks.onProfileUpdated(updatedUser, user);
        }
    }

    /**
     * Reads the session user and, if one exists, looks up and wires the views. Filling them with
     * data happens later, in bindProfileData from onViewStateRestored.
     */
    public void refreshUser() {
        if (setUserAndValidate(UserSession.getInstance().getUser(), "local")) {
            bindViews();
        }
    }

    /**
     * Copies the saved GST details, if any, into the five fields and then makes the fields
     * read-only. bindGstFields must have run first, which showGstDetails does just before calling
     * this.
     */
    public void populateGstDetails() {
        if (user.gstDetails != null) {
            gstNumber.setText(user.gstDetails.gstin);
            gstEmail.setText(user.gstDetails.email);
            gstContact.setText(user.gstDetails.contact);
            gstAddress.setText(user.gstDetails.address);
            gstEntityName.setText(user.gstDetails.name);
        }

        styleReadOnlyField(gstNumber);
        styleReadOnlyField(gstEmail);
        styleReadOnlyField(gstContact);
        styleReadOnlyField(gstAddress);
        styleReadOnlyField(gstEntityName);
    }

    /**
     * Shows the personalize row only when the lazy-init response asks for it. The title is the
     * response's header, or the default string when the header is empty. A null response hides the
     * row.
     */
    public final void setPersonalizeSettings(LazyInitResponse lazyInitResponse) {
        if (lazyInitResponse != null && lazyInitResponse.shouldShowPersonalizeSwitchSettings()) {
            personalizeContainer.setVisibility(View.VISIBLE);
            //noinspection ConstantConditions
            personalizeTitle.setText(!AppUtils2.isStringEmpty(lazyInitResponse.getPersonalizeSettingsHeader()) ?
                    lazyInitResponse.getPersonalizeSettingsHeader() :
                    getResources().getString(R.string.personalize_content));
        } else {
            personalizeContainer.setVisibility(View.GONE);
        }
    }

    public void setCallbacks(ProfileCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The partner ID row depends only on the couple flag. bindProfileData and applyCoupleMode call
     * this after the flag may have changed.
     */
    public final void updateCoupleContainer() {
        partnerIdContainer.setVisibility(coupleMode ? View.VISIBLE : View.GONE);
    }

    /**
     * The switch's checked-change events go to applyPersonalizeMode. That method calls setChecked
     * only when the state differs, so the event it can trigger does not loop.
     */
    public final void bindPersonalizeSwitch() {
        personalizeListener = (buttonView, isChecked) -> onPersonalizeToggled(buttonView, isChecked);
        personalizeSwitch.setOnCheckedChangeListener(personalizeListener);
    }

    /**
     * Created and passed to the logger by setUserAndValidate when the session has no user. It is
     * not thrown.
     */
    public class NullUserException extends RuntimeException {

        public NullUserException(String message) {
            super(message);
        }
    }

    /**
     * Implemented by the host. onEditField receives the code sent for the tapped item: 0 for the
     * edit button, 1 for date of birth, 2 for city, 3 for ID city, 4 for partner ID city, 7 for
     * the gender and status area, and 8 for the GST form. onProfileUpdated gets the reduced copy
     * first and the current user second.
     */
    public interface ProfileCallbacks {
        void onBackClicked();

        void onProfileUpdated(User updatedUser, User oldUser);

        void onLogout();

        void onDeveloperOptionsClicked();

        void onEditField(int field);
    }

    public static ShowProfileFragment newInstance() {
        return new ShowProfileFragment();
    }

    /**
     * Shows the developer options cell and routes its clicks to onClick only when DevOptions is
     * enabled. Otherwise the cell is hidden and gets no listener.
     */
    public final void updateDeveloperOptions() {
        if (DevOptions.isEnabled()) {
            developerOptions.setVisibility(View.VISIBLE);
            developerOptions.setOnClickListener(this);
        } else {
            developerOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Puts state-list drawables 64 dp in size above the male and female labels, so the labels
     * change look with their state.
     */
    public final void setGenderDrawables() {
        int size = AppUtils2.dpToPx(64);
        StateListDrawable boyDrawable = DrawableUtils.getStateListDrawable(getContext(),
                R.drawable.ic_boy, size, 180);
        StateListDrawable girlDrawable = DrawableUtils.getStateListDrawable(getContext(),
                R.drawable.ic_girl, size, 180);
        maleText.setCompoundDrawables(null, boyDrawable, null, null);
        femaleText.setCompoundDrawables(null, girlDrawable, null, null);
    }

    /**
     * Stores the given user and reports whether the screen can go on. A null user shows a
     * server-error toast, logs a NullUserException, finishes the host activity if one is attached,
     * and returns false, so callers skip binding. The source string is passed on to UserSession
     * when the user is saved back.
     */
    public boolean setUserAndValidate(User nullableUser, String source) {
        user = nullableUser;
        if (user == null) {
            AppUtils2.showToastRes(R.string.server_error_message);
            Logger2.INSTANCE.d(new NullUserException("user is NULL"));
            if (baseActivity != null) {
                baseActivity.finish();
            }
            return false;
        }

        // When no login mode is stored, the phone is marked verified and the changed user is
        // written back to the session.
        if (StringUtils4.isNullOrEmpty(AppPreferences.getUserLoginMode())) {
            user.phoneVerified = true;
            UserSession.getInstance().setUser(user, source);
        }
        return true;
    }

    /**
     * Creates the verification helpers and then sets each row from the user's data. An empty value
     * hides the row's status, a verified value shows the green state, and an unverified value
     * shows the red state and asks the validation interactor to check it. The interactor's answer
     * comes back through loginCallback.
     */
    public final void initVerification() {
        verificationHelper = new UserValidationInteractor();
        linkRequester = new LinkAccountNavigator(baseActivity);
        verificationTracker = new ProfileTracker();

        // Maps validation results onto the rows. onSocialLogin carries the email status and
        // onSocialRegister carries the phone status. onCancel hides the email status and onSignUp
        // hides the phone status. The other two callbacks are ignored.
        final LoginCallback loginCallback = new LoginCallback() {

            @Override
            public void showMessage(String text, boolean isSuccess) {
            }

            @Override
            public void onSocialLogin(Boolean next, Boolean emailVerified, String setFbMail, String setFbPhone) {
                onEmailVerifyStatus(next, emailVerified);
            }

            @Override
            public void onUserLoaded(User user, boolean alreadyRegisted) {
            }

            @Override
            public void onSocialRegister(Boolean next, Boolean phoneVerified, String setFbMail, String setFbPhone) {
                onPhoneVerifyStatus(next, phoneVerified);
            }

            @Override
            public void onCancel() {
                hideEmailVerified();
            }

            @Override
            public void onSignUp() {
                hidePhoneVerified();
            }
        };

        if (StringUtils4.isNullOrEmpty(user.email)) {
            hideEmailVerified();
        } else if (user.emailVerified) {
            showEmailVerified();
        } else {
            showEmailUnverified();
            verificationHelper.validateEmail(user.email, loginCallback);
        }

        if (StringUtils4.isNullOrEmpty(user.phone)) {
            hidePhoneVerified();
        } else if (user.phoneVerified) {
            showPhoneVerified();
        } else {
            showPhoneUnverified();
            verificationHelper.validatePhone(user.countryCode, user.phone, loginCallback);
        }
    }

    /**
     * Couple mode is offered only to users whose marital status is "Single", ignoring case, and
     * then only if it is already on or the toggle was discovered before. For example, "single"
     * with coupleMode false and the toggle not discovered gives false, and gives true once it has
     * been discovered.
     */
    public final boolean canShowCoupleMode() {
        boolean isSingle = user != null && "Single".equalsIgnoreCase(user.maritalStatus);
        boolean altFlow = UserPrefs.hasDiscoveredCoupleToggle();
        return isSingle && (coupleMode || altFlow);
    }

    /**
     * Shows the cancel-account link only when the cached response allows it and gives non-empty
     * text. Otherwise the view's visibility is left as it is.
     */
    public final void showCancellationText() {
        LazyInitResponse lazyInitResponse = CacheManager.getInstance().getLazyInitResponse();
        if (lazyInitResponse != null && (lazyInitResponse.shouldShowUserCancellation()) && !TextUtils.isEmpty(lazyInitResponse.getCancellationTextValue())) {
            cancelAccountText.setVisibility(View.VISIBLE);
            cancelAccountText.setText(lazyInitResponse.getCancellationTextValue());
        }
    }

    /**
     * Only the verified flag is used; next is not read.
     */
    public final void onPhoneVerifyStatus(Boolean next, Boolean verified) {
        bindPhoneVerifyButton(verified);
    }

    /**
     * A null status leaves the button without a click handler. A non-null status is captured when
     * the handler is set, so a later answer replaces the handler rather than changing it.
     */
    public final void bindPhoneVerifyButton(final Boolean verified) {
        if (verified == null) {
            return;
        }

        phoneVerifyButton.setOnClickListener(v -> onPhoneVerifyClicked(verified, v));
    }

    /**
     * If the number is already known as verified, the user first sees an alert about an existing
     * account. Otherwise linking starts at once. Either way the CTA tap is tracked when a tracker
     * exists.
     */
    private void onPhoneVerifyClicked(Boolean verified, View view) {
        if (verificationTracker != null) {
            verificationTracker.trackVerifyCtaClickedAlt("Phone");
        }

        if (verified) {
            showPhoneUseAlert();
        } else {
            sendPhoneVerification();
        }
    }

    /**
     * Starts phone linking with the user id as a string, no email, and the "PHONEOTP" verification
     * type, passing country code and number as the link request.
     */
    public final void sendPhoneVerification() {
        ProfileVerificationRequest extras =
                new ProfileVerificationRequest(String.valueOf(user.id), null, "PHONEOTP");
        LinkNumberRequest data = new LinkNumberRequest(user.countryCode, user.phone);
        linkRequester.startLinkAccount(data, extras);
    }

    /**
     * Icon 2001 from IconUtils supplies the tick drawable. It is the same icon used by the email
     * row.
     */
    public final void showPhoneVerified() {
        phoneTickIcon.setImageDrawable(ResourceUtils.getDrawable(baseActivity, IconUtils.getIcon(2001).iconId));
        phoneTickIcon.setVisibility(View.VISIBLE);
        phoneVerifyButton.setText(ResourceUtils.getString(R.string.verified));
        phoneVerifyButton.setTextColor(ResourceUtils.getColor(R.color.green_text));
    }

    public final void showPhoneUnverified() {
        phoneTickIcon.setVisibility(View.GONE);
        phoneVerifyButton.setText(ResourceUtils.getString(R.string.verify));
        phoneVerifyButton.setTextColor(ResourceUtils.getColor(R.color.text_red));
    }

    public final void onEmailVerifyStatus(Boolean next, Boolean isVerified) {
        bindEmailVerifyButton(next);
    }

    public final void bindEmailVerifyButton(final Boolean verified) {
        if (verified == null) {
            return;
        }

        emailVerifyButton.setOnClickListener(view -> onEmailVerifyClicked(verified, view));
    }

    private void onEmailVerifyClicked(Boolean verified, View v) {
        if (verificationTracker != null) {
            verificationTracker.trackVerifyCtaClickedAlt("Email");
        }

        if (verified) {
            showEmailUseAlert();
        } else {
            sendEmailVerification();
        }
    }

    /**
     * Flow for new email verification(linking case)
     */
    public final void sendEmailVerification() {
        ProfileVerificationRequest extras =
                new ProfileVerificationRequest(String.valueOf(user.id), user.email, null);
        LinkEmailRequest data = new LinkEmailRequest(user.email);
        linkRequester.startLinkAccount(data, extras);
    }

    /**
     * Alert shown when the email is reported as verified. Confirming tracks the tap and starts the
     * same linking flow as an unverified email. Cancelling tracks the tap and dismisses the
     * dialog.
     */
    public final void showEmailUseAlert() {
        final CustomAlertDialog dialog = createAlertDialog(
                ResourceUtils.getString(R.string.email_use_alert),
                ResourceUtils.getFormattedString(R.string.email_use_text, user.email),
                ResourceUtils.getString(R.string.email_use_note));

        dialog.setListener(new CustomAlertDialog.DialogClickListener() {
            @Override
            public void onPositiveClick() {
                if (verificationTracker != null) {
                    verificationTracker.trackVerifyCtaClickedAltTwo("Email");
                }

                sendEmailVerification();
            }

            @Override
            public void onNegativeClick() {
                if (verificationTracker != null) {
                    verificationTracker.trackVerifyCtaClicked("Email");
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Phone counterpart of showEmailUseAlert. It uses the phone strings and fills the user's
     * number into the message.
     */
    public final void showPhoneUseAlert() {
        final CustomAlertDialog dialog = createAlertDialog(
                ResourceUtils.getString(R.string.phone_use_alert),
                ResourceUtils.getFormattedString(R.string.you_have_an_account_associated_with_same_mobile_number, user.phone),
                ResourceUtils.getString(R.string.phone_use_note));

        dialog.setListener(new CustomAlertDialog.DialogClickListener() {
            @Override
            public void onPositiveClick() {
                if (verificationTracker != null) {
                    verificationTracker.trackVerifyCtaClickedAltTwo("Phone");
                }

                sendPhoneVerification();
            }

            @Override
            public void onNegativeClick() {
                if (verificationTracker != null) {
                    verificationTracker.trackVerifyCtaClicked("Phone");
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showEmailVerified() {
        emailTickIcon.setImageDrawable(ResourceUtils.getDrawable(baseActivity, IconUtils.getIcon(2001).iconId));
        emailTickIcon.setVisibility(View.VISIBLE);
        emailVerifyButton.setText(ResourceUtils.getString(R.string.verified));
        emailVerifyButton.setTextColor(ResourceUtils.getColor(R.color.green_text));
    }

    public final void showEmailUnverified() {
        emailTickIcon.setVisibility(View.GONE);
        emailVerifyButton.setText(ResourceUtils.getString(R.string.verify));
        emailVerifyButton.setTextColor(ResourceUtils.getColor(R.color.text_red));
    }

    public final void hideEmailVerified() {
        emailTickIcon.setVisibility(View.GONE);
        emailVerifyButton.setVisibility(View.GONE);
    }

    public final void hidePhoneVerified() {
        phoneTickIcon.setVisibility(View.GONE);
        phoneVerifyButton.setVisibility(View.GONE);
    }

    /**
     * Hides both rows; bindProfileData uses this when verification is turned off in the AB config.
     */
    public final void hideVerificationStatus() {
        hideEmailVerified();
        hidePhoneVerified();
    }

    /*
     * Helper Methods for gst viewStub.
     */
    public final void showGstDetails() {
        gstinViewStub.inflate();
        // The toggle exists only after the outer stub is inflated, and the inner stub lies inside
        // that inflated layout, so the order of these steps matters.
        gstToggle = (OyoSwitch) findViewSafe(R.id.toggle_gstn_details);
        gstToggle.setOnCheckedChangeListener(this);
        gstViewStub = (ViewStub) findViewSafe(R.id.user_gst_viewstub);
        gstViewStub.inflate();
        bindGstFields();
        populateGstDetails();
        // With no saved details the section starts hidden and unchecked. With saved details it
        // starts shown and checked, and the toggle is disabled so it cannot be switched off.
        if (user.gstDetails == null) {
            hideGstDetails();
        } else {
            showGstEnabled();
            gstToggle.setEnabled(false);
        }

        // In corporate mode the whole GSTIN section is hidden, toggle included.
        if (UserSession.getInstance().isCorporateMode()) {
            gstinViewStub.setVisibility(View.GONE);
        }
    }

    /**
     * setChecked(true) fires onCheckedChanged, which with saved details calls this method again.
     * The second call finds the switch already checked, so nothing fires and the chain stops
     * there. The null guard covers calls made before the inner stub was inflated.
     */
    public final void showGstEnabled() {
        if (gstViewStub != null) {
            gstToggle.setChecked(true);
            gstViewStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like showGstEnabled, this can trigger itself once through onCheckedChanged and then stops.
     * Before inflation it does nothing.
     */
    public final void hideGstDetails() {
        if (gstViewStub != null) {
            gstToggle.setChecked(false);
            gstViewStub.setVisibility(View.GONE);
        }
    }

    /**
     * Hides rows that the cached lazy-init response marks as hidden. Hiding the ID fields also
     * hides the partner ID row. It runs last in bindViews, so these hides override visibility set
     * earlier in that method.
     */
    public final void hideHiddenFields() {
        LazyInitResponse lazyInitResponse = CacheManager.getInstance().getLazyInitResponse();
        if (lazyInitResponse != null) {
            if (lazyInitResponse.shouldHideEmail()) {
                emailLayout.setVisibility(View.GONE);
            }
            if (lazyInitResponse.shouldHideCity()) {
                cityContainer.setVisibility(View.GONE);
            }
            if (lazyInitResponse.shouldHideID()) {
                idCityContainer.setVisibility(View.GONE);
                partnerIdContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up and wires the views, and sets up the parts that need no user data: switches,
     * listeners, drawables, the developer cell and the GST section. bindProfileData fills in the
     * user data afterwards.
     */
    public final void bindViews() {

        snackbarShown = false;
        snackbar = null;

        toolbarBack = findViewSafe(R.id.toolbar_back_button);
        toolbarBack.setOnClickListener(this);

        editProfileButton = findViewSafe(R.id.edit_profile_button);
        editProfileButton.setOnClickListener(this);

        nameText = (OyoTextView) findViewSafe(R.id.tv_name);
        genderContainer = (OyoLinearLayout) findViewSafe(R.id.gender_status_background_small);
        genderContainer.setOnClickListener(this);

        singleButton = (OyoTextView) findViewSafe(R.id.btn_single);
        marriedButton = (OyoTextView) findViewSafe(R.id.btn_married);
        statusLayout = (LinearLayout) findViewSafe(R.id.status_layout);
        singleIcon = (ImageView) findViewSafe(R.id.iv_single);
        marriedIcon = (ImageView) findViewSafe(R.id.iv_married);

        nameWithImage = (OyoLinearLayout) findViewSafe(R.id.name_with_image);
        genderIcon = (AppCompatImageView) findViewSafe(R.id.gender_icon);

        userName = (OyoTextView) findViewSafe(R.id.user_name);
        emailLayout = (OyoLinearLayout) findViewSafe(R.id.ll_email_layout);
        emailText = (OyoTextView) findViewSafe(R.id.tv_email);

        phoneText = (OyoTextView) findViewSafe(R.id.tv_phone);

        dobText = (OyoTextView) findViewSafe(R.id.tv_dob);
        maleText = (OyoTextView) findViewSafe(R.id.tv_male);
        femaleText = (OyoTextView) findViewSafe(R.id.tv_female);
        dobText.setOnClickListener(this);

        cityText = (OyoTextView) findViewSafe(R.id.tv_city);
        cityText.setClickable(false);
        cityTag = findViewSafe(R.id.city_tag);
        cityContainer = (OyoLinearLayout) findViewSafe(R.id.show_account_city_container);
        cityContainer.setOnClickListener(this);

        idCityText = (OyoTextView) findViewSafe(R.id.tv_id_city);
        idCityText.setClickable(false);
        idCityTag = findViewSafe(R.id.id_city_tag);
        idCityContainer = (OyoLinearLayout) findViewSafe(R.id.show_profile_id_city_container);
        idCityContainer.setOnClickListener(this);

        partnerCityText = (OyoTextView) findViewSafe(R.id.tv_partner_id_city);
        partnerCityText.setClickable(false);
        partnerCityTag = findViewSafe(R.id.partner_id_city_tag);
        partnerIdContainer = (OyoLinearLayout) findViewSafe(R.id.show_profile_partner_id_container);
        partnerIdContainer.setOnClickListener(this);

        cancelAccountText = (OyoTextView) findViewSafe(R.id.tv_cancel_account);
        cancelAccountText.setOnClickListener(this);
        // Setting the paint flags directly underlines the whole cancel-account text.
        cancelAccountText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        showCancellationText();

        corporateEmailText = (OyoTextView) findViewSafe(R.id.tv_corporate_email);
        corporateView = findViewSafe(R.id.corporate_view);
        corporateSwitch = (OyoSwitch) findViewSafe(R.id.corporate_switch);

        whatsAppSwitch = (OyoSwitch) findViewSafe(R.id.optin_switch);
        whatsAppSwitch.setOnClickListener(this);
        // The WhatsApp switch's state comes only from the cached response's consent. Without a
        // response it starts unchecked.
        LazyInitResponse response = CacheManager.getInstance().getLazyInitResponse();
        if (response != null && response.getWhatsAppConsent().hasConsent()) {
            whatsAppSwitch.setChecked(true);
        } else {
            whatsAppSwitch.setChecked(false);
        }

        logoutButton = (OyoTextView) findViewSafe(R.id.myprofile_logout_button);
        logoutButton.setOnClickListener(this);

        phoneVerifyButton = (OyoTextView) findViewSafe(R.id.phone_verify_button);
        emailVerifyButton = (OyoTextView) findViewSafe(R.id.email_verify_button);
        phoneTickIcon = (UrlImageView) findViewSafe(R.id.phone_tick_icon);
        emailTickIcon = (UrlImageView) findViewSafe(R.id.email_tick_icon);

        personalizeTitle = (OyoTextView) findViewSafe(R.id.personalize_optin_title);
        personalizeSwitch = (OyoSwitch) findViewSafe(R.id.personalize_opt_in_switch);
        personalizeContainer = (OyoLinearLayout) findViewSafe(R.id.layout_personal_recommendation_container);
        bindPersonalizeSwitch();
        setPersonalizeSettings(response);

        // These switches are left out of the hierarchy state restore, so restoring the view does
        // not set them to stale values and fire their listeners. Their state comes from
        // UserSession through refreshState instead.
        corporateSwitch.setSaveFromParentEnabled(false);
        corporateListener = (buttonView, isChecked) -> applyCorporateMode(isChecked);
        corporateSwitch.setOnCheckedChangeListener(corporateListener);

        coupleModeSwitch = (OyoSwitch) findViewSafe(R.id.couple_mode_switch);
        coupleModeSwitch.setSaveFromParentEnabled(false);
        coupleModeListener = (buttonView, isChecked) -> applyCoupleMode(isChecked);
        coupleModeSwitch.setOnCheckedChangeListener(coupleModeListener);
        // The couple switch has two listeners. The checked-change listener applies the mode, and
        // the click listener records that the toggle was discovered.
        coupleModeSwitch.setOnClickListener(this);

        coupleModeInfo = findViewSafe(R.id.couple_mode_info);
        coupleModeInfo.setOnClickListener(this);
        coupleModeContainer = findViewSafe(R.id.couple_mode_container);

        setGenderDrawables();

        marriedIcon.setImageDrawable(
                DrawableUtils.getStateListDrawable(getContext(),
                        R.drawable.ic_married, 0, 255));
        singleIcon.setImageDrawable(
                DrawableUtils.getStateListDrawable(getContext(),
                        R.drawable.ic_single_boy, 0, 255));


        developerOptions = (OyoCustomCell) findViewSafe(R.id.developer_options);
        updateDeveloperOptions();

        gstinViewStub = (ViewStub) findViewSafe(R.id.show_profile_gstin);
        // The GST section is built only for the country check in AppUtils2. Elsewhere the stubs
        // stay uninflated and the GST fields stay null.
        if (AppUtils2.isIndiaCountry(context)) {
            showGstDetails();
        }

        // When the AB config hides marital info, the status buttons and the ID city row are hidden
        // together.
        if (AbConfigManager.getInstance().isHideMaritalInfo()) {
            statusLayout.setVisibility(View.GONE);
            idCityContainer.setVisibility(View.GONE);
        }

        hideHiddenFields();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * For request code 1007 with RESULT_OK, the session user is reloaded into the user field. The
     * views are not rebound here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1007) {
            setUserAndValidate(UserSession.getInstance().getUser(), "local");
        }
    }

    /**
     * Only the GST toggle is handled. Switching it on with no saved details opens the GST form,
     * field 8; switching it on otherwise shows the section, and switching it off hides it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int id = buttonView.getId();
        if (id == R.id.toggle_gstn_details) {
            logGstToggle(isChecked);
            if (isChecked && user.gstDetails == null) {
                openGstForm();
            } else if (isChecked) {
                showGstEnabled();
            } else {
                hideGstDetails();
            }
        }
    }

    /**
     * Taps before clickEnabled is set are dropped. The city, ID city and partner ID rows open an
     * edit only while their value is empty, so once a value is filled those taps do nothing.
     */
    @Override
    public void onClick(View v) {
        if (!clickEnabled) {
            return;
        }

        switch (v.getId()) {
            case R.id.couple_mode_switch:
                // The discovered flag is written on a background thread, and only the first time,
                // so canShowCoupleMode keeps the toggle visible on later screens.
                if (!UserPrefs.hasDiscoveredCoupleToggle()) {
                    BackgroundExecutor.getInstance().execute(ShowProfileFragment::markCoupleToggleDiscovered);
                }

                break;

            case R.id.couple_mode_info:
                openRelationshipMode();
                GaEventTracker.sendEventWithDimensions("Profile Page", "Relationship mode info clicked", null,
                        new GaDimensionMap()
                                .putNonNullValue(130, getScreenName()));
                break;

            case R.id.edit_profile_button:
                callbacks.onEditField(0);
                break;

            case R.id.gender_status_background_small:
                callbacks.onEditField(7);
                break;

            case R.id.tv_dob: {
                callbacks.onEditField(1);
            }
                break;

            case R.id.toolbar_back_button:
                callbacks.onBackClicked();
                break;

            case R.id.show_account_city_container:
                if (TextUtils.isEmpty(user.addressResidence)) {
                    callbacks.onEditField(2);
                }
                break;

            case R.id.show_profile_id_city_container:
                if (TextUtils.isEmpty(user.cityWithId)) {
                    callbacks.onEditField(3);
                }
                break;

            case R.id.show_profile_partner_id_container:
                if (TextUtils.isEmpty(user.partnerCityWithId)) {
                    callbacks.onEditField(4);
                }
                break;

            case R.id.tv_cancel_account:
                startActivity(new Intent(getActivity(), CancelAccountActivity.class));
                break;

            case R.id.optin_switch:
                GaEventTracker.sendEventWithLabel("Profile Page", "Whatsapp toggle switched on",
                        "Whatsapp toggle switched on");
                break;

            case R.id.myprofile_logout_button:
                callbacks.onLogout();
                break;

            case R.id.developer_options:
                callbacks.onDeveloperOptionsClicked();
                break;

            default:
                break;
        }
    }

    /**
     * The view is inflated without attaching, and the fragment container adds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.show_profile_fragment, container, false);
    }

    /**
     * Clicks are enabled 500 ms later through a runnable posted on editProfileButton, which
     * bindViews must have bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        editProfileButton.postDelayed(ShowProfileFragment.this::enableClicks, 500);
    }

    /**
     * The page-open event is sent each time the view is created, after the views are bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshUser();
        trackPageOpen();
    }

    /**
     * Android calls this after onViewCreated, even when there is no saved state, so the views from
     * bindViews exist here. The user is fetched again because the session may have changed.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (setUserAndValidate(UserSession.getInstance().getUser(), "local")) {
            bindProfileData();
        }
    }

    /**
     * Only logs the new toggle state under a fixed tag.
     */
    public void logGstToggle(boolean isChecked) {
        DebugLogger2.logWithTag("toggle btn", isChecked ? " true" : "false");
    }

    /**
     * The screen name is sent as dimension 130 with the page-open event.
     */
    public final void trackPageOpen() {
        GaDimensionMap dimensionMap = new GaDimensionMap();
        dimensionMap.putNonNullValue(130, getScreenName());
        GaEventTracker.sendEventWithDimensions("Profile Page", "Page Open", null, dimensionMap);
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }

    /**
     * Loads the three mode flags from UserSession before applying them. Because the flags already
     * match, applyCoupleMode and applyPersonalizeMode see no change and do not call the host
     * during a refresh. Corporate mode is applied as on only when the user is both a corporate
     * user and in corporate mode.
     */
    public final void refreshState() {
        corporateOn = UserSession.getInstance().isCorporateMode();
        coupleMode = UserSession.getInstance().isRelationshipMode();
        personalizeOn = UserSession.getInstance().isPersonalizeRecommendationOn();

        if (UserSession.getInstance().isCorporateUser()) {
            corporateView.setVisibility(View.VISIBLE);
            // An empty corporate email is shown as an empty string.
            corporateEmailText.setText(!TextUtils.isEmpty(user.corporateUser.email) ? user.corporateUser.email : "");
        } else {
            corporateView.setVisibility(View.GONE);
        }

        applyCorporateMode(UserSession.getInstance().isCorporateUser() && UserSession.getInstance().isCorporateMode());
        // The container's visibility is set after coupleMode is reloaded, because
        // canShowCoupleMode reads that flag.
        coupleModeContainer.setVisibility(canShowCoupleMode() ? View.VISIBLE : View.GONE);
        applyCoupleMode(coupleMode);
        applyPersonalizeMode(personalizeOn);
    }

    /**
     * Fills the views from the user after refreshState has synced the modes. Needs bindViews to
     * have run and user to be non-null.
     */
    public final void bindProfileData() {
        refreshState();

        nameText.setText(user.getFullName());
        userName.setText(user.getFullName());
        boolean isSingle = "Single".equalsIgnoreCase(user.maritalStatus);
        boolean isMarried = "Married".equalsIgnoreCase(user.maritalStatus);

        //  marrried / single
        singleButton.setActivated(isSingle);
        singleIcon.setActivated(isSingle);
        marriedButton.setActivated(isMarried);
        marriedIcon.setActivated(isMarried);

        // An empty gender switches the header. It shows the plain name, plus the gender prompt
        // unless the AB config hides gender. A known gender shows the name with an icon: "Female",
        // ignoring case, gets the girl icon and any other value the boy icon.
        boolean userPrefsIncomplete = TextUtils.isEmpty(user.gender);
        boolean changeableProfileTextVisible = !AbConfigManager.getInstance().isHideGenderInfo() && userPrefsIncomplete;

        genderContainer.setVisibility(changeableProfileTextVisible ? View.VISIBLE : View.GONE);
        nameText.setVisibility(userPrefsIncomplete ? View.VISIBLE : View.GONE);
        nameWithImage.setVisibility(!userPrefsIncomplete ? View.VISIBLE : View.GONE);
        genderIcon.setImageResource(
                "Female".equalsIgnoreCase(user.gender) ? R.drawable.ic_girl : R.drawable.ic_boy);

        emailText.setText(user.email);

        // A missing country code is set to "+91" and saved to the session, so the phone text and
        // the verification requests have a prefix.
        if (TextUtils.isEmpty(user.countryCode)) {
            user.countryCode = "+91";
            UserSession.getInstance().setUser(user, "local");
        }
        // For example, country code "+91" and phone "12345" give "+91 12345". An empty phone shows
        // nothing.
        String phone = StringUtils4.isNullOrEmpty(user.phone) ? "" : user.countryCode + " " + user.phone;
        phoneText.setText(phone);

        // With no date of birth, the field keeps its layout text, gets a grey fill and stays
        // tappable to open the edit. With a date, it shows the date formatted as "dd MMM, yyyy"
        // and stops being tappable.
        if (user.dob == null || TextUtils.isEmpty(user.dob)) {
            dobText.getViewDecoration().getRippleDrawable().setFillColorInt(ContextCompat.getColor(getActivity(), R.color.pale_grey));
            dobText.setClickable(true);
        } else {
            dobText.setText(DateUtils.formatDate(user.dob, "dd MMM, yyyy"));
            dobText.getViewDecoration().getRippleDrawable().setFillColorInt((ContextCompat.getColor(getActivity(), R.color.transparent)));
            dobText.setClickable(false);
        }


        // Each address row shows its hint while the value is empty and the value once set. The
        // same emptiness check decides in onClick whether tapping the row opens an edit.
        bindAddressRow(cityContainer, cityText, getString(R.string.hint_city),
                user.addressResidence, cityTag, TextUtils.isEmpty(user.addressResidence));

        bindAddressRow(idCityContainer, idCityText, getString(R.string.hint_id_city),
                user.cityWithId, idCityTag, TextUtils.isEmpty(user.cityWithId));

        bindAddressRow(partnerIdContainer, partnerCityText, getString(R.string.hint_partner_id_city),
                user.partnerCityWithId, partnerCityTag, TextUtils.isEmpty(user.partnerCityWithId));

        updateCoupleContainer();

        // When verification is disabled in the AB config, both status rows are hidden.
        if (AbConfigManager.getInstance().isVerificationEnabled()) {
            initVerification();
        } else {
            hideVerificationStatus();
            hideVerificationStatus();
        }
    }

    /**
     * Makes a GST field read-only to input: it takes no focus, clicks or long presses. It also
     * applies a white background and fixed padding of 17 dp on the sides and 24 dp for drawables.
     */
    public final void styleReadOnlyField(OyoEditText editText) {
        editText.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        editText.setFocusable(false);
        editText.setClickable(false);
        editText.setLongClickable(false);
        editText.setCompoundDrawablePadding(AppUtils2.dpToPx(24));
        editText.setPadding(AppUtils2.dpToPx(17), 0, AppUtils2.dpToPx(17), 0);
    }

    /**
     * These ids are inside the inner GST stub, so this works only after that stub is inflated.
     */
    public void bindGstFields() {
        gstEntityName = (OyoEditText) findViewSafe(R.id.gst_entity_name);
        gstAddress = (OyoEditText) findViewSafe(R.id.gst_address);
        gstContact = (OyoEditText) findViewSafe(R.id.gst_contact_number);
        gstEmail = (OyoEditText) findViewSafe(R.id.gst_email_address);
        gstNumber = (OyoEditText) findViewSafe(R.id.gst_number);
    }

    /**
     * Sends code 8 so the host opens the GST form. onCheckedChanged calls this when the toggle is
     * switched on with nothing saved.
     */
    public final void openGstForm() {
        callbacks.onEditField(8);
    }

    /**
     * Static, so it can be passed as a method reference to the background executor without holding
     * the fragment.
     */
    public static void markCoupleToggleDiscovered() {
        UserPrefs.setHasDiscoveredCoupleToggle(true);
    }

    /**
     * Opens the relationship mode screen with "hide_toggle" set, so the toggle stays here.
     */
    public final void openRelationshipMode() {
        Intent couple = new Intent(getContext(), RelationshipModeActivity.class);
        couple.putExtra("hide_toggle", true);
        startActivity(couple);
    }

    /**
     * Sets the corporate flag and writes it to UserSession, syncs the switch, and switches couple
     * mode off if both would be on. Setting the field before setChecked matters: setChecked fires
     * this method again through corporateListener, and that nested call finds switch and flag
     * equal, so it goes no further.
     */
    public final void applyCorporateMode(boolean isCorporate) {
        corporateOn = isCorporate;
        UserSession.getInstance().setCorporateMode(corporateOn);
        if (corporateSwitch.isChecked() != corporateOn) {
            corporateSwitch.setChecked(corporateOn);
        }

        // Corporate wins here. applyCoupleMode(false) cannot come back to this branch, because it
        // only turns corporate off when couple mode is on.
        if (corporateOn && coupleMode) {
            applyCoupleMode(false);
            showSnackbar(getString(R.string.msg_couple_off_due_to_corporate));
        }

        // GSTIN visibility here depends only on the country check. On a stub not yet inflated,
        // setting it VISIBLE inflates the stub.
        if (!AppUtils2.isIndiaCountryAllowed(context)) {
            gstinViewStub.setVisibility(View.GONE);
        } else {
            gstinViewStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tells the host only on a real change. For example, refreshState loads personalizeOn before
     * calling this with the same value, so nothing is sent, while a user flip from true to false
     * sends an update. setChecked runs only when the switch differs, so its event fires at most
     * once and then finds no change.
     */
    public final void applyPersonalizeMode(boolean isPersonalizeRecommendationOn) {
        boolean changed = personalizeOn != isPersonalizeRecommendationOn;
        personalizeOn = isPersonalizeRecommendationOn;

        if (personalizeSwitch.isChecked() != personalizeOn) {
            personalizeSwitch.setChecked(personalizeOn);
        }

        if (changed) {
            notifyUserChanged();
        }
    }

    /**
     * Sets the couple flag, syncs the switch and the partner row, and tells the host through
     * notifyRelationshipChangeIfNeeded only when the value changed. If corporate mode is on while
     * couple mode is now on, corporate is turned off and a message is prepared. So the mode
     * applied last wins.
     */
    public final void applyCoupleMode(boolean isDateTime) {
        boolean changed = coupleMode != isDateTime;
        coupleMode = isDateTime;

        if (coupleModeSwitch.isChecked() != coupleMode) {
            coupleModeSwitch.setChecked(coupleMode);
        }

        updateCoupleContainer();

        if (changed) {
            notifyRelationshipChangeIfNeeded();
        }

        if (corporateOn && coupleMode) {
            applyCorporateMode(false);
            showSnackbar(getString(R.string.msg_corporate_off_due_to_couple));
        }
    }

    /**
     * Builds a centered snackbar with fixed colors on the activity's content view, stores it and
     * sets snackbarShown. This method does not call show; dismissSnackbar does.
     */
    public final void showSnackbar(String msg) {
        snackbar = new OyoSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg,
                0);
        snackbar.setBackgroundColor2(ContextCompat.getColor(context, R.color.snackbar_blue));
        snackbar.setTextColor(ContextCompat.getColor(context, R.color.white));
        snackbar.setGravity(Gravity.CENTER);
        snackbarShown = true;
    }

    /**
     * Shows the stored snackbar if one is pending and then clears the flag. A second call does
     * nothing until showSnackbar runs again.
     */
    public void dismissSnackbar() {
        if (snackbarShown && snackbar != null) {
            snackbar.show();
        }
        snackbarShown = false;
    }

    /**
     * Builds the verify alert: title, message, a Verify label and a note view below the message.
     * The note is the localized prefix, " : " and the note text, with only the prefix in bold. For
     * example, prefix "Note" and note "x" give "Note : x" with characters 0 to 4 bold. The dialog
     * gets a 0.8 window dim, a rounded background with a 4 dp radius, and icon 2005.
     */
    public final CustomAlertDialog createAlertDialog(String title, String string, String note) {
        String notePrefix = ResourceUtils.getString(R.string.please_note);
        SpannableString boldText = new SpannableString(notePrefix + " : " + note);
        // The span ends at the prefix length, so the separator and the note stay in normal weight.
        boldText.setSpan(new StyleSpan(Typeface.BOLD), 0, notePrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        OyoTextView _tv = new OyoTextView(getActivity());
        _tv.setText(boldText);
        _tv.setTextSize(14);
        _tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_with_opacity_87));
        int padding = AppUtils2.dpToPx(16);
        _tv.setPadding(padding, 0, padding, padding);
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getActivity(), title,
                ResourceUtils.getString(R.string.verify))
                .setTitle(ResourceUtils.getString(R.string.cancel))
                .setContent(string)
                .setContentSize(16)
                .setTitleColour(ResourceUtils.getColor(R.color.black_with_opacity_87))
                .setTitleSize(18)
                .setTransparent(true)
                .build();
        dialog.setCustomView(_tv);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setBackground(
                DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.border_fill_color),
                        AppUtils2.dpToPx(4)));
        dialog.setIcon(IconUtils.getIcon(2005).iconId);
        return dialog;
    }

    /**
     * Shows either the hint or the value in one address row. The hint state gets light text, a
     * pale grey ripple fill and a hidden tag. The value state gets dark text, a transparent fill
     * and a visible tag.
     */
    public final void bindAddressRow(OyoLinearLayout container, OyoTextView textView,
                                String hint, String text, View tag, boolean isHint) {
        final String txt = isHint ? hint : text;
        final int textColor = isHint ? R.color.text_light : R.color.black_with_opacity_87;
        final int bgColor = isHint ? R.color.pale_grey : R.color.transparent;

        textView.setText(txt);
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        container.getViewDecoration().getRippleDrawable().setFillColorInt(ContextCompat.getColor(getActivity(), bgColor));
        tag.setVisibility(isHint ? View.GONE : View.VISIBLE);
    }
}
