/*
 * Sends card BIN lookups, net-banking list requests, OTP send and validate calls and VPA
 * validation as JSON POST requests through one shared instance. Each public method builds a URL
 * from the merchant id and trace id, builds a head from the token and a body from the call's
 * details, wraps them as {head, body}, and passes the request to executeRequest, which sets the
 * retry policy and queues it. Results arrive asynchronously on the callback. Transport errors go
 * to onErrorResponse with a null second argument. Every server reply goes to onResponse, either as
 * the raw JSONObject or parsed into a success or failure model.
 */
package net.calnero.paytm.nativesdk.dataSource;

import net.calnero.paytm.nativesdk.Gtm.NativeSdkGtmLoader;
import net.calnero.paytm.nativesdk.NetworkHandler.VolleyPostRequest;
import net.calnero.paytm.nativesdk.NetworkHandler.VolleyRequestQueue;
import net.calnero.paytm.nativesdk.base.DependencyProvider;
import net.calnero.paytm.nativesdk.common.Constants.SDKConstants;
import net.calnero.paytm.nativesdk.common.model.CustomVolleyError;
import net.calnero.paytm.nativesdk.dataSource.models.FetchBinDetails;
import net.calnero.paytm.nativesdk.dataSource.models.NBDetails;
import net.calnero.paytm.nativesdk.dataSource.models.OTPSendResponse;
import net.calnero.paytm.nativesdk.dataSource.models.OTPValidateResponse;
import net.calnero.paytm.nativesdk.dataSource.models.SendOTPDetails;
import net.calnero.paytm.nativesdk.dataSource.models.VPAValidateResponse;
import net.calnero.paytm.nativesdk.dataSource.models.ValidateOTPDetails;
import net.calnero.paytm.nativesdk.dataSource.models.ValidateVPADetails;
import net.calnero.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.calnero.paytm.nativesdk.transcation.PayUtility;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackoffRetryPolicy;
import unnamed.Request;
import unnamed.VolleyCallbacks;

public final class PaytmContextDataImpl implements PaytmContextDataSource {

    /**
     * The private constructor stops callers from making other instances, and the class has no
     * instance fields, so this instance carries no state from one call to the next.
     */
    public static final PaytmContextDataImpl INSTANCE = new PaytmContextDataImpl();

    private PaytmContextDataImpl() {/* No instance */}

    /**
     * Every public method that sends a request ends here, so all of them share the same retry
     * settings. The policy is set before the request is queued so it applies from the first
     * attempt. The queue comes from the app context held by DependencyProvider, so that context
     * must be available before any request is sent.
     */
    private void executeRequest(Request<?> request) {
        request.setRetryPolicy(new BackoffRetryPolicy(2500, 2, 1f));
        VolleyRequestQueue.getInstance(DependencyProvider.getAppContext()).addToRequestQueue(request);
    }

    @Override
    public void fetchBinDetails(FetchBinDetails details, PaymentMethodDataSource.Callback<JSONObject> callback) throws JSONException {
        // Only a minimum length is checked. For bin "4111" the callback receives "Card length
        // expected 6 received 4" synchronously and no request is sent. A bin of six or more
        // characters is sent unchanged.
        if (details.getBin().length() < 6) {
            // BIN length
            callback.onErrorResponse(new CustomVolleyError("Card length expected 6 received "
                    + details.getBin().length()) , null);
            return;
        }
        String url = NativeSdkGtmLoader.getPaymentContextBinDetails(details.getMid(), details.getTraceId());
        JSONObject request = new JSONObject();
        JSONObject head = PayUtility.getPaymentContextHeadersParams(details.getToken());

        JSONObject body = new JSONObject();
        body.put(SDKConstants.BIN, details.getBin());

        // The body sent is {bin, requestTypeContexts: [one object with requestType, txnType and
        // isEmiType]}. The array always holds exactly one context.
        JSONObject requestTypeContext = new JSONObject();
        requestTypeContext.put("requestType", details.getRequestType());
        requestTypeContext.put("txnType", details.getTxnType());
        requestTypeContext.put("isEmiType", details.isEmiTransaction());

        JSONArray requestTypeContexts = new JSONArray();
        requestTypeContexts.put(requestTypeContext);

        body.put("requestTypeContexts", requestTypeContexts);
        request.put(SDKConstants.HEAD, head);
        request.put(SDKConstants.BODY, body);

        // The first argument, 1, is Volley's POST method code. The reply is handed to the callback
        // as the raw JSONObject, without checking any result code, so the caller must inspect it.
        Request<?> requestObject = new VolleyPostRequest(1, url, null, null, request.toString(),
                new VolleyCallbacks.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject response) {
                        callback.onResponse(response);
                    }
                },
                new VolleyCallbacks.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        // Network and parse failures arrive here. In every method of this class
                        // the second callback argument is null.
                        callback.onErrorResponse(error, null);
                    }
                },
                JSONObject.class);

        executeRequest(requestObject);
    }

    @Override
    public void fetchNBList(NBDetails details, PaymentMethodDataSource.Callback<JSONObject> callback) throws JSONException {
        String url = NativeSdkGtmLoader.getPaymentContextNBList(details.getMid(), details.getTraceId());

        JSONObject request = new JSONObject();
        JSONObject head = PayUtility.getPaymentContextHeadersParams(details.getToken());

        // Unlike the BIN lookup, this body carries only the context array. The context has type
        // where the BIN call has txnType and isEmiType. No input is checked before sending.
        JSONObject body = new JSONObject();

        JSONObject requestTypeContext = new JSONObject();
        requestTypeContext.put("requestType", details.getRequestType());
        requestTypeContext.put("type", details.getType());

        JSONArray requestTypeContexts = new JSONArray();
        requestTypeContexts.put(requestTypeContext);

        body.put("requestTypeContexts", requestTypeContexts);
        request.put(SDKConstants.HEAD, head);
        request.put(SDKConstants.BODY, body);

        Request<?> requestObject = new VolleyPostRequest(1, url, null, null, request.toString(),
                new VolleyCallbacks.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject response) {
                        callback.onResponse(response);
                    }
                },
                new VolleyCallbacks.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        callback.onErrorResponse(error, null);
                    }
                },
                JSONObject.class);

        executeRequest(requestObject);
    }

    @Override
    public void sendOTP(SendOTPDetails details, final PaymentMethodDataSource.Callback<OTPSendResponse> callback) throws JSONException {
        String url = NativeSdkGtmLoader.getPaymentContextSendOTP(details.getMid(), details.getTraceId());

        JSONObject request = new JSONObject();
        JSONObject head = PayUtility.getPaymentContextHeadersParams(details.getToken());

        JSONObject body = new JSONObject();
        // The body holds only the mobile number, and its format is not checked here.
        body.put("mobileNumber", details.getMobileNumber());

        request.put(SDKConstants.HEAD, head);
        request.put(SDKConstants.BODY, body);

        Request<?> requestObject = new VolleyPostRequest(1, url, null, null, request.toString(),
                new VolleyCallbacks.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject response) {
                        OTPSendResponse otpSendResponse;
                        JSONObject resultInfo = null;
                        JSONObject dataObject = response != null ? response.optJSONObject("body") : null;
                        // resultInfo is assigned inside the condition, so it stays set even when
                        // the code check fails. For a body
                        // {"resultInfo":{"resultCode":"02","resultMsg":"x"}} the check fails, and
                        // the failure path reads resultInfo, giving code "02" and message "x".
                        if (dataObject != null
                                && (resultInfo = dataObject.optJSONObject("resultInfo")) != null
                                && "01".equals(resultInfo.optString("resultCode"))) {
                            otpSendResponse = new OTPSendResponse(true);
                            otpSendResponse.setResultCode("01");
                            // On success the message is read from the body object, not from
                            // resultInfo, while the code is fixed to "01".
                            otpSendResponse.setResultMsg(dataObject.optString("resultMsg"));
                            callback.onResponse(otpSendResponse);
                            return;
                        }

                        // Failures reported by the server still reach onResponse, not
                        // onErrorResponse. The caller tells them apart by the flag passed to the
                        // constructor.
                        otpSendResponse = new OTPSendResponse(false);
                        // On failure the code is read from resultInfo, or from the body object
                        // when resultInfo is absent. It is null only when there was no body
                        // object; a body without the key gives an empty string.
                        JSONObject failureInfo = resultInfo != null ? resultInfo : dataObject;
                        otpSendResponse.setResultCode(failureInfo != null ? failureInfo.optString("resultCode") : null);
                        otpSendResponse.setResultMsg(failureInfo != null ? failureInfo.optString("resultMsg") : null);
                        callback.onResponse(otpSendResponse);

                    }
                },
                new VolleyCallbacks.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        callback.onErrorResponse(error, null);
                    }
                },
                JSONObject.class);

        executeRequest(requestObject);
    }

    @Override
    public void validateOTP(ValidateOTPDetails details, final PaymentMethodDataSource.Callback<OTPValidateResponse> callback) throws JSONException {
        String url = NativeSdkGtmLoader.getPaymentContextValidateOTP(details.getMid(), details.getTraceId());

        JSONObject request = new JSONObject();
        JSONObject head = PayUtility.getPaymentContextHeadersParams(details.getToken());

        JSONObject body = new JSONObject();
        body.put("otp", details.getOtp());

        request.put(SDKConstants.HEAD, head);
        request.put(SDKConstants.BODY, body);

        Request<?> requestObject = new VolleyPostRequest(1, url, null, null, request.toString(),
                new VolleyCallbacks.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject response) {
                        OTPValidateResponse otpValidateResponse;
                        JSONObject resultInfo = null;
                        JSONObject dataObject = response != null ? response.optJSONObject("body") : null;
                        // The success test is the same as in sendOTP: body.resultInfo.resultCode
                        // must equal "01".
                        if (dataObject != null
                                && (resultInfo = dataObject.optJSONObject("resultInfo")) != null
                                && "01".equals(resultInfo.optString("resultCode"))) {
                            otpValidateResponse = new OTPValidateResponse(true);
                            // Success is reported as "0000" rather than the "01" that was
                            // received. The success codes from sendOTP and validateOTP therefore
                            // differ.
                            otpValidateResponse.setResultCode("0000");
                            otpValidateResponse.setResultMsg(dataObject.optString("resultMsg"));
                            callback.onResponse(otpValidateResponse);
                            return;
                        }

                        otpValidateResponse = new OTPValidateResponse(false);
                        // Falls back from resultInfo to the body object in the same way as
                        // sendOTP, so the code and message are null only when there was no body.
                        JSONObject failureInfo = resultInfo != null ? resultInfo : dataObject;
                        otpValidateResponse.setResultCode(failureInfo != null ? failureInfo.optString("resultCode") : null);
                        otpValidateResponse.setResultMsg(failureInfo != null ? failureInfo.optString("resultMsg") : null);
                        callback.onResponse(otpValidateResponse);

                    }
                },
                new VolleyCallbacks.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        callback.onErrorResponse(error, null);
                    }
                },
                JSONObject.class);

        executeRequest(requestObject);
    }

    @Override
    public void validateVPA(ValidateVPADetails details, PaymentMethodDataSource.Callback<VPAValidateResponse> callback) throws JSONException {
        String url = NativeSdkGtmLoader.getPaymentContextValidateVPA(details.getMid(), details.getTraceId());

        JSONObject request = new JSONObject();
        JSONObject head = PayUtility.getPaymentContextHeadersParams(details.getToken());

        JSONObject body = new JSONObject();
        body.put("vpa", details.getVpa());

        request.put(SDKConstants.HEAD, head);
        request.put(SDKConstants.BODY, body);

        Request<?> requestObject = new VolleyPostRequest(1, url, null, null, request.toString(),
                new VolleyCallbacks.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject response) {
                        VPAValidateResponse vpaValidateResponse;
                        JSONObject dataObject = response != null ? response.optJSONObject("body") : null;
                        // Success depends only on body.valid, with no resultInfo step. optBoolean
                        // gives false when the key is absent, so a body without "valid" counts as
                        // a failure. For {"body":{"valid":true,"resultCode":"S"}} the result is a
                        // success with code "S".
                        if (dataObject != null && dataObject.optBoolean("valid")) {
                            vpaValidateResponse = new VPAValidateResponse(true);
                            vpaValidateResponse.setResultCode(dataObject.optString("resultCode"));
                            vpaValidateResponse.setResultMsg(dataObject.optString("resultMsg"));
                            callback.onResponse(vpaValidateResponse);
                            return;
                        }

                        vpaValidateResponse = new VPAValidateResponse(false);
                        // Both paths read the code and message directly from the body. They are
                        // null only when the response or its body object is missing.
                        vpaValidateResponse.setResultCode(dataObject != null ? dataObject.optString("resultCode") : null);
                        vpaValidateResponse.setResultMsg(dataObject != null ? dataObject.optString("resultMsg") : null);
                        callback.onResponse(vpaValidateResponse);
                    }
                },
                new VolleyCallbacks.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        callback.onErrorResponse(error, null);
                    }
                },
                JSONObject.class);

        executeRequest(requestObject);
    }
}
