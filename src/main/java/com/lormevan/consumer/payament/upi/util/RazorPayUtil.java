/*
 * Wraps a Razorpay SDK instance for UPI payments. It builds ranked models of the installed UPI
 * apps, validates a payment response and submits the payload inside a web view. Every outcome goes
 * to one PaymentCallback, either as numbered errors or as a payment result plus a callback
 * request. The request carries the SDK code and description together with phone and session mode
 * parameters. Activity results and back presses reach the SDK only after startPayment has set
 * paymentInProgress.
 */
package com.lormevan.consumer.payament.upi.util;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.model.PaymentCallbackObject;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentCallbackType;
import com.lormevan.consumer.payament.upi.model.RazorPayPayload;
import com.lormevan.consumer.payament.upi.model.UpiAppModel;
import com.razorpay.ApplicationDetails;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils2;
import unnamed.CopyableTriple;
import unnamed.Logger2;
import unnamed.PaymentCallback;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.UpiModel;
import unnamed.UserSession;

/**
 * Wraps the Razorpay SDK for UPI payments: lists the installed UPI apps and submits payments
 * through a web view.
 */
public class RazorPayUtil {

    public Razorpay razorpay;
    public PaymentCallback listener;
    public final List<UpiAppModel> upiApps;
    /**
     * Gates onActivityResult and onBackPressed, so SDK hooks fire only after a submit has been
     * attempted.
     */
    public boolean paymentInProgress = false;
    public Map<String, Integer> packageRanks;
    public HashMap<String, String> paymentParams;

    /**
     * With null applicationDetails the constructor stops early. upiApps stays empty, so hasUpiApps
     * is false, and packageRanks and paymentParams remain null.
     */
    public RazorPayUtil(final Razorpay razorpay, final PaymentCallback listener,
                        List<ApplicationDetails> applicationDetails) {
        this.razorpay = razorpay;
        this.listener = listener;
        this.upiApps = new ArrayList<>();
        if (applicationDetails == null) {
            return;
        }
        populatePackageRanks();
        buildAppModels(applicationDetails);
        initPaymentParams();
    }

    /**
     * Fixed display ranks 0 to 4 for known package names; the map is created lazily, so calling
     * this again overwrites the same keys.
     */
    public final void populatePackageRanks() {
        if (packageRanks == null) {
            packageRanks = new HashMap<>();
        }
        packageRanks.put("com.google.android.apps.nbu.paisa.user", 0);// Gpay
        packageRanks.put("com.phonepe.app", 1);// PhonePe
        packageRanks.put("in.org.npci.upiapp", 2);// BHIM
        packageRanks.put("net.calnero.paytm", 3);// Paytm
        packageRanks.put("com.csam.icici.bank.imobile", 4);
    }

    public final void buildAppModels(List<ApplicationDetails> applicationDetails) {
        upiApps.clear();
        for (ApplicationDetails details : applicationDetails) {
            // A package missing from the map gets rank 5, one past the highest known rank. Apps
            // keep their input order in upiApps, and the rank is only stored on each model.
            Integer rank = packageRanks.get(details.getPackageName());
            if (rank == null) {
                rank = 5; // put it at the last. Index starts with 0
            }
            UpiAppModel appModel =
                    new UpiAppModel(details.getPackageName(), details.getAppName(),
                            details.getIconBase64(), rank);
            upiApps.add(appModel);
        }
    }

    public PaymentCallback getListener() {
        return listener;
    }

    public UpiModel buildUpiModel() {
        String title = ResourceUtils.getString(R.string.make_payment);
        String subtitle = ResourceUtils.getString(R.string.make_payment_upi_sub_title);
        return new UpiModel(title, subtitle, upiApps);
    }

    public boolean hasUpiApps() {
        return !AppUtils2.isNullOrEmptyCollection(upiApps);
    }

    /**
     * Needs a positive amount, a non-empty currency and a non-empty Razorpay order id. For
     * example, amount 0 with a valid currency and order id returns false. The non-short-circuit &
     * evaluates every check.
     */
    public final boolean isValidPayment(PaymentResponseModel paymentResponseModel) {
        boolean amountAndCurrencyAreValid = paymentResponseModel.amount > 0
                & !StringUtils4.isEmpty(paymentResponseModel.currency);
        return !StringUtils4.isEmpty(paymentResponseModel.razorPayOrderId)
                & amountAndCurrencyAreValid;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (razorpay != null && paymentInProgress) {
            razorpay.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        if (razorpay != null && paymentInProgress) {
            razorpay.onBackPressed();
        }
    }

    /**
     * Error code 0 with no message; the presenter uses it when the app list is empty.
     */
    public void reportNoApps() {
        listener.onError(0, null);
    }

    /**
     * Submits the payment to Razorpay inside the given web view, or reports an error when the
     * payment data is incomplete.
     */
    public void startPayment(final WebView webView, final PaymentResponseModel paymentResponseModel,
                             final CopyableTriple tripletObj) {
        // A null response, a failed validation or a missing imageUrl each end here with error code
        // 1, before the SDK is touched.
        if (paymentResponseModel == null || !isValidPayment(paymentResponseModel) ||
                tripletObj.imageUrl == null) {
            listener.onError(1, null);
            return;
        }

        UserSession userSession = UserSession.getInstance();
        RazorPayPayload.Builder builder = new RazorPayPayload.Builder();
        // The payload takes the user's phone from the session. When the session email is empty it
        // falls back to a fixed guest address.
        RazorPayPayload payload = builder.with(tripletObj.imageUrl)
                .amount(paymentResponseModel.amount)
                .orderId(paymentResponseModel.razorPayOrderId).contact(userSession.getPhone())
                .email(StringUtils4.isEmpty(userSession.getEmail()) ? "guest" +
                        "@mail.example" : userSession.getEmail())
                .currency(paymentResponseModel.currency).build();
        // Initialise Razorpay SDK
        try {
            razorpay.setWebView(webView);
            webView.setVisibility(View.VISIBLE);
            // The flag is set before submit, so activity results produced while the SDK payment
            // runs are forwarded to it.
            paymentInProgress = true;
            razorpay.submit(payload.getPayload(), new PaymentResultListener() {
                @Override
                public void onPaymentError(int i, String s) {
                    // Error and success both report the same response model to the listener. They
                    // differ only in the callback: errors send the SDK's integer code as a string,
                    // while success sends a null code and the SDK's string.
                    listener.onPaymentResult(paymentResponseModel);
                    sendCallback(paymentResponseModel.paymentTxnId, Integer.toString
                            (i), s);
                }

                @Override
                public void onPaymentSuccess(String s) {
                    listener.onPaymentResult(paymentResponseModel);
                    sendCallback(paymentResponseModel.paymentTxnId, null, s);
                }
            });
        } catch (Exception e) {
            listener.onError(3, null);
            Logger2.logger.logError(e);
            sendCallback(paymentResponseModel.paymentTxnId, null, e.getMessage());
        }
    }

    /**
     * Every callback request is typed SDK_RESPONSE and carries the phone and mode map built in
     * initPaymentParams.
     */
    public final void sendCallback(String transactionId, String code, String description) {
        listener.sendRequest(new PaymentCallbackRequest(transactionId,
                PaymentCallbackType.SDK_RESPONSE, new PaymentCallbackObject(description,
                code, null, paymentParams)));
    }

    /**
     * Mode depends on login first: a logged-in user is CorporateGuest or Consumer_Guest depending
     * on corporate mode, and anyone else is ANONYMOUS_GUEST.
     */
    public final void initPaymentParams() {
        final boolean isCorporateMode = UserSession.getInstance().isCorporateMode();
        String mode;
        if (UserSession.isLoggedIn()) {
            mode = isCorporateMode ? "CorporateGuest" : "Consumer_Guest";
        } else {
            mode = "ANONYMOUS_GUEST";
        }
        paymentParams = new HashMap<>();
        paymentParams.put("phone", UserSession.getInstance().getUser().getFullPhone());
        paymentParams.put("mode", mode);
    }
}
