package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.model.PaymentCallbackObject;
import com.lormevan.consumer.payament.model.PaymentCallbackRequest;
import com.lormevan.consumer.payament.model.PaymentCallbackType;
import com.lormevan.consumer.payament.upi.model.RazorPayPayload;
import com.razorpay.ApplicationDetails;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import java.util.List;

/**
 * The payment page's UPI flow through Razorpay: the user picks an installed UPI app in a sheet, the
 * order the server makes for it is handed to Razorpay with that app, and Razorpay's answer goes to
 * the server as the transaction's callback before the payment is verified.
 */
public class CardsHelper {

    private final BaseActivity activity;
    private final Razorpay razorpay;
    private final UpiRazorListener listener;
    private UpiPaymentRequest upiRequest;
    private String upiApp;
    private AlertDialog appSheet;
    private boolean paymentInProgress;
    private String resultCode;
    private String resultDescription;

    public CardsHelper(BaseActivity activity, Razorpay razorpay, UpiRazorListener listener) {
        this.activity = activity;
        this.razorpay = razorpay;
        this.listener = listener;
    }

    public void setUpiRequest(UpiPaymentRequest upiRequest) {
        this.upiRequest = upiRequest;
    }

    public void setUpiApp(String upiApp) {
        this.upiApp = upiApp;
    }

    /** Shows the installed UPI apps; the picked app's package goes to onUpiAppSelected. */
    public void start() {
        final List<ApplicationDetails> apps = Razorpay.getAppsWhichSupportUpi(activity);
        if (apps.isEmpty()) {
            listener.onError(0, activity.getString(R.string.no_supported_upi_app_installed_on_device_msg));
            return;
        }
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).getAppName();
        }
        appSheet = new AlertDialog.Builder(activity)
                .setTitle(upiRequest != null && upiRequest.mode != null ? upiRequest.mode : activity.getString(R.string.make_payment))
                .setItems(names, (dialog, which) -> listener.onUpiAppSelected(apps.get(which).getPackageName()))
                .show();
    }

    /** Hands the server's order to Razorpay for the picked app; either answer comes back as onUpiResponse. */
    public void startUpiPayment(BaseActivity host, final PaymentResponseModel responseModel) {
        UserSession session = UserSession.getInstance();
        RazorPayPayload payload = new RazorPayPayload.Builder().with(upiApp)
                .amount((long) responseModel.amount).orderId(responseModel.razorPayOrderId)
                .contact(session.getPhone()).email(session.getEmail()).currency(responseModel.currency).build();
        paymentInProgress = true;
        razorpay.submit(payload.getPayload(), new PaymentResultListener() {
            @Override
            public void onPaymentSuccess(String razorpayPaymentId) {
                onResult(null, razorpayPaymentId, responseModel);
            }

            @Override
            public void onPaymentError(int code, String description) {
                onResult(String.valueOf(code), description, responseModel);
            }
        });
    }

    private void onResult(String code, String description, PaymentResponseModel responseModel) {
        paymentInProgress = false;
        resultCode = code;
        resultDescription = description;
        listener.onUpiResponse(responseModel);
    }

    /** Reports Razorpay's last answer for the transaction to the server, then asks for verification. */
    public void processUpiResponse(PaymentResponseModel responseModel, UpiRazorListener callbacks) {
        callbacks.onUpiCallback(new PaymentCallbackRequest(responseModel.paymentTxnId, PaymentCallbackType.SDK_RESPONSE,
                new PaymentCallbackObject(resultDescription, resultCode, null, null)));
        callbacks.onUpiCompleted();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (paymentInProgress) {
            razorpay.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        if (paymentInProgress) {
            razorpay.onBackPressed();
        }
        stop();
    }

    public void stop() {
        if (appSheet != null && appSheet.isShowing()) {
            appSheet.dismiss();
        }
        appSheet = null;
    }
}
