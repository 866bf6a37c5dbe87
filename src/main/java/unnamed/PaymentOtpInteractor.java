/*
 * Sends payment OTP requests and reports the results to an OtpListener. Each public method builds
 * a RequestInfo with RequestBuilder, sets its URL from ApiQueryBuilder along with the default
 * headers and this interactor's request tag, and passes it to startRequest. The matching callback
 * class turns the response into onOtpSubmitted, onResendResult or onError, using error code 1 for
 * submit failures and 2 for resend failures.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.PaymentOtpModel;
import com.lormevan.consumer.api.model.PaymentOtpSubmissionResponse;
import com.lormevan.consumer.api.model.ResendOtp;
import com.lormevan.consumer.api.model.ResendOtpData;
import com.lormevan.consumer.base.Interactor;

public final class PaymentOtpInteractor extends Interactor {

    /**
     * Codes used here: 1 means OTP submission failed and 2 means the resend failed.
     */
    public interface ErrorListener {
        void onError(int errorCode);
    }

    public interface OtpListener extends ErrorListener {
        void onOtpSubmitted(PaymentOtpSubmissionResponse response);

        void onResendResult(Boolean isAllowed);
    }

    public final void resendOtp(String paymentTxnId, OtpListener listener) {
        Intrinsics.checkNotNullParameter(paymentTxnId, "paymentTxnId");
        // The listener must be non-null here because ResendOtpCallback calls it without a null
        // check.
        Intrinsics.checkNotNullParameter(listener, "listener");

        RequestBuilder<ResendOtp> requestBuilder = new RequestBuilder<>();
        // GET request expecting a ResendOtp response, with no request body.
        requestBuilder.get(ResendOtp.class);
        requestBuilder.url(ApiQueryBuilder.paymentResendOtpQuery(paymentTxnId));
        requestBuilder.listener(new ResendOtpCallback(listener));
        requestBuilder.headers(RequestHeaders.getDefaultHeaders());
        requestBuilder.tag(getRequestTag());
        RequestInfo<ResendOtp> request = requestBuilder.build();
        startRequest(request);
    }

    public final void submitOtp(String paymentTxnId, PaymentOtpModel otpModel, OtpListener listener) {
        Intrinsics.checkNotNullParameter(paymentTxnId, "paymentTxnId");
        // The listener is not checked here; SubmitOtpCallback skips every call to it when it is
        // null.
        Intrinsics.checkNotNullParameter(otpModel, "otpModel");

        RequestBuilder<PaymentOtpSubmissionResponse> requestBuilder = new RequestBuilder<>();
        requestBuilder.post(PaymentOtpSubmissionResponse.class);
        requestBuilder.url(ApiQueryBuilder.submitOtpQuery(paymentTxnId));
        requestBuilder.listener(new SubmitOtpCallback(listener));
        // The OTP model is serialized with toJson and sent as the POST body.
        requestBuilder.body(otpModel.toJson());
        requestBuilder.headers(RequestHeaders.getDefaultHeaders());
        requestBuilder.tag(getRequestTag());
        RequestInfo<PaymentOtpSubmissionResponse> request = requestBuilder.build();
        startRequest(request);
    }

    public static final class SubmitOtpCallback implements ResponseListener {
        private final OtpListener listener;

        public SubmitOtpCallback(OtpListener listener) {
            this.listener = listener;
        }

        public void onResponse(PaymentOtpSubmissionResponse response) {
            // A null response reaches neither onOtpSubmitted nor onError.
            if ((response != null) && (listener != null)) {
                listener.onOtpSubmitted(response);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            if (listener != null) {
                // Every network error maps to code 1, whatever its details.
                listener.onError(1);
            }
        }

        @Override
        public void onResponse(Object response) {
            onResponse((PaymentOtpSubmissionResponse) response);
        }

        @Override
        public void onDataParsed(RequestInfo request, String rawResponse, Object data) {
            ResponseDispatcher.onDataParsed(this, request, rawResponse, data);
        }

        @Override
        public void onRequestStarted(RequestInfo request) {
            ResponseDispatcher.onRequestStarted(this, request);
        }

        @Override
        public void onResponse(RequestInfo request, Object response) {
            ResponseDispatcher.onResponse(this, request, response);
        }
    }

    public static final class ResendOtpCallback implements ResponseListener {
        private final OtpListener listener;

        public ResendOtpCallback(OtpListener listener) {
            this.listener = listener;
        }

        public void onResponse(ResendOtp response) {
            // A null response, a missing body, or a body that reports failure all end in
            // onError(2).
            if (response == null) {
                listener.onError(2);
                return;
            }

            ResendOtpData data = response.getBody();
            if (data != null) {
                OtpListener l = listener;
                if (data.isResendOtpSuccessful()) {
                    // On success, forwards the body's flag on whether more OTP requests may be
                    // sent.
                    l.onResendResult(data.getCanSendMoreOtpRequest());
                } else {
                    l.onError(2);
                }
            } else {
                listener.onError(2);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            listener.onError(2);
        }

        @Override
        public void onResponse(Object response) {
            onResponse((ResendOtp) response);
        }

        @Override
        public void onDataParsed(RequestInfo request, String rawResponse, Object data) {
            ResponseDispatcher.onDataParsed(this, request, rawResponse, data);
        }

        @Override
        public void onRequestStarted(RequestInfo request) {
            ResponseDispatcher.onRequestStarted(this, request);
        }

        @Override
        public void onResponse(RequestInfo request, Object response) {
            ResponseDispatcher.onResponse(this, request, response);
        }
    }
}
