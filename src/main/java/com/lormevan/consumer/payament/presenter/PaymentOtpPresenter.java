/*
 * Drives the payment OTP screen. On start it either builds the page model from the intent data's
 * OTP details or finishes with an error when there are none. Submitting or resending an OTP goes
 * through the interactor with one shared listener, which hides the loader and then finishes, shows
 * a message or restarts the resend timer. The redirect option checks the gateway parameters and
 * hands them to the result handler. The page build sets resendsLeft and otpType, and resendOtp
 * counts resendsLeft down; each user action is also logged to the analytics object.
 */
package com.lormevan.consumer.payament.presenter;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CardUpdateRedirectParams;
import com.lormevan.consumer.api.model.Otp;
import com.lormevan.consumer.api.model.PaymentOtpModel;
import com.lormevan.consumer.api.model.PaymentOtpPgResponse;
import com.lormevan.consumer.api.model.PaymentOtpResult;
import com.lormevan.consumer.api.model.PaymentOtpSubmissionResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.viewmodel.PaymentOtpPageViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import unnamed.PaymentOtpAnalytics;
import unnamed.PaymentOtpContract;
import unnamed.PaymentOtpIntentData;
import unnamed.PaymentOtpInteractor;
import unnamed.PaymentOtpView;
import unnamed.PaymentResultHandler;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public final class PaymentOtpPresenter extends BasePresenter implements PaymentOtpContract {

    public final PaymentOtpIntentData initData;
    public final PaymentOtpView view;
    public final PaymentResultHandler navigator;
    // 1 = phone, 2 = email, 3 = neither
    public int otpType;
    public final PaymentOtpInteractor otpApi;
    /**
     * Resends still allowed. It starts at 1, showOtpPage replaces it with the OTP's retry count,
     * and resendOtp refuses any resend once it reaches 0.
     */
    public int resendsLeft;
    public final PaymentOtpAnalytics analytics;
    /**
     * Submit and resend requests share this one listener, so each handler below may be answering
     * either request.
     */
    public final PaymentOtpInteractor.OtpListener callback;

    public PaymentOtpPresenter(PaymentOtpIntentData initData, PaymentOtpView view, PaymentResultHandler mNavigator) {
        super();

        Intrinsics.checkNotNullParameter(initData, "initData");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mNavigator, "mNavigator");

        this.initData = initData;
        this.view = view;
        this.navigator = mNavigator;
        this.otpType = 3;
        this.otpApi = new PaymentOtpInteractor();
        this.resendsLeft = 1;
        this.analytics = new PaymentOtpAnalytics();

        this.callback = new PaymentOtpInteractor.OtpListener() {
            @Override
            public void onOtpSubmitted(PaymentOtpSubmissionResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                navigator.hideLoader();
                // A successful submission finishes with the intent data's gateway. Any other
                // response finishes with the gateway result's error message, or with null when the
                // response has no pgResponse or no result.
                if (response.isOtpSubmissionSuccessful()) {
                    navigator.finishWithSuccess(initData.getGateway());
                    return;
                }

                PaymentOtpResult paymentOtpResult;
                PaymentOtpPgResponse pgResponse = response.getPgResponse();
                String str = null;
                if (pgResponse != null && (paymentOtpResult = pgResponse.getResult()) != null) {
                    str = paymentOtpResult.getErrorMessage();
                }

                navigator.finishWithError(str);
            }

            @Override
            public void onResendResult(Boolean result) {
                // A null result counts as failure. The timer is restarted with the configured
                // timeout either way, and the flag tells the view whether the resend went through.
                boolean isSuccess = result != null && result.booleanValue();

                navigator.hideLoader();
                view.setResendTimer(getTimeoutSeconds(), isSuccess);
            }

            @Override
            public void onError(int type) {
                navigator.hideLoader();
                // Error type 1 ends the screen with no message. Type 2 keeps the user on the page
                // and shows a server-error message. Any other type only hides the loader.
                if (type == 1) {
                    navigator.finishWithError(null);
                    return;
                }

                if (type == 2) {
                    navigator.showMessage(ResourceUtils.getString(R.string.server_error_message));
                }
            }
        };
    }

    @Override
    public void submitOtp(String otp) {
        // A null OTP is ignored: no loader is shown and nothing is logged. The gateway transaction
        // id and the transaction id must be present, because checkNotNull throws otherwise.
        if (otp == null) {
            return;
        }

        String gatewayId = initData.getGatewayTxnId();
        Intrinsics.checkNotNull(gatewayId);
        PaymentOtpModel otpModel = new PaymentOtpModel(otp, gatewayId);
        this.navigator.showLoader();
        String txnId = this.initData.getTxnId();
        Intrinsics.checkNotNull(txnId);
        this.otpApi.submitOtp(txnId, otpModel, this.callback);

        this.analytics.logSubmitClick();
    }

    @Override
    public void startPayment() {
        CardUpdateRedirectParams redirectParams;
        CardUpdateRedirectParams redirectParams2;
        CardUpdateRedirectParams redirectParams3;
        CardUpdateRedirectParams redirectParams4;
        JsonElement redirectionData;
        redirectParams = this.initData.getRedirectParams();
        String str = null;
        // Three preconditions are checked in turn: gateway URL, request method and complete URL.
        // If any of them is null or empty, the flow ends as cancelled with the gateway and the
        // redirect click is not logged.
        if (StringUtils4.isNullOrEmpty(redirectParams == null ? null : redirectParams.gatewayUrl)) {
            this.navigator.finishCancelled(this.initData.getGateway());
            return;
        }

        redirectParams2 = this.initData.getRedirectParams();
        if (StringUtils4.isNullOrEmpty(redirectParams2 == null ? null : redirectParams2.requestMethod)) {
            this.navigator.finishCancelled(this.initData.getGateway());
            return;
        }

        if (StringUtils4.isNullOrEmpty(this.initData.getCompleteUrl())) {
            this.navigator.finishCancelled(this.initData.getGateway());
            return;
        }

        String completeUrl = this.initData.getCompleteUrl();
        Intrinsics.checkNotNull(completeUrl);
        redirectParams3 = this.initData.getRedirectParams();
        // The redirection JSON is passed in its string form, or as null when absent; unlike the
        // other arguments, it may be null.
        String redirectParamsStr = (redirectParams3 == null || (redirectionData = redirectParams3.redirectionData) == null) ? null : redirectionData.toString();
        redirectParams4 = this.initData.getRedirectParams();
        if (redirectParams4 != null) {
            str = redirectParams4.requestMethod;
        }
        Intrinsics.checkNotNull(str);
        String gateway = this.initData.getGateway();
        String str2 = this.initData.getRedirectParams().gatewayUrl;
        Intrinsics.checkNotNull(str2);
        this.navigator.startPaymentGateway(completeUrl, redirectParamsStr, str, gateway, str2, this.initData.getPaymentMethod());
        this.analytics.logRedirectClick();
    }

    @Override
    public void onBackPressed() {
        // A back press ends the flow as an error with no message, not as a cancellation.
        this.navigator.finishWithError(null);
    }

    public final int getTimeoutSeconds() {
        Integer timeOut;

        // Falls back to 30 seconds when the intent data has no OTP or the OTP has no timeout; an
        // OTP with timeout 45 gives 45.
        int timeout = 30;
        Otp otp = initData.getOtp();
        if (otp != null && (timeOut = otp.getTimeOut()) != null) {
            timeout = timeOut;
        }

        return timeout;
    }

    @Override
    public void resendOtp() {
        // At 0 only a limit message is shown. Otherwise one resend is used up before the request
        // is sent, so a retry count of 2 allows exactly two resends. The click is logged in both
        // cases.
        if (this.resendsLeft == 0) {
            this.navigator.showMessage(ResourceUtils.getString(R.string.resend_otp_limit_reached));
        } else {
            this.resendsLeft--;
            this.navigator.showLoader();
            String txnId = this.initData.getTxnId();
            Intrinsics.checkNotNull(txnId);
            this.otpApi.resendOtp(txnId, this.callback);
        }

        this.analytics.logResendOtpClick();
    }

//    Helper functions:
    public final boolean hasOtp(PaymentOtpIntentData initData) {
        return initData.getOtp() != null;
    }

    public final void showOtpPage(PaymentOtpIntentData initData) {
        Otp otp = initData.getOtp();
        // Callers must check hasOtp first, as start does; without an OTP this check throws.
        Intrinsics.checkNotNull(otp);


        Integer retryCount = otp.getRetryCount();
        // A missing retry count leaves one resend.
        this.resendsLeft = retryCount == null ? 1 : retryCount;

        String hint = null;
        String header = ResourceUtils.getString(R.string.payment_authentication_text_phone);
        Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.payme…uthentication_text_phone)");

        // Phone takes precedence over email. With both present, the phone header and phone are
        // shown. With neither, the phone header stays and the contact text is empty. maskedPhone
        // ends up holding whichever contact is displayed.
        String maskedPhone = otp.getPhone();
        if (maskedPhone != null) {
            otpType = 1;
        } else {
            String maskedEmail = otp.getEmail();
            if (maskedEmail == null) {
                otpType = 3;
                maskedPhone = "";
            } else {
                header = ResourceUtils.getString(R.string.payment_authentication_text_email);
                Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.payme…uthentication_text_email)");
                otpType = 2;
                maskedPhone = maskedEmail;
            }
        }

        Integer intCount = otp.getCount();
        if (intCount != null) {
            int count = intCount;
            // The hint is built only when the OTP digit count is known; otherwise it stays null.
            hint = ResourceUtils.getFormattedString(R.string.hint_otp, count);
        }

        CardUpdateRedirectParams redirectParams = initData.getRedirectParams();
        String bankAuthText = null;
        String redirectToBtnText = null;
        // The bank-website text and the redirect button label are set only when redirect params
        // exist; otherwise both are null in the page model.
        if (redirectParams != null) {
            bankAuthText = ResourceUtils.getString(R.string.complete_transation_on_bank_website);
            redirectToBtnText = ResourceUtils.getString(R.string.redirect_to_bank);
        }

        intCount = otp.getCount();
        // The same count sets the OTP length, which defaults to 6 digits.
        int otpDigits = intCount == null ? 6 : intCount.intValue();

        PaymentOtpPageViewModel pageVm = new PaymentOtpPageViewModel(
                header,
                maskedPhone,
                hint,
                getTimeoutSeconds(),
                ResourceUtils.getString(R.string.resend_code),
                bankAuthText,
                redirectToBtnText,
                otpDigits
        );

        this.view.bindViewModel(pageVm);
    }

    @Override
    public void start() {
        super.start();
        // The page-open event is logged even when the screen finishes at once for lack of OTP
        // data.
        if (hasOtp(this.initData)) {
            showOtpPage(this.initData);
        } else {
            this.navigator.finishWithError(null);
        }
        this.analytics.logPageOpen();
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Any activity result is forwarded unchanged, with its code and data, to the result
        // handler.
        this.navigator.finishWithResult(resultCode, data);
    }

}
