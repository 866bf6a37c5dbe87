/*
 * Presenter for the screen that links a social sign-in to an existing account: it shows the
 * matching accounts, sends a picked account into an email or phone verification dialog, and fires
 * the verification or onboarding request. Calls must come in order: setInitModel caches the model
 * and its mode, start reads both and builds the logger, and only then may user events arrive,
 * since nearly every handler logs through that logger. The dialog's result callback feeds one
 * shared request object, and may swap in the dialog's StatusListener and record isVerified, which
 * the verification callbacks read when the server answers. Both network callbacks hide the loader
 * that the request methods show.
 */
package com.lormevan.consumer.social_login.linking.presenter;

import kotlin.Lazy;

import android.os.Handler;

import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.social_login.LinkingFragmentInitModel;
import com.lormevan.consumer.social_login.models.LinkingRequestVm;
import com.lormevan.consumer.social_login.models.OnBoardingData;
import com.lormevan.consumer.social_login.models.UserDetailFields;
import com.lormevan.consumer.social_login.models.UserDetails;
import com.lormevan.consumer.social_login.models.VerificationApiResponse;
import com.lormevan.consumer.social_login.models.VerificationRequestData;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.AuthDialogPresenter;
import unnamed.AuthNavigator;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.LinkAccountCallback;
import unnamed.LinkAccountContract;
import unnamed.LinkAccountListener;
import unnamed.LinkAccountService;
import unnamed.LinkAccountView;
import unnamed.LinkingLogger;
import unnamed.LoginFallbacks;
import unnamed.ResourceUtils;
import unnamed.StatusListener;
import unnamed.StringUtils;
import kotlin.Unit;
import unnamed.VerificationRequestBuilder;

public final class LinkAccountPresenter extends BasePresenter implements LinkAccountContract, StatusListener {

    public static final Companion Companion = new Companion(null);

    public LinkAccountView view;
    public AuthDialogPresenter navigator;

    public LinkingRequestVm requestVm;

    public LinkingFragmentInitModel initModel;
    public String gaLabel;
    public LinkingLogger logger;
    /**
     * Cached from the init model's mode. 1 selects the email flow and 2 the phone flow; any other
     * value, or null, makes account selection do nothing.
     */
    public Integer modeInt;
    /**
     * Where verification results are reported. It starts as this presenter, whose setVisible does
     * nothing and whose showError goes to the navigator. It is replaced by the dialog's listener
     * when a dialog reports through onResultWithCallback.
     */
    public StatusListener statusListener;
    /**
     * Builds the service on the first getService call and returns that same instance afterwards.
     */
    public final Lazy serviceLazy;
    /**
     * Last success flag reported by a dialog through onResultWithCallback; it is only logged with
     * the OTP outcome in mode 2.
     */
    public boolean isVerified;

    public final LinkAccountListener linkListener;
    public final LinkAccountService.VerificationCallback verificationCallback;
    public final LinkAccountService.OnBoardingCallback onBoardingCallback;

    public LinkAccountPresenter(LinkAccountView view, AuthDialogPresenter navigator) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.view = view;
        this.navigator = navigator;

        this.statusListener = this;
        this.requestVm = new LinkingRequestVm(null, null, null, null, null, null, null, 127, null);
        this.serviceLazy = LazyKt.lazy(LinkAccountServiceFactory.INSTANCE);
        this.linkListener = new LinkAccountListener() {
            @Override
            public void onAccountSelected(UserDetails selectedAccount) {
                // With no init model, or one cleared by setInitModel(null), modeInt is null, so
                // the selection is ignored.
                if (modeInt == null) {
                    return;
                }

                Integer integer = modeInt;
                // Mode 2 falls through to the phone flow below; mode 1 opens the email flow, and
                // any other mode returns without action.
                if (integer == null || integer.intValue() != 2) {
                    if (integer != null && integer.intValue() == 1) {
                        logger.logAccountSelected();
                        startEmailFlow(selectedAccount);
                    }
                    return;
                }

                logger.logAccountSelected();
                startPhoneFlow(selectedAccount);
            }
        };
        this.verificationCallback = new LinkAccountService.VerificationCallback() {
            @Override
            public void onSuccess(final VerificationApiResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");

                Integer integer = modeInt;
                if (integer != null && integer.intValue() == 2) {
                    logger.logOtpVerified(isVerified, true);
                }

                // Notifies the current listener; while that is still this presenter, setVisible
                // does nothing.
                StatusListener statusListener2 = statusListener;
                if (statusListener2 != null) {
                    statusListener2.setVisible(true);
                }

                // The server's mode is stored at once, ahead of the delayed finish below.
                AppPreferences.setUserLoginMode(response.getMode());
                logger.logLinkSuccess();
                navigator.hideLoader();

                getView().setProgressVisible(true);
                // Keep the success state on screen briefly before finishing.
                new Handler().postDelayed(new Runnable() {
                    @Override 
                    public void run() {
                        getView().setProgressVisible(false);
                        logger.logLinkCompleted();
                        getNavigator().finishWithUser(LoginFallbacks.Companion.toUserFromVerification(response),
                                createAnalyticsData());
                    }
                }, 2000);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Integer integer = modeInt;
                if (integer != null && integer.intValue() == 2) {
                    logger.logOtpVerified(isVerified, false);
                }

                logger.logVerificationFailed();
                logger.logLinkFailed();
                navigator.hideLoader();

                // A null message shows nothing on this path, so the generic fallback in showError
                // is not reached from here.
                if (errorMessage != null) {
                    StatusListener statusListener2 = statusListener;
                    if (statusListener2 != null) {
                        statusListener2.showError(errorMessage);
                    }
                }
            }
        };
        this.onBoardingCallback = new LinkAccountService.OnBoardingCallback() {
            @Override
            public void onSuccess(OnBoardingData response) {
                Intrinsics.checkNotNullParameter(response, "response");
                navigator.hideLoader();

                // Without an init model the loader is hidden but no screen opens. Otherwise the
                // name field is prefilled first, because openAuthActivity receives the same
                // response object.
                LinkingFragmentInitModel linkingFragmentInitModel = initModel;
                if (linkingFragmentInitModel != null) {
                    fillNameField(response);
                    getNavigator().openAuthActivity(response, linkingFragmentInitModel.getMode(),
                            linkingFragmentInitModel.getPhoneVerificationToken(),
                            linkingFragmentInitModel.getEmailVerificationToken());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                navigator.hideLoader();
                navigator.showError(errorMessage);
            }
        };
    }

    public final AuthDialogPresenter getNavigator() {
        return this.navigator;
    }

    public final UserAnalyticsData createAnalyticsData() {
        // Analytics with fixed flags, an empty string and zero; only the view's screen name
        // varies.
        return new UserAnalyticsData(false, false, false, "", Boolean.FALSE, view.getScreenName(), 0L);
    }

    public final LinkAccountView getView() {
        return this.view;
    }

    /**
     * Adapts the dialog callback interface to a single Boolean function: each variant ends by
     * calling onResult with its first boolean argument.
     */
    public final LinkAccountCallback createLinkCallback(final Function1<? super Boolean, Unit> onResult) {
        return new LinkAccountCallback() {
            @Override
            public void onResult(boolean success) {
                onResult.invoke(success);
            }

            @Override
            public void onResultWithMessage(boolean isFrom, boolean success, String verificationToken) {
                // Passes the first flag, not success; the token is not used.
                onResult(isFrom);
            }

            @Override
            public void onResultWithCallback(boolean ignore, boolean success, StatusListener resultCallbackForDialog) {
                Intrinsics.checkNotNullParameter(resultCallbackForDialog, "resultCallbackForDialog");

                // The dialog's listener replaces the current one, so later verification success
                // and errors are reported into the dialog. isVerified is set only after onResult
                // has run and is read by the verification callbacks.
                statusListener = resultCallbackForDialog;
                onResult(ignore);
                isVerified = success;
            }
        };
    }

    @Override 
    public void onAccountsToggled(boolean show) {
        if (show) {
            logger.logAccountsShown();
            return;
        }

        logger.logAccountsHidden();
    }

    @Override 
    public LinkAccountListener getLinkAccountListener() {
        return this.linkListener;
    }

    @Override 
    public void onVerifyProfileClicked() {
        getNavigator().showVerifyProfileWarning();
    }

    /**
     * Requires setInitModel first: the branch below reads modeInt, and the logger made at the end
     * takes gaLabel from that branch. A missing init model or an unknown mode leaves gaLabel as it
     * was, null on a first start.
     */
    @Override 
    public void start() {
        super.start();

        LinkingFragmentInitModel linkingFragmentInitModel = this.initModel;
        if (linkingFragmentInitModel != null) {
            getView().showAccounts(linkingFragmentInitModel.getLinkAccountData().getUsers(), linkingFragmentInitModel.getModeInt());

            List<UserDetails> userDetailList = linkingFragmentInitModel.getLinkAccountData().getUsers();
            // Counts the listed users from a nullable Integer; the count only decides the size > 1
            // flag passed to showExistingAccount.
            int size = BooleanUtils.toInt(userDetailList == null ? null : Integer.valueOf(userDetailList.size()));
            Integer integer = this.modeInt;
            if (integer == null || integer.intValue() != 2) {
                if (integer != null && integer.intValue() == 1) {
                    this.gaLabel = "Social";
                    StringBuilder description = new StringBuilder();
                    // Joins country code and phone with a dash, e.g. code 1 and phone 5550100 give
                    // "1-5550100"; a null part is appended as "null".
                    description.append((Object) (initModel == null ? null : initModel.getCountryCode()));
                    description.append('-');
                    description.append((Object) (initModel == null ? null : initModel.getPhone()));
                    LinkAccountView linkAccountView = getView();
                    String description_string = ResourceUtils.getString(R.string.mobile_number);
                    Intrinsics.checkNotNullExpressionValue(description_string, "getString(R.string.mobile_number)");
                    // Lowercased with the default locale before display.
                    String lowerLabel = description_string.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerLabel, "this as java.lang.String).toLowerCase()");
                    linkAccountView.showExistingAccount(lowerLabel, description.toString(), size > 1);
                }
            } else {
                // Mode 2 tags analytics as OTP and shows the init model's email under the
                // lowercased email label.
                this.gaLabel = "OTP";
                LinkAccountView linkAccountView = getView();

                String label = ResourceUtils.getString(R.string.email);
                Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.email)");
                String lowerLabel = label.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerLabel, "this as java.lang.String).toLowerCase()");
                linkAccountView.showExistingAccount(lowerLabel, this.initModel == null ? null : this.initModel.getEmail(), size > 1);
            }
        }

        // Created anew on every start with the current gaLabel; a handler that runs before the
        // first start finds logger null.
        this.logger = new LinkingLogger(view.getScreenName(), this.gaLabel);
        this.logger.logScreenOpened(null);
    }

    @Override 
    public void onCreateAccountClicked() {
        logger.logCreateAccountClicked();

        // Either branch of onBoardingCallback hides this loader.
        navigator.showLoader();
        getService().fetchOnBoardingData(this.initModel == null ? null : this.initModel.getEmail(),
                this.initModel == null ? null : this.initModel.getPhone(),
                this.initModel == null ? null : this.initModel.getCountryCode(), this.onBoardingCallback,
                this.initModel == null ? null : this.initModel.getMode());
    }

    @Override 
    public void setInitModel(LinkingFragmentInitModel model) {
        // A null model also clears modeInt, which turns account selection into a no-op.
        this.initModel = model;
        this.modeInt = model == null ? null : Integer.valueOf(model.getModeInt());
    }

    /**
     * The presenter is its own default StatusListener; visibility changes are ignored until a
     * dialog's listener replaces it.
     */
    @Override 
    public void setVisible(boolean visible) {}

    @Override 
    public void showError(String errorMessage) {
        AuthNavigator authNavigator = this.navigator;
        // A null message falls back to the generic error string.
        if (errorMessage == null) {
            String description = ResourceUtils.getString(R.string.error_occurred);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.error_occurred)");
            errorMessage = description;
        }
        authNavigator.showMessage(errorMessage);
    }

    /**
     * A null selection is ignored. Otherwise the shared request is filled from the account and the
     * init model, and the email sheet opens with a callback. On a true result that callback logs
     * and sends the email verification built from the request; on false or null it shows the
     * generic error.
     */
    public final void startEmailFlow(UserDetails userDetails) {
        if (userDetails == null) {
            return;
        }

        populateRequest(userDetails);
        Function1<Boolean, Unit> onResult = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean whether) {
                if (BooleanUtils.isTrue(whether)) {
                    logger.logEmailVerificationStarted(requestVm.getAuthMode());
                    sendVerificationRequest(new VerificationRequestBuilder(requestVm).buildEmailRequest());
                } else {
                    AuthNavigator authNavigator = getNavigator();
                    String string = ResourceUtils.getString(R.string.error_occurred);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_occurred)");
                    authNavigator.showMessage(string);
                }
                return Unit.INSTANCE;
            }
        };

        navigator.showEmailSheet(2, userDetails.getEmail(), requestVm, createLinkCallback(onResult), view.getScreenName());
    }

    public final void startPhoneFlow(UserDetails userDetails) {
        if (userDetails == null) {
            return;
        }

        populateRequest(userDetails);
        Function1<Boolean, Unit> onResult = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean whether) {
                if (BooleanUtils.isTrue(whether)) {
                    logger.logPhoneVerificationStarted();
                    sendVerificationRequest(new VerificationRequestBuilder(requestVm).buildPhoneRequest());
                } else {
                    AuthNavigator authNavigator = getNavigator();
                    String string = ResourceUtils.getString(R.string.error_occurred);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_occurred)");
                    authNavigator.showMessage(string);
                }
                return Unit.INSTANCE;
            }
        };

        // A missing user id is passed to the modal as an empty string; country code and phone go
        // through unchanged.
        String userId = userDetails.getUserId();
        navigator.showModal(3, requestVm, userId == null ? "" : userId,
                userDetails.getCountryCode(), userDetails.getPhone(), createLinkCallback(onResult), view.getScreenName());
    }

    /**
     * Overwrites the one shared request object, so a later selection replaces the earlier user id.
     * Without an init model, the mode and both tokens become null.
     */
    public final void populateRequest(UserDetails user_details) {
        this.requestVm.setUserId(user_details.getUserId());
        requestVm.setMode(this.initModel == null ? null : this.initModel.getMode());
        requestVm.setEmailVerificationToken(initModel == null ? null : initModel.getEmailVerificationToken());
        requestVm.setPhoneVerificationToken(
          this.initModel == null ? null : this.initModel.getPhoneVerificationToken());
    }

    public final LinkAccountService getService() {
        return (LinkAccountService) this.serviceLazy.getValue();
    }

    /**
     * verificationCallback hides this loader on both success and error.
     */
    public final void sendVerificationRequest(VerificationRequestData requestData) {
        navigator.showLoader();
        getService().verify(requestData, this.verificationCallback);
    }

    /**
     * Has no members of its own; it only backs the static Companion field.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Sets the value of each onboarding field whose type matches "name" to the init model's name,
     * or to null when there is no init model. A null field list is skipped, and the response is
     * changed in place.
     */
    public final void fillNameField(OnBoardingData onBoardingData) {
        if (onBoardingData.getUserDetailFields() != null) {
            for (UserDetailFields userDetailFields : onBoardingData.getUserDetailFields()) {
                if (StringUtils.equals(userDetailFields.getType(), "name", true)) {
                    userDetailFields.setValue(this.initModel == null ? null : this.initModel.getName());
                }
            }
        }
    }
}
