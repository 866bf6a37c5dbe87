/*
 * Drives the referral-code section of onboarding. On start it looks for a saved code, writes it
 * into the view and submits it for validation. Each server answer becomes an analytics event and a
 * view update. Control runs from the view to this presenter to SignupReferralRequest, then back
 * through listener callbacks to handleReferralResponse and view.showResponse. Server errors go to
 * the AuthNavigator as a message. referralCode and codeApplied hold the last code filled in and
 * the autoApplied flag of the last applyReferralCode call.
 */
package com.lormevan.consumer.social_login.onboarding.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.social_login.onboarding.view.OnBoardingReferralView;

import unnamed.AuthNavigator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReferralAnalytics;
import unnamed.ReferralLinkHandler;
import unnamed.SignupReferralRequest;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.UserPrefs;

public final class OnBoardingReferralViewPresenter extends BasePresenter {
    public final String screenName;
    public OnBoardingReferralView view;
    public boolean codeApplied;
    public String referralCode;
    public final AuthNavigator navigator;
    public final ReferralAnalytics analytics;
    public SignupReferralRequest referralRepository;

    public OnBoardingReferralViewPresenter(String screenName, OnBoardingReferralView onBoardingReferralView, AuthNavigator authNavigator) {
        Intrinsics.checkNotNullParameter(onBoardingReferralView, "onBoardingReferralView");
        Intrinsics.checkNotNullParameter(authNavigator, "navigator");
        this.screenName = screenName;
        this.view = onBoardingReferralView;
        this.navigator = authNavigator;
        // Analytics events carry the fixed "Onboarding Page" label, whatever screenName holds.
        this.analytics = new ReferralAnalytics("Onboarding Page");
        this.referralRepository = new SignupReferralRequest();
    }

    @Override
    public void start() {
        super.start();
        applySavedReferralCode();
    }

    /**
     * Runs from start(). A code saved in preferences is applied at once; otherwise signup info is
     * requested first and the callback applies the code saved in preferences by then, which may
     * still be empty.
     */
    public final void applySavedReferralCode() {
        String referralCode = UserPrefs.getReferralCode();
        this.referralCode = referralCode;
        if (StringUtils4.isNullOrEmpty(referralCode)) {
            this.referralRepository.requestSignupInfo(this.navigator, new ReferralLinkHandler.ReferralCallback() {
                @Override
                public final void onReferralReceived() {
                    OnBoardingReferralViewPresenter.this.applyReferralCode(UserPrefs.getReferralCode(), true);
                }
            });
        } else {
            applyReferralCode(this.referralCode, true);
        }
    }

    /**
     * Fills the view and starts validation only for a non-empty code, and passes true to
     * validateAndApply so the later response is logged as automatic. The codeApplied flag and the
     * apply event are recorded either way, so an empty or null saved code still logs an attempt
     * with that value.
     */
    public final void applyReferralCode(String referralCode, boolean autoApplied) {
        if (!StringUtils4.isNullOrEmpty(referralCode)) {
            this.view.setReferralCode(referralCode);
            validateAndApply(referralCode, true);
            this.referralCode = referralCode;
        }
        this.codeApplied = autoApplied;
        this.analytics.trackApply(referralCode, autoApplied);
    }

    public final void onReferralCodeClicked() {
        this.analytics.trackClick("Referral code clicked");
    }

    public final void onReferralCodeRemoved() {
        this.analytics.trackRemoval("Referral Code Removed");
    }

    public final boolean isCodeApplied() {
        return this.codeApplied;
    }

    /**
     * A null or empty code shows enter_valid_referral_code as an error (true makes the view colour
     * it red) and sends no request. Any other string goes to the server, including one of only
     * spaces, since only the length is checked.
     */
    public final void validateAndApply(String referralCode, boolean autoApplied) {
        if (referralCode == null || referralCode.length() == 0) {
            this.view.showReferralMessage(ResourceUtils.getString(R.string.enter_valid_referral_code), true);
        } else {
            requestReferralValidation(referralCode, autoApplied);
        }
    }

    /**
     * z is captured by the listener and handed on as autoApplied, so analytics can tell a manual
     * Apply tap (false) from a saved code (true).
     */
    public final void requestReferralValidation(String referralCode, boolean z) {
        this.referralRepository.submitReferral(referralCode, new SignupReferralRequest.ReferralListener() {
            @Override
            public void onSuccess(int i, SignupReferralResponse signupReferralResponse) {
                Intrinsics.checkNotNullParameter(signupReferralResponse, "referralResponse");
                OnBoardingReferralViewPresenter.this.handleReferralResponse(signupReferralResponse, false, z);
            }

            @Override
            public void onError(int i, ServerErrorModel serverErrorModel) {
                // Errors never reach the view: only the navigator shows the message, and the
                // applied state and the input stay as they were.
                Intrinsics.checkNotNullParameter(serverErrorModel, "error");
                AuthNavigator navigator = OnBoardingReferralViewPresenter.this.getNavigator();
                String message = serverErrorModel.message;
                Intrinsics.checkNotNullExpressionValue(message, "error.message");
                navigator.showMessage(message);
            }
        });
    }

    /**
     * Results that arrive once isStopped() reports true are dropped, so neither analytics nor the
     * view sees them. The response's valid flag becomes the last trackResponse argument, so a
     * valid code logs (code, autoApplied, true).
     */
    public final void handleReferralResponse(SignupReferralResponse signupReferralResponse, boolean z, boolean autoApplied) {
        Intrinsics.checkNotNullParameter(signupReferralResponse, "signupReferralResponse");
        if (!isStopped()) {
            if (signupReferralResponse.isValid()) {
                this.analytics.trackResponse(signupReferralResponse.getCode(), autoApplied, true);
            } else {
                this.analytics.trackResponse(signupReferralResponse.getCode(), autoApplied, false);
            }
            this.view.showResponse(signupReferralResponse);
        }
    }

    public final AuthNavigator getNavigator() {
        return this.navigator;
    }
}
