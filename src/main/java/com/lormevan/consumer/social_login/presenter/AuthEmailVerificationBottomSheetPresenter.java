/*
 * Drives a bottom sheet that confirms an email by signing in through a social provider. Choosing
 * an option stores its auth mode and redirect URL and opens the provider through the navigator.
 * The credentials then come back through onCodeFetched into handleAccessToken. What happens next
 * depends on type: type 1 sends the tokens to EmailVerifier and finishes in verificationCallback,
 * type 2 copies them onto the shared SocialAuthRequest, and anything else reports failure. Each
 * path reports to the optional ResultCallback6 and then dismisses the sheet.
 */
package com.lormevan.consumer.social_login.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.social_login.models.VerifyEmailResponse;
import com.lormevan.consumer.social_login.views.EmailVerificationBottomSheetView;

import unnamed.OAuthCredentials;
import unnamed.AuthNavigator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmailVerifier;
import unnamed.SocialAuthRequest;
import unnamed.FacebookLoginHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkAccountAnalytics;
import unnamed.Logger2;
import unnamed.ResourceUtils;
import unnamed.ResultCallback6;
import unnamed.StringUtils;

public final class AuthEmailVerificationBottomSheetPresenter extends BasePresenter
        implements EmailVerificationBottomSheetView.EmailVerificationListener {
    public static final Companion companion = new Companion(null);
    public AuthNavigator navigator;
    public final BottomSheetDialogFragment view;
    /**
     * May be null. Every write to it is null-checked, so when it is null the tokens are not
     * stored, but the callback still fires.
     */
    public SocialAuthRequest request;
    public ResultCallback6 callback;
    /**
     * Selects the handleAccessToken path: 1 verifies the email on the server, 2 forwards the
     * tokens on request, and null or any other value reports failure.
     */
    public Integer type;
    public final EmailVerifier verifier;
    public final EmailVerifier.VerifyEmailListener verificationCallback;
    public String screenName;
    public int pageType;
    public final LinkAccountAnalytics analytics;
    /**
     * redirectUrl and authMode are filled by onOptionSelected and read later in handleAccessToken,
     * so an option must be chosen before the credentials arrive; otherwise nulls are passed on.
     */
    public String redirectUrl;
    public String authMode;
    /**
     * The expected address, set through setEmail and compared against the email the server
     * returns.
     */
    public String email;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void onOptionSelected(String mode, String authUrl, String redirectUrl, String label) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(authUrl, "authUrl");
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        Intrinsics.checkNotNullParameter(label, "label");
        this.analytics.trackSocialAccountClicked(label);
        // Both values are saved before startAuth so that the asynchronous credential return can
        // reuse them.
        this.authMode = mode;
        this.redirectUrl = redirectUrl;
        startAuth(mode, authUrl);
    }

    /**
     * view, navigator and screenName must be non-null; request, type and callback may be null and
     * are checked wherever they are used.
     */
    public AuthEmailVerificationBottomSheetPresenter(BottomSheetDialogFragment view, SocialAuthRequest request, Integer type, AuthNavigator navigator, ResultCallback6 callback, String screenName, int pageType) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.view = view;
        this.request = request;
        this.type = type;
        this.navigator = navigator;
        this.callback = callback;
        this.screenName = screenName;
        this.pageType = pageType;
        this.verifier = new EmailVerifier();
        this.analytics = new LinkAccountAnalytics(this.screenName);
        this.verificationCallback = new EmailVerifier.VerifyEmailListener() {
            @Override
            public void onEmailVerified(VerifyEmailResponse response) {
                // The loader was shown by handleAccessToken before the verify call, so each
                // outcome hides it first.
                getNavigator().hideLoader();
                // A verified address that differs from the expected email is rejected
                String verifiedEmail;
                boolean emailMismatch = response != null && (verifiedEmail = response.getEmail()) != null
                        && !StringUtils.equals(verifiedEmail, AuthEmailVerificationBottomSheetPresenter.this.email, true);
                if (emailMismatch) {
                    ResultCallback6 resultCallback = getCallback();
                    if (resultCallback != null) {
                        resultCallback.onActionCompleted(false, true, ResourceUtils.getString(R.string.please_verify_correct_email));
                    }
                } else {
                    // handled becomes true only when a token arrived and a callback exists. A
                    // missing response, a missing token or a null callback falls through to the
                    // false report, which is itself skipped when the callback is null.
                    boolean handled = false;
                    if (response != null) {
                        String token = response.getEmailVerificationToken();
                        if (token != null) {
                            SocialAuthRequest emailRequest = getRequest();
                            if (emailRequest != null) {
                                // The token is placed on the shared request so that the caller can
                                // read it once onVisibilityChanged(true) fires.
                                emailRequest.setEmailVerificationToken(token);
                            }
                            ResultCallback6 resultCallback = getCallback();
                            if (resultCallback != null) {
                                resultCallback.onVisibilityChanged(true);
                                handled = true;
                            }
                        }
                    }
                    if (!handled) {
                        ResultCallback6 resultCallback = getCallback();
                        if (resultCallback != null) {
                            resultCallback.onVisibilityChanged(false);
                        }
                    }
                }
                // dismissAllowingStateLoss lets the sheet close even if this network callback
                // lands after the host has saved its state, where plain dismiss would throw.
                getBottomSheetView().dismissAllowingStateLoss();
            }

            @Override
            public void onError(int code, String message) {
                getNavigator().hideLoader();
                ResultCallback6 resultCallback = getCallback();
                if (resultCallback != null) {
                    // The server message is passed through unchanged as the error text.
                    resultCallback.onActionCompleted(false, true, message);
                }
                getBottomSheetView().dismissAllowingStateLoss();
            }
        };
    }

    public final void onCodeFetched(OAuthCredentials response) {
        // A null credential is ignored and the sheet stays open.
        if (response != null) {
            Logger2.logWithTag(FacebookLoginHelper.Companion.getTag(), "onCodeFetched in email verify bottom sheet");
            handleAccessToken(response);
        }
    }

    public final ResultCallback6 getCallback() {
        return this.callback;
    }

    public final AuthNavigator getNavigator() {
        return this.navigator;
    }

    public final SocialAuthRequest getRequest() {
        return this.request;
    }

    public final BottomSheetDialogFragment getBottomSheetView() {
        return this.view;
    }

    @Override
    public void start() {
        super.start();
        this.analytics.trackPageOpen(null);
    }

    public final void handleAccessToken(OAuthCredentials response) {
        Integer type = this.type;
        // Example: type 2 passes the first test, fails the second and reaches the copy block; type
        // 1 jumps to the verify call at the end; null or 3 takes the early failure return.
        if (type == null || type != 1) {
            Integer currentType = this.type;
            if (currentType == null || currentType != 2) {
                if (this.callback != null) {
                    ResultCallback6 resultCallback = this.callback;
                    if (resultCallback != null) {
                        resultCallback.onVisibilityChanged(false);
                    }
                }
                this.view.dismiss();
                return;
            }
            // The redirect URI, auth mode and both tokens are copied onto the request one at a
            // time, each step guarded because request can be null.
            SocialAuthRequest emailVerificationRequest = this.request;
            if (emailVerificationRequest != null) {
                emailVerificationRequest.setRedirectionUri(this.redirectUrl);
            }
            emailVerificationRequest = this.request;
            if (emailVerificationRequest != null) {
                emailVerificationRequest.setAuthMode(this.authMode);
            }
            emailVerificationRequest = this.request;
            if (emailVerificationRequest != null) {
                emailVerificationRequest.setOauthToken(response.getOauthToken());
            }
            emailVerificationRequest = this.request;
            if (emailVerificationRequest != null) {
                emailVerificationRequest.setFbAccessToken(response.getFbAccessToken());
            }
            ResultCallback6 resultCallback = this.callback;
            if (resultCallback != null) {
                // true tells the caller that the request now carries the tokens.
                resultCallback.onVisibilityChanged(true);
            }
            this.view.dismiss();
            return;
        }
        // The loader shown here is hidden by verificationCallback on success or on error.
        this.navigator.showLoader();
        this.verifier.verifyEmail(this.authMode, response.getOauthToken(), response.getFbAccessToken(), this.redirectUrl, this.verificationCallback);
    }

    public final void startAuth(String authMode, String authUrl) {
        // openAuth runs for every mode, but only the exact strings FACEBOOK and GMAIL start a
        // provider login; any other mode stops after openAuth.
        this.navigator.openAuth(this.view.getContext(), authMode);
        if (Intrinsics.areEqual(authMode, "FACEBOOK")) {
            this.navigator.loginWithFacebook();
        } else if (Intrinsics.areEqual(authMode, "GMAIL")) {
            this.navigator.loginWithGoogle(authUrl);
        }
    }

    @Override
    public void stop() {
        super.stop();
        this.verifier.stop();
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
