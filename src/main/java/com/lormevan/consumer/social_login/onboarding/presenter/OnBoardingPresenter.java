/*
 * Drives the onboarding sign-up screen. It takes the user detail fields from the init config and
 * reacts to the view's email and phone entry and verify requests. It asks a lazily built
 * verification service whether a contact is registered and keeps the link flags in a LinkState.
 * prepareSignUp copies tokens and the referral code into one shared SignUpRequestVM, and
 * routeSignUpFlow then opens a link dialog or submits. Service replies come back through the
 * LoginCallback methods, which update the fields, analytics and navigation. Tokens from verify
 * dialogs are cached per email or number, so re-entering a verified value reuses its token.
 */
package com.lormevan.consumer.social_login.onboarding.presenter;

import android.os.Handler;

import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.OnBoardingFragmentInitConfig;
import com.lormevan.consumer.social_login.models.LinkEmailRequest;
import com.lormevan.consumer.social_login.models.LinkNumberRequest;
import com.lormevan.consumer.social_login.models.OnBoardingData;
import com.lormevan.consumer.social_login.models.SignUpRequestData;
import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.models.UserDetailFields;
import com.lormevan.consumer.social_login.models.VerificationRequestData;

import java.util.HashMap;
import java.util.List;

import unnamed.OnboardingAnalytics;
import unnamed.AppFlags;
import unnamed.AuthActivityTracker;
import unnamed.BooleanUtils;
import unnamed.CollectionUtilsKt2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LinkAccountCallback;
import unnamed.LinkAccountType;
import unnamed.LinkState;
import unnamed.LoginCallback;
import unnamed.LoginFlowNavigator;
import unnamed.OnBoardingPresenterContract;
import unnamed.OnBoardingView;
import unnamed.SignUpRequestBuilder;
import unnamed.StatusListener;
import unnamed.StringUtils;
import unnamed.TaskQueue;
import unnamed.TextHelper;
import kotlin.Unit;
import unnamed.UserPrefs;
import unnamed.UserProfileTracker;
import unnamed.UserSession;
import unnamed.VerificationInteractor;

/**
 * Acts as its own StatusListener by default; a link dialog can take over resultCallback, so later
 * failures reach that dialog instead of the navigator.
 */
public final class OnBoardingPresenter extends BasePresenter implements OnBoardingPresenterContract,
        LoginCallback, StatusListener {

    public final OnBoardingFragmentInitConfig config;

    public final OnBoardingView view;

    public final LoginFlowNavigator navigator;

    /**
     * Wraps ServiceProvider; getService builds the VerificationInteractor on its first call and
     * returns that same instance afterwards.
     */
    public final Lazy serviceLazy;

    /**
     * Handed to the navigator's assistant in start; submitSignUp sends at once only while this
     * queue reports idle and otherwise posts the send to it.
     */
    public final TaskQueue taskQueue;

    public final OnboardingAnalytics analyticsTracker;

    /**
     * The single request model shared by prepareSignUp, the verify dialogs and the linking
     * handlers; its token setters are how verification results reach the sign-up call.
     */
    public final SignUpRequestVM signUpRequest;

    /**
     * Maps an email string to the email verification token the request held when that email's
     * verify dialog reported back; verifyEmailToken reuses it when the same email is entered
     * again.
     */
    public final HashMap<String, String> emailTokens = new HashMap<>();

    /**
     * Maps a phone number, without its country code, to the phone verification token captured by
     * its verify dialog; the same number under another country code finds the same token.
     */
    public final HashMap<String, String> phoneTokens = new HashMap<>();

    /**
     * Mode string from the config, set only when the config has user details; while it is null,
     * getLoginTypeCode returns -1.
     */
    public String loginType;

    /**
     * Set by the view; in the China build prepareSignUp shows the first loader and stops until
     * this is true.
     */
    public boolean captchaShown;

    /**
     * Only step 1 is special: onBackPressed then asks for exit confirmation instead of finishing.
     */
    public int currentStep;

    /**
     * Field list from the config; its order defines the indices shared by findFieldIndex, the
     * view's getFieldValue and updateField.
     */
    public List<UserDetailFields> userDetailFields;

    /**
     * Receives showError when login fails; it starts as this presenter, which forwards to the
     * navigator, and onResultWithCallback replaces it with a dialog's listener.
     */
    public StatusListener resultCallback;

    public LinkState linkState;

    /**
     * True once a link dialog has handed over its listener; the next login success or failure for
     * an existing user reports a link result and clears this flag and hasPendingPhone.
     */
    public boolean hasPendingCallback;

    /**
     * Copied from the useEmailFlow argument of onResultWithCallback and reported with the link
     * result.
     */
    public boolean hasPendingPhone;

    public OnBoardingPresenter(OnBoardingFragmentInitConfig config, OnBoardingView view,
                               LoginFlowNavigator onBoardingNavigator) {
        // No service is created here; the lazy value is built only on the first getService call.
        this.serviceLazy = LazyKt.lazy(ServiceProvider.INSTANCE);
        this.taskQueue = new TaskQueue();
        this.analyticsTracker = new OnboardingAnalytics();
        this.signUpRequest = new SignUpRequestVM(null, null, null, null, null, null, null, 127, null);
        this.config = config;
        this.view = view;
        this.resultCallback = this;
        this.linkState = new LinkState();

        // Throws at once if the navigator is null; config and view may be null, and the code
        // checks them before each use.
        Intrinsics.checkNotNullParameter(onBoardingNavigator, "onBoardingNavigator");
        this.navigator = onBoardingNavigator;

        // When config or its user details are null, both fields stay null, so routeSignUpFlow
        // sends nothing and findFieldIndex returns -1.
        if ((config != null ? config.getUserDetails() : null) != null) {
            this.userDetailFields = config.getUserDetails();
            this.loginType = config.getModeValue();
        }

        // Skipping sign-up is allowed only when the onboarding data says true; a missing config,
        // data or flag each give false.
        if (view != null) {
            OnBoardingData onBoardData = config != null ? config.getOnBoardData() : null;
            view.setCanSkipSignUp(BooleanUtils.isTrue(
                    onBoardData != null ? onBoardData.getCanSkipSignUp() : null
            ));
        }
    }

    /**
     * Runs a sign-up that submitSignUp posted to the task queue because the queue was busy.
     */
    public static final void submitSignUpDeferred(OnBoardingPresenter presenter, SignUpRequestVM state) {
        presenter.sendSignUpData(state);
    }

    /**
     * Runs two seconds after onUserLoaded for an existing user: it clears the loading state set
     * there, then returns the user and analytics data to the navigator.
     */
    public static final void onUserLoggedInDelayed(OnBoardingPresenter presenter, User user,
                                                   boolean isNewUser) {
        OnBoardingView view = presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
        presenter.navigator.returnUserResult(user, presenter.buildAnalyticsData(isNewUser));
    }

    public final VerificationInteractor getService() {
        return (VerificationInteractor) serviceLazy.getValue();
    }

    public final OnBoardingFragmentInitConfig getConfig() {
        return config;
    }

    public final LoginFlowNavigator getNavigator() {
        return navigator;
    }

    public final HashMap<String, String> getPhoneTokens() {
        return phoneTokens;
    }

    public final HashMap<String, String> getEmailTokens() {
        return emailTokens;
    }

    public final String getTrackingId() {
        return analyticsTracker.getTrackingId();
    }

    public final SignUpRequestVM getSignUpRequest() {
        return signUpRequest;
    }

    public final LinkState getLinkState() {
        return linkState;
    }

    public final OnBoardingView getView() {
        return view;
    }

    /**
     * Matching is exact and case-sensitive: the first two listed modes give 1, the other two give
     * 2, and null or any other string gives -1.
     */
    public final int getLoginTypeCode() {
        String type = loginType;
        if (type == null) {
            return -1;
        }
        switch (type) {
            case "TRUECALLER":
                return 1;
            case "PHONEOTP":
                return 1;
            case "GMAIL":
                return 2;
            case "FACEBOOK":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Wraps a two-argument callback as the LinkAccountCallback that link dialogs report to; every
     * result ends in callback(status, source), with source fixed when this wrapper is built.
     */
    public final LinkAccountCallback createLinkCallback(
            Function2<? super Boolean, ? super String, Unit> callback,
            String source
    ) {
        return new LinkAccountCallback() {
            @Override
            public void onResult(boolean successful) {
                callback.invoke(successful, source);
            }

            @Override
            public void onResultWithMessage(
                    boolean status, boolean validationNeeded, String message
            ) {
                // The callback runs before the error is shown; a message without validationNeeded
                // is dropped.
                onResult(status);
                if (validationNeeded && message != null) {
                    OnBoardingPresenter.this.getNavigator().showError(message);
                }
            }

            @Override
            public void onResultWithCallback(
                    boolean hasChange,
                    boolean useEmailFlow,
                    StatusListener resultCallbackForDialog
            ) {
                // The dialog's listener is stored before the callback runs, so a sign-up or
                // verification started by the callback reports its failure to that dialog and
                // later logs a pending link result.
                Intrinsics.checkNotNullParameter(resultCallbackForDialog, "resultCallbackForDialog");
                OnBoardingPresenter.this.resultCallback = resultCallbackForDialog;
                OnBoardingPresenter.this.hasPendingCallback = true;
                OnBoardingPresenter.this.hasPendingPhone = useEmailFlow;
                onResult(hasChange);
            }
        };
    }

    /**
     * The user id is set on the state before building, so the builder sees it; the reply arrives
     * through this presenter's LoginCallback methods.
     */
    public final void sendVerificationCode(SignUpRequestVM state, String userId) {
        state.setUserId(userId);
        VerificationRequestData request = new SignUpRequestBuilder(loginType, userId, state)
                .buildVerificationRequest();
        navigator.showLoader();
        getService().verifyUser(request, this);
    }

    /**
     * The loader appears at once, even when sending has to wait for the queue.
     */
    public final void submitSignUp(SignUpRequestVM state) {
        navigator.showLoader();
        if (taskQueue.isIdle()) {
            sendSignUpData(state);
        } else {
            taskQueue.post(() -> submitSignUpDeferred(this, state));
        }
    }

    public final boolean verifyFieldAndUpdate(String value, LinkAccountType type,
                                              Boolean verifiedInDb, Boolean verifiedByUser) {
        int index = findFieldIndex(type);
        OnBoardingView view = this.view;
        boolean match = Intrinsics.areEqual(
                view != null ? view.getFieldValue(index) : null, value);

        if (!match) return false;

        // Hands the flags and the index to a UserFieldUpdater, which writes both flags to the
        // field and pushes it to the view.
        CollectionUtilsKt2.runIfIndexValid(userDetailFields, index,
                new UserFieldUpdater(verifiedInDb, verifiedByUser, this, index));

        return true;
    }

    @Override public void onEmailEntered(String email, int position) {
        verifyEmailToken(email, position);
    }

    @Override public void onInputValidated(String email, int position) {
        verifyEmailToken(email, position);
    }

    /**
     * A cached token for this exact email is put on the config for reuse; otherwise the config
     * token is cleared and the service is asked whether the email is registered, replying through
     * this presenter.
     */
    public void verifyEmailToken(String email, int userId) {
        // A null email does nothing and leaves the config token as it was.
        if (email == null) return;

        String token = emailTokens.get(email);
        if (token != null) {
            OnBoardingFragmentInitConfig config = getConfig();
            if (config != null) {
                config.setOauthVerificationToken(token);
            }
        } else {
            OnBoardingFragmentInitConfig config = getConfig();
            if (config != null) {
                config.setOauthVerificationToken(null);
            }
            getService().checkEmailRegistered(email, this);
        }
    }

    /**
     * Returns the position of the first field whose type equals the link kind's pair type, or -1
     * when none matches or the list is null. For example, a list whose second entry has the email
     * pair type gives 1 for EMAIL_TYPE.
     */
    public final int findFieldIndex(LinkAccountType userFields) {
        int index = 0;
        List fields = userDetailFields;
        if (fields != null) {
            for (Object o : fields) {
                if (Intrinsics.areEqual(((UserDetailFields) o).getType(),
                        userFields.getPair().getType())) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Used for service replies, so the user-verified flag written to the field is always false
     * here.
     */
    public final boolean validateField(String value, Boolean verifiedInDb, LinkAccountType type) {
        return verifyFieldAndUpdate(value, type, verifiedInDb, false);
    }

    /**
     * Null flags become false and a null source becomes an empty string, so the linking handlers
     * always read defined values.
     */
    public final void storeAuthFlags(
            Boolean verifiedInDb,
            Boolean verifiedByUser,
            String linkVia
    ) {
        LinkState currentState = linkState;
        currentState.setVerifiedByUser(BooleanUtils.isTrue(verifiedByUser));
        currentState.setVerifiedInDb(BooleanUtils.isTrue(verifiedInDb));
        currentState.setSource(linkVia == null ? "" : linkVia);
    }

    /**
     * Combines the new-user flag with the view's source name and corporate mode, both null without
     * a view, and the tracking id; the remaining fields are fixed values.
     */
    public final UserAnalyticsData buildAnalyticsData(boolean isNewUser) {
        OnBoardingView view = this.view;
        String sourceName = view != null ? view.getSourceName() : null;
        OnBoardingView view2 = this.view;
        Boolean isCorporate = view2 != null ? view2.isCorporateMode() : null;
        return new UserAnalyticsData(
                isNewUser,
                false,
                false,
                sourceName,
                isCorporate,
                getTrackingId(),
                0L
        );
    }

    /**
     * Chosen when the disabled field is the email, so the phone is what may need linking.
     */
    public final void handlePhoneLinking(SignUpRequestVM vm) {
        // A successful link sends a verification code for the linked user id; a declined link
        // falls back to a plain sign-up.
        Function2<Boolean, String, Unit> linkResult = new Function2<Boolean, String, Unit>() {
            public final void handleResult(boolean linked, String userId) {
                if (linked) {
                    OnBoardingPresenter.this.sendVerificationCode(vm, userId);
                } else {
                    OnBoardingPresenter.this.submitSignUp(vm);
                }
            }

            @Override
            public Unit invoke(Boolean linked, String userId) {
                handleResult(linked, userId);
                return Unit.INSTANCE;
            }
        };

        // The registration check starts before the decision below, so the dialog-or-submit choice
        // uses the flags as they stand now, not this check's answer.
        getService().checkPhoneRegistered(vm.getCountryCode(), vm.getPhone(), this);
        navigator.showLoader();

        LinkState linkState = this.linkState;

        // Shows the dialog only when the database has the contact verified and the user has not.
        // For example, flags (inDb true, byUser false) open it, while (true, true) go straight to
        // sign-up.
        if (linkState.isVerifiedInDb() && !linkState.isVerifiedByUser()) {
            navigator.showLinkAccountDialog(
                    new LinkEmailRequest(vm.getEmail()),
                    new LinkNumberRequest(vm.getCountryCode(), vm.getPhone()),
                    vm,
                    createLinkCallback(linkResult, getLinkState().getSource()),
                    getView() != null ? getView().getSessionId() : null
            );
        } else {
            analyticsTracker.trackLinkSkipped(getTrackingId());
            submitSignUp(vm);
        }
    }

    /**
     * Counterpart of handlePhoneLinking for a disabled phone field, with the two requests swapped
     * and the opposite flag condition.
     */
    public final void handleEmailLinking(SignUpRequestVM vm) {
        Function2<Boolean, String, Unit> linkResult = new Function2<Boolean, String, Unit>() {
            public final void handleResult(boolean linked, String userId) {
                if (linked) {
                    OnBoardingPresenter.this.sendVerificationCode(vm, userId);
                } else {
                    OnBoardingPresenter.this.submitSignUp(vm);
                }
            }

            @Override
            public Unit invoke(Boolean linked, String userId) {
                handleResult(linked, userId);
                return Unit.INSTANCE;
            }
        };
        getService().checkEmailRegistered(vm.getEmail(), this);
        navigator.showLoader();
        LinkState linkState = this.linkState;

        // Shows the dialog only when the user verified and the database did not, for example (inDb
        // false, byUser true).
        if (linkState.isVerifiedByUser() && !linkState.isVerifiedInDb()) {
            navigator.showLinkAccountDialog(
                    new LinkNumberRequest(vm.getCountryCode(), vm.getPhone()),
                    new LinkEmailRequest(vm.getEmail()),
                    vm,
                    createLinkCallback(linkResult, getLinkState().getSource()),
                    getView() != null ? getView().getSessionId() : null
            );
        } else {
            analyticsTracker.trackLinkSkipped(getTrackingId());
            submitSignUp(vm);
        }
    }

    public final void showFirstLoader() {
        navigator.showLoader();
    }

    public final void showSocialPrompt() {
        navigator.showVerifyNumberMessage();
    }

    /**
     * An empty stored referral code is sent as null; unlike sendVerificationCode, the request is
     * built without a user id.
     */
    public final void sendSignUpData(final SignUpRequestVM signUpRequestVM) {
        String referralCode = UserPrefs.getReferralCode();
        String code = TextHelper.isEmpty(referralCode) ? null : referralCode;

        SignUpRequestBuilder builder = new SignUpRequestBuilder(
                loginType, null, signUpRequestVM
        );
        SignUpRequestData data = builder.buildSignUpRequest(code);
        getService().signUp(data, this);
    }

    /**
     * Only the first disabled field decides the route. A disabled email leads to phone linking, a
     * disabled phone to email linking, and any other result submits at once after logging a
     * skipped link. A null field list sends nothing.
     */
    public final void routeSignUpFlow(SignUpRequestVM vm) {
        List<UserDetailFields> fields = userDetailFields;
        if (fields != null) {
            UserDetailFields disabledField = null;
            for (UserDetailFields field : fields) {
                if (Intrinsics.areEqual(field.getDisabled(), Boolean.TRUE)) {
                    disabledField = field;
                    break;
                }
            }
            String fieldType = disabledField != null ? disabledField.getType() : null;

            LinkAccountType accountType = LinkAccountType.Companion.fromType(fieldType);
            if (accountType != null) {
                switch (accountType) {
                    case EMAIL_TYPE:
                        handlePhoneLinking(vm);
                        return;
                    case PHONE_TYPE:
                        handleEmailLinking(vm);
                        return;
                }
            }
            analyticsTracker.trackLinkSkipped(getTrackingId());
            submitSignUp(vm);
        }
    }

    /**
     * Code 1 gives 'Social'; every other code, including -1, gives 'Phone'.
     */
    public final String getAuthTypeLabel(int loginTypeCode) {
        return loginTypeCode == 1 ? "Social" : "Phone";
    }

    /**
     * Both phone entry callbacks pass their flag on as verified, so the same token lookup runs.
     */
    @Override public void onPhoneEntered(String phone, String countryCode, int position, boolean verified) {
        onPhoneVerificationResult(phone, countryCode, position, verified);
    }

    @Override public void onPhoneChecked(String phone, String countryCode, int position, boolean required) {
        onPhoneVerificationResult(phone, countryCode, position, required);
    }

    /** A form field taking focus collapses the screen's header, as dismissLoader does. */
    @Override public void onFieldFocused() {
        dismissLoader();
    }

    @Override public void onFieldFocusChanged() {
        dismissLoader();
    }

    @Override public void onFocusChanged() {
        dismissLoader();
    }

    @Override public void onVerifyEmailClicked(String email) {
        onEmailVerifyRequested(email);
    }

    @Override public void onVerifyRequested(String email) {
        onEmailVerifyRequested(email);
    }

    @Override public void onVerifyPhoneClicked(String countryCode, String phone) {
        onPhoneVerifyRequested(countryCode, phone);
    }

    /**
     * A cached token for this number goes to both the config and the request; otherwise both are
     * cleared and the loader is shown. Then verified true is handled locally, false asks the
     * service, and null stops with the loader still showing.
     */
    @Override public void onPhoneVerificationResult(String phoneNumber, String countryCode, int id,
                                                    Boolean verified) {
        if (phoneNumber == null || countryCode == null) return;
        String token = phoneTokens.get(phoneNumber);
        if (token != null) {
            OnBoardingFragmentInitConfig config = getConfig();
            if (config != null) {
                config.setOtpVerificationToken(token);
            }
            getSignUpRequest().setPhoneVerificationToken(token);
        } else {
            OnBoardingFragmentInitConfig config = getConfig();
            if (config != null) {
                config.setOtpVerificationToken(null);
            }
            getSignUpRequest().setPhoneVerificationToken(null);
            navigator.showLoader();
            if (verified != null) {
                if (verified) {
                    // Goes through onSocialRegister with both flags false, which hides the loader
                    // and, if the field still shows this number, stores false link flags and an
                    // empty source.
                    onSocialRegister(false, false, null, phoneNumber);
                } else {
                    getService().checkPhoneRegistered(countryCode, phoneNumber, this);
                }
            }
        }
    }

    @Override public void setCaptchaShown(boolean shown) {
        captchaShown = shown;
    }

    @Override public void setCurrentStep(int step) {
        currentStep = step;
    }

    /** The verification and sign-up requests report their failures here. */
    @Override public void showMessage(String message, boolean isNewUser) {
        onLoginFailed(message, isNewUser);
    }

    /**
     * Analytics and the pending link result are settled only for an existing user, where the link
     * result is logged as failed. The loader is then hidden in every case, and the message goes to
     * resultCallback.
     */
    @Override public void onLoginFailed(String message, boolean isNewUser) {
        if (!isNewUser) {
            analyticsTracker.trackAuthFailed(getTrackingId(), getAuthTypeLabel(getLoginTypeCode()));
            analyticsTracker.trackLoginFailure(isNewUser);
            if (hasPendingCallback) {
                analyticsTracker.trackLinkResult(getTrackingId(), hasPendingPhone, false);
                hasPendingCallback = false;
                hasPendingPhone = false;
            }
        }
        navigator.hideLoader();
        StatusListener callback = resultCallback;
        if (callback != null) {
            callback.showError(message);
        }
    }

    /**
     * Opens the email link dialog; when the dialog reports back, the handler caches the request's
     * email token under this email and marks the field verified or not.
     */
    @Override public void onEmailVerifyRequested(String email) {
        analyticsTracker.trackVerifyStart(getTrackingId(), "Email");
        final class EmailVerifyHandler extends Lambda implements Function2 {
            private final String email;

            EmailVerifyHandler(String email) {
                super(2);
                this.email = email;
            }

            public final void onVerified(boolean verified, String source) {
                // The token is read when the dialog reports, so a failed verification also caches
                // whatever token the request holds at that moment.
                OnBoardingPresenter.this.getEmailTokens().put(email,
                        OnBoardingPresenter.this.getSignUpRequest().getEmailVerificationToken());
                LinkAccountType type = LinkAccountType.EMAIL_TYPE;
                OnBoardingPresenter.this.verifyFieldAndUpdate(email, type, null, verified);
                if (verified) {
                    OnBoardingPresenter.this.analyticsTracker.trackVerifySuccess(
                            OnBoardingPresenter.this.getTrackingId(), type);
                } else {
                    OnBoardingPresenter.this.analyticsTracker.trackVerifyFailed(
                            OnBoardingPresenter.this.getTrackingId());
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                onVerified((Boolean) p1, (String) p2);
                return Unit.INSTANCE;
            }
        }
        EmailVerifyHandler resultHandler = new EmailVerifyHandler(email);
        navigator.showLinkEmailDialog(1, signUpRequest,
                new LinkEmailRequest(email), createLinkCallback(resultHandler,
                        linkState.getSource()), getTrackingId(), 2);
    }

    /**
     * Phone counterpart of onEmailVerifyRequested; it caches the request's phone token under the
     * number.
     */
    @Override public void onPhoneVerifyRequested(String countryCode, String phoneNumber) {
        analyticsTracker.trackVerifyStart(getTrackingId(), "Phone");
        final class PhoneVerifyHandler extends Lambda implements Function2 {
            private final String phoneNumber;

            PhoneVerifyHandler(String phoneNumber) {
                super(2);
                this.phoneNumber = phoneNumber;
            }

            public final void onVerified(boolean verified, String source) {
                OnBoardingPresenter.this.getPhoneTokens().put(phoneNumber,
                        OnBoardingPresenter.this.getSignUpRequest().getPhoneVerificationToken());
                LinkAccountType type = LinkAccountType.PHONE_TYPE;
                OnBoardingPresenter.this.verifyFieldAndUpdate(phoneNumber, type, null, verified);
                if (verified) {
                    OnBoardingPresenter.this.analyticsTracker.trackVerifySuccess(
                            OnBoardingPresenter.this.getTrackingId(), type);
                } else {
                    OnBoardingPresenter.this.analyticsTracker.trackVerifyFailed(
                            OnBoardingPresenter.this.getTrackingId());
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                onVerified((Boolean) p1, (String) p2);
                return Unit.INSTANCE;
            }
        }
        PhoneVerifyHandler resultHandler = new PhoneVerifyHandler(phoneNumber);
        navigator.showLinkNumberDialog(1, signUpRequest,
                new LinkNumberRequest(countryCode, phoneNumber),
                createLinkCallback(resultHandler, linkState.getSource()),
                getView() != null ? getView().getSessionId() : null,
                " Verify Modal Open");
    }

    /**
     * Stores the user in the session and refreshes the tracked profile when tracking is enabled. A
     * new user is returned at once, while an existing user first sees the loading state for two
     * seconds.
     */
    @Override public void onUserLoaded(User user, boolean isNewUser) {
        analyticsTracker.trackLoginResult(isNewUser);
        UserSession.getInstance().setUserOnly(user);

        UserProfileTracker tracker = UserProfileTracker.Companion.getInstance();
        tracker.refreshTrackingEnabled();

        if (tracker.isTrackingEnabled()) {
            tracker.upsertUserProfile(true, user.phone);
        }

        if (!isNewUser) {
            analyticsTracker.trackAuthComplete(getTrackingId(), getAuthTypeLabel(getLoginTypeCode()));
            if (hasPendingCallback) {
                analyticsTracker.trackLinkResult(getTrackingId(), hasPendingPhone, true);
                hasPendingCallback = false;
                hasPendingPhone = false;
            }
            navigator.hideLoader();
            OnBoardingView view = this.view;
            if (view != null) {
                view.setLoading(true);
            }
            // A Handler built without arguments uses the calling thread's looper, so this must run
            // on a looper thread; the delayed task keeps this presenter referenced until it fires.
            new Handler().postDelayed(() -> {
                onUserLoggedInDelayed(this, user, isNewUser);
            }, 2000);
        } else {
            navigator.hideLoader();
            navigator.returnUserResult(user, buildAnalyticsData(isNewUser));
        }
    }

    @Override public void dismissLoader() {
        OnBoardingView view = this.view;
        if (view != null) {
            view.dismissLoader();
        }
    }

    @Override public void onAnalyticsEnabled(Boolean enabled) {
        analyticsTracker.setAnalyticsEnabled(getTrackingId(), enabled);
    }

    @Override public void onBackPressed() {
        if (currentStep == 1) {
            navigator.confirmVerifyProfileExit();
        } else {
            navigator.finish();
        }
    }

    @Override public void onViewResumed() {
        analyticsTracker.trackSignUpResumed(getTrackingId());
    }

    @Override public List<UserDetailFields> getUserDetailFields() {
        return userDetailFields;
    }

    /**
     * Stops unless onboarding is enabled. In login mode without a phone token it shows the
     * verify-number prompt, and in the China build before the captcha it shows the first loader.
     * Otherwise the request is filled by the view, overlaid with config tokens and the referral
     * code, and routed.
     */
    @Override public void prepareSignUp() {
        OnBoardingView view = this.view;
        if (!BooleanUtils.isTrue(view != null ? Boolean.valueOf(view.isOnboardingEnabled()) : null)) {
            return;
        }

        Object modeValue = config != null ? config.getModeValue() : null;

        if (StringUtils.equals((String) modeValue, AuthActivityTracker.Companion.getLoginMode(), true)
                && signUpRequest.getPhoneVerificationToken() == null) {
            showSocialPrompt();
            return;
        }

        if (AppFlags.IS_CHINA.booleanValue() && !captchaShown) {
            showFirstLoader();
            return;
        }

        // The view fills the request first, so any non-null config token copied below replaces
        // what the view set.
        OnBoardingView view2 = this.view;
        if (view2 != null) {
            view2.populateSignUp(signUpRequest);
        }

        OnBoardingFragmentInitConfig config = this.config;
        if (config != null) {
            String token = config.getOauthVerificationToken();
            if (token != null) {
                getSignUpRequest().setEmailVerificationToken(token);
            }
        }

        OnBoardingFragmentInitConfig config2 = this.config;
        if (config2 != null) {
            String token = config2.getOtpVerificationToken();
            if (token != null) {
                getSignUpRequest().setPhoneVerificationToken(token);
            }
        }

        OnBoardingFragmentInitConfig config3 = this.config;
        if (config3 != null) {
            String token = config3.getWeChatVerificationToken();
            if (token != null) {
                getSignUpRequest().setWeChatVerificationToken(token);
            }
        }

        SignUpRequestVM signUpRequest = this.signUpRequest;
        OnBoardingView view3 = this.view;
        signUpRequest.setReferralCode(view3 != null ? view3.getReferralCode() : null);

        // In login mode the phone token is cleared again after copying, so the routed request
        // carries none.
        OnBoardingFragmentInitConfig config4 = this.config;
        String modeValue1 = config4 != null ? config4.getModeValue() : null;
        if (StringUtils.equals(modeValue1, AuthActivityTracker.Companion.getLoginMode(), true)) {
            signUpRequest.setPhoneVerificationToken(null);
        }

        routeSignUpFlow(signUpRequest);
    }

    @Override public void showError(String errorMsg) {
        navigator.showError(errorMsg);
    }

    @Override public void setVisible(boolean visible) { }

    /**
     * Gives the navigator the task queue that submitSignUp waits on.
     */
    @Override public void start() {
        super.start();
        navigator.showAssistant(taskQueue);
        analyticsTracker.trackScreenOpen(getTrackingId());
    }

    @Override public void onCloseClicked() {
        analyticsTracker.trackCloseClicked(getTrackingId());
        navigator.openQrReader();
    }

    @Override public String getSessionTrackingId() {
        return analyticsTracker.getTrackingId();
    }

    /**
     * Reply to an email check: it hides the loader and stores link flags only if the email field
     * still shows this email.
     */
    @Override public void onSocialLogin(Boolean verifiedInDb, Boolean verifiedByUser,
                                        String linkVia, String email) {
        navigator.hideLoader();
        if (validateField(email, verifiedInDb, LinkAccountType.EMAIL_TYPE)) {
            storeAuthFlags(verifiedInDb, verifiedByUser, linkVia);
        }
    }

    /**
     * Reply to a phone check: it hides the loader and stores link flags only if the phone field
     * still shows this number.
     */
    @Override public void onSocialRegister(Boolean verifiedInDb, Boolean verifiedByUser,
                                           String linkVia, String phoneNumber) {
        navigator.hideLoader();
        if (validateField(phoneNumber, verifiedByUser, LinkAccountType.PHONE_TYPE)) {
            storeAuthFlags(verifiedInDb, verifiedByUser, linkVia);
        }
    }

    @Override public void onSignUp() { }
    @Override public void onCancel() { }

}
