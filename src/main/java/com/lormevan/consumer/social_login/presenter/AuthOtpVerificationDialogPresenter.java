/*
 * Runs an OTP dialog for phone or email verification, chosen by type. start logs the event and
 * requests a code through OtpService, and requestCallback stores the returned token. onOtpEntered
 * then either verifies the code here (type 1) or hands it to the LinkAccountCallback on
 * phoneAuthData (types 2 and 3). Server responses return through the generate and verify
 * listeners, which hide the loader on the BaseFragment first. The linkAccount flag saved at entry
 * time is reused when the verification result is logged.
 */
package com.lormevan.consumer.social_login.presenter;

import kotlin.Lazy;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;
import com.lormevan.consumer.social_login.models.VerifyOtpResponse;

import unnamed.BaseFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.LinkAccountCallback;
import unnamed.OtpAnalytics;
import unnamed.OtpContract;
import unnamed.OtpService;
import unnamed.PhoneAuthData;
import unnamed.ResourceUtils;
import unnamed.SecondaryAuthDialog;
import unnamed.StatusListener;

public final class AuthOtpVerificationDialogPresenter extends BasePresenter implements OtpContract, StatusListener {
    public static final Companion companion = new Companion(null);
    public String phoneNumber;
    public String countryCode;
    /**
     * Set only by handleOtpResponse for type 1 and sent with verifyOtp; it stays null if the code
     * is entered before the generate response arrives.
     */
    public String verificationToken;
    public final Lazy otpServiceLazy = LazyKt.lazy(OtpServiceProvider.INSTANCE);
    public final Lazy otpAnalyticsLazy = LazyKt.lazy(ProgressLoaderProvider.INSTANCE);
    public PhoneAuthData phoneAuthData;
    public SecondaryAuthDialog view;
    /**
     * 1 and 2 request a phone OTP and 3 an email OTP; 1 verifies here, while 2 and 3 pass the
     * entered code on; any other value sends nothing and fails on entry.
     */
    public final int type;
    public String email;
    /**
     * Captured in onOtpEntered and read by the verify analytics calls.
     */
    public boolean linkAccount;
    public LinkAccountCallback linkAccountListener;
    public BaseFragment navigator;
    public final String gaAction;
    public final OtpService.GenerateOtpListener requestCallback;
    public final OtpService.VerifyOtpListener verifyCallback;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * view, listener, navigator and gaAction must be non-null; phoneAuthData, phone number,
     * country code and email may be null.
     */
    public AuthOtpVerificationDialogPresenter(SecondaryAuthDialog view, int type, PhoneAuthData phoneAuthData, String phoneNumber, String countryCode, String email, LinkAccountCallback listener, BaseFragment navigator, String gaAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(gaAction, "gaAction");
        this.view = view;
        this.type = type;
        this.phoneAuthData = phoneAuthData;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.email = email;
        this.linkAccountListener = listener;
        this.navigator = navigator;
        this.gaAction = gaAction;
        this.requestCallback = new OtpService.GenerateOtpListener() {
            @Override
            public void onOtpGenerated(GenerateOtpApiResponse response) {
                getNavigator().hideLoader();
                // The presenter's type decides where the returned token is kept.
                handleOtpResponse(getType(), response);
            }

            @Override
            public void onError(int code, String message) {
                getNavigator().hideLoader();
                getNavigator().showApiError(message);
            }
        };
        this.verifyCallback = new OtpService.VerifyOtpListener() {
            @Override
            public void onOtpVerified(VerifyOtpResponse response) {
                getNavigator().hideLoader();
                // verified is set only when the response carries a token; a null response or a
                // null token reports false to the listener.
                boolean verified = false;
                if (response != null) {
                    String token = response.getToken();
                    if (token != null) {
                        PhoneAuthData authData = getPhoneAuthData();
                        if (authData != null) {
                            // The token is saved on phoneAuthData before the view and the listener
                            // are notified.
                            authData.setPhoneVerificationToken(token);
                        }
                        setOtpVerified(true);
                        getLinkAccountListener().onResult(true);
                        verified = true;
                    }
                }
                if (!verified) {
                    getLinkAccountListener().onResult(false);
                }
                // Logged after the listener runs, passing true here and false in onError; the
                // linkAccount flag comes from the last onOtpEntered.
                OtpAnalytics.logOtpVerified$default(getOtpAnalytics(), getDialogView().getPhoneNumber(),
                        AuthOtpVerificationDialogPresenter.this.linkAccount, true, false, false, 16, null);
            }

            @Override
            public void onError(int code, String message) {
                // Analytics are logged before the loader hides and the error shows.
                OtpAnalytics.logOtpVerified$default(getOtpAnalytics(), getDialogView().getPhoneNumber(),
                        AuthOtpVerificationDialogPresenter.this.linkAccount, false, false, false, 16, null);
                getNavigator().hideLoader();
                getNavigator().showApiError(message);
            }
        };
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public String getButtonText(int type) {
        String text;
        // Type 2 gets the link-account label; 1 and any other type get submit.
        switch (type) {
            case 1:
                text = ResourceUtils.getString(R.string.submit);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.submit)");
                return text;
            case 2:
                text = ResourceUtils.getString(R.string.link_account);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.link_account)");
                return text;
            default:
                text = ResourceUtils.getString(R.string.submit);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.submit)");
                return text;
        }
    }

    @Override
    public void onResendClicked() {
        getOtpAnalytics().logResendOtpClicked(this.view.getPhoneNumber());
        // Resends with the same type, so a resend follows the same phone or email path as start.
        sendOtp(this.type);
    }

    @Override
    public void onOtpEntered(String enteredCode, boolean linkAccount) {
        Intrinsics.checkNotNullParameter(enteredCode, "enteredCode");
        // Saved for the analytics in verifyCallback, which runs later.
        this.linkAccount = linkAccount;
        switch (this.type) {
            case 1:
                this.navigator.showLoader();
                // verificationToken comes from the earlier generate response; entering a code
                // before that response arrives sends null.
                getOtpService().verifyOtp(enteredCode, this.verificationToken, this.verifyCallback);
                return;
            case 2:
                if (this.phoneAuthData != null) {
                    PhoneAuthData phoneAuthData = this.phoneAuthData;
                    if (phoneAuthData != null) {
                        phoneAuthData.setOtp(enteredCode);
                    }
                }
                // Passing this presenter lets the callback call back into it.
                this.linkAccountListener.onResultWithCallback(true, linkAccount, this);
                return;
            case 3:
                if (this.phoneAuthData != null) {
                    PhoneAuthData phoneAuthData2 = this.phoneAuthData;
                    if (phoneAuthData2 != null) {
                        // Type 3 is an email OTP, but the code is still stored on phoneAuthData,
                        // the same place where handleOtpResponse keeps its token.
                        phoneAuthData2.setOtp(enteredCode);
                    }
                }
                this.linkAccountListener.onResultWithCallback(true, linkAccount, this);
                return;
            default:
                // Unknown types report failure to the listener and show a generic error.
                this.linkAccountListener.onResultWithCallback(false, linkAccount, this);
                this.navigator.showErrorMessage(ResourceUtils.getString(R.string.error_occurred));
                return;
        }
    }

    @Override
    public void start() {
        super.start();
        getOtpAnalytics().logOtpEvent(this.view.getPhoneNumber(), this.gaAction);
        // The code is requested as soon as the presenter starts.
        sendOtp(this.type);
    }

    public final void sendOtp(int type) {
        // Types 1 and 2 request by phone number and country code and type 3 by email; any other
        // type sends nothing, so requestCallback never fires.
        switch (type) {
            case 1:
                getOtpService().requestOtp(this.phoneNumber, this.countryCode, this.requestCallback);
                return;
            case 2:
                getOtpService().requestOtp(this.phoneNumber, this.countryCode, this.requestCallback);
                return;
            case 3:
                getOtpService().requestEmailOtp(this.email, this.requestCallback);
                return;
            default:
                return;
        }
    }

    public final OtpService getOtpService() {
        return (OtpService) this.otpServiceLazy.getValue();
    }

    public final LinkAccountCallback getLinkAccountListener() {
        return this.linkAccountListener;
    }

    @Override
    public void onOtpReceived(String otp) {
        // Fills a received code into the dialog.
        this.view.showOtp(otp);
    }

    public final OtpAnalytics getOtpAnalytics() {
        return (OtpAnalytics) this.otpAnalyticsLazy.getValue();
    }

    public final int getType() {
        return this.type;
    }

    public final BaseFragment getNavigator() {
        return this.navigator;
    }

    public final PhoneAuthData getPhoneAuthData() {
        return this.phoneAuthData;
    }

    public final SecondaryAuthDialog getDialogView() {
        return this.view;
    }

    // Type 1 keeps the token for the verify call; types 2 and 3 store it on the auth data
    public final void handleOtpResponse(int type, GenerateOtpApiResponse response) {
        if (type != 1) {
            if (type != 2) {
                // Any type other than 1, 2 or 3 leaves the token unstored.
                if (type == 3) {
                    PhoneAuthData authData = this.phoneAuthData;
                    if (authData != null) {
                        authData.setPhoneVerificationToken(response.getToken());
                    }
                }
            } else {
                PhoneAuthData authData = this.phoneAuthData;
                if (authData != null) {
                    authData.setPhoneVerificationToken(response.getToken());
                }
            }
        } else {
            this.verificationToken = response.getToken();
        }
    }

    @Override
    public void setOtpVerified(boolean verified) {
        this.view.showOtpVerified(verified);
    }
}
