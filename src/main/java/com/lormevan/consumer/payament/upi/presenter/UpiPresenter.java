/*
 * Runs the UPI payment flow between a dialog view, a payment repository and a RazorPayUtil helper.
 * startPayment either reports that no UPI apps are installed or asks the view to present the
 * helper's app list. When the view reports a transaction id, the presenter hides the dialog and
 * stores the id in the shared paymentParams triple. openPaymentPage hands that same triple to the
 * helper, which rejects the payment with error code 1 while imageUrl is still null. So
 * onTransactionId must run before openPaymentPage. verifyPayment later confirms the transaction
 * through the repository.
 */
package com.lormevan.consumer.payament.upi.presenter;

import android.content.Intent;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.PaymentVerificationResult;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.model.GatewayParameters;
import com.lormevan.consumer.payament.model.PaymentVerificationRequest;
import com.lormevan.consumer.payament.upi.util.RazorPayUtil;

import unnamed.CopyableTriple;
import unnamed.ErrorLogger;
import unnamed.PaymentCallback;
import unnamed.PaymentRepository;
import unnamed.PendingTransaction;
import unnamed.ResponseListener;
import unnamed.UpiContract;
import unnamed.UpiDialogController;

/**
 * This class takes inputs from UI and communicate with payment callback API and {@link RazorPayUtil}
 */

public class UpiPresenter extends BasePresenter implements UpiContract {

    /**
     * All three collaborators come in through the constructor; only razorPayUtil is not final and
     * could be swapped later.
     */
    public final UpiDialogController view;
    public final PaymentRepository paymentRepository;
    public RazorPayUtil razorPayUtil;
    public PendingTransaction pendingTransactionId = new PendingTransaction();
    /**
     * Final and created here, so setPaymentParams copies values into it rather than replacing it,
     * and the helper always gets this instance.
     */
    public final CopyableTriple paymentParams = new CopyableTriple();

    public UpiPresenter(UpiDialogController view,
                        PaymentRepository paymentRepository,
                        RazorPayUtil razorPayUtil) {
        this.view = view;
        this.paymentRepository = paymentRepository;
        this.razorPayUtil = razorPayUtil;
    }

    /**
     * Wraps the response's paymentTxnId in a verification request and runs it through the
     * repository. The verification result itself is ignored: any response counts as success, and a
     * Volley error becomes error code 4 with a message taken from ErrorLogger. A null callback is
     * allowed, and then both outcomes are dropped silently.
     */
    @Override
    public void verifyPayment(PaymentResponseModel paymentResponseModel,
                              final PaymentCallback callback) {
        String paymentTxnId = paymentResponseModel.paymentTxnId;
        PaymentVerificationRequest verificationRequest = createVerificationRequest(paymentTxnId);
        paymentRepository.execute(verificationRequest, new ResponseListener<PaymentVerificationResult>() {

            @Override
            public void onResponse(PaymentVerificationResult verificationResult) {
                if (callback == null) return;
                callback.onSuccess();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (callback == null) return;
                callback.onError(4,
                        ErrorLogger.getErrorMessage(volleyError));
            }
        });
    }

    /**
     * Records the chosen transaction id in two places. It goes to pendingTransactionId and also
     * into paymentParams.imageUrl, the field RazorPayUtil checks and passes to the payload
     * builder's with().
     */
    @Override
    public void onTransactionId(String transactionId) {
        pendingTransactionId.setTransactionId(transactionId);
        view.hideDialog();
        paymentParams.imageUrl = transactionId;
    }

    /**
     * With an empty app list the helper sends error code 0 to its own listener, and the view is
     * never shown.
     */
    @Override
    public void startPayment() {
        if (!hasUpiApps()) {
            razorPayUtil.reportNoApps();
        } else {
            view.present(razorPayUtil);
        }
    }

    /**
     * Copies from params instead of keeping the reference, because the helper reads this final
     * field.
     */
    @Override
    public void setPaymentParams(CopyableTriple params) {
        paymentParams.copyFrom(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        razorPayUtil.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The transaction id is nested inside a fresh GatewayParameters object, not set on the request
     * itself.
     */
    public PaymentVerificationRequest createVerificationRequest(String paymentTxnId) {
        PaymentVerificationRequest paymentVerificationRequest = new PaymentVerificationRequest();
        paymentVerificationRequest.gatewayParameters = new GatewayParameters();
        paymentVerificationRequest.gatewayParameters.transactionId = paymentTxnId;
        return paymentVerificationRequest;
    }

    /**
     * Function to check if UPI apps exist in user's phone
     *
     * @return boolean
     */
    public boolean hasUpiApps() {
        return razorPayUtil.hasUpiApps();
    }

    /**
     * The dialog is hidden first; the helper forwards the back press to the SDK only while a
     * payment is in progress.
     */
    @Override
    public void onBackPressed() {
        view.hideDialog();
        razorPayUtil.onBackPressed();
    }

    @Override
    public void openPaymentPage(WebView webView, PaymentResponseModel paymentResponseModel) {
        razorPayUtil.startPayment(webView, paymentResponseModel, paymentParams);
    }

    /**
     * Calls the base class cleanup first, then stops the repository so pending verification
     * requests are cancelled.
     */
    @Override
    public void stop() {
        super.stop();
        paymentRepository.stop();
    }


}
