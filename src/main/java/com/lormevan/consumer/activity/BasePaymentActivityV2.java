/*
 * Base for payment screens that adds a UPI flow around a lazily built presenter backed by the
 * Razorpay client. getPaymentListenerFor gives most gateways the shared paymentListener. For
 * UPI_RAZOR and googlepay it returns a wrapper, so their gateway responses start a web payment or
 * reach onPaymentModelReceived. Presenter results come back through the Upi callbacks, and
 * lifecycle events reach the presenter only once it exists.
 */
package com.lormevan.consumer.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.payament.upi.presenter.UpiPresenter;
import com.lormevan.consumer.payament.upi.util.RazorPayUtil;
import com.razorpay.Razorpay;

import unnamed.GatewayPaymentListener;
import unnamed.MessageDialog;
import unnamed.PaymentEventListener;
import unnamed.PaymentExtras;
import unnamed.PaymentListener;
import unnamed.RazorPayOptionsFactory;
import unnamed.UpiApiClient;
import unnamed.UpiCallback;
import unnamed.UpiPaymentRequest;
import unnamed.UpiPresenterContract;
import unnamed.UpiView;

public abstract class BasePaymentActivityV2 extends BaseActivity implements PaymentEventListener, UpiCallback {

    public UpiPresenterContract upiPresenter;
    public PaymentListener paymentListener;

    /**
     * Static entry the anonymous listener uses to reach handlePaymentResponse, which only forwards
     * to the onPaymentModelReceived hook.
     */
    public static void dispatchPaymentResponse(BasePaymentActivityV2 activity, PaymentResponseModel responseModel) {
        activity.handlePaymentResponse(responseModel);
    }

    public PaymentListener getPaymentListener() {
        return paymentListener;
    }

    public abstract double getWalletBalance();


    /**
     * Built on first call and cached; the lifecycle methods read the field directly, so they never
     * trigger creation.
     */
    public UpiPresenterContract getUpiPresenter() {
        if (upiPresenter == null) {
            UpiView upiView = new UpiView(this);
            RazorPayUtil razorPayUtil = new RazorPayUtil(new Razorpay(this), this, new RazorPayOptionsFactory().create(this));
            this.upiPresenter = new UpiPresenter(upiView, new UpiApiClient(), razorPayUtil);
        }

        return upiPresenter;
    }

    public abstract String getPaymentTrackingId();


    /**
     * The request must be set before initiatePayment so the flow starts with it.
     */
    public void startUpiPayment(UpiPaymentRequest request) {
        UpiPresenterContract presenter = this.getUpiPresenter();
        presenter.setPaymentRequest(request);
        presenter.initiatePayment();
    }

    public PaymentListener getPaymentListenerFor(final String paymentGateway) {
        // Gateway names are compared without case, so upi_razor also gets the wrapper.
        if (!"UPI_RAZOR".equalsIgnoreCase(paymentGateway) && !"googlepay".equalsIgnoreCase(paymentGateway))
            return paymentListener;
        else return new GatewayPaymentListener() {
            @Override
            public void onGatewayResponse(PaymentResponseModel response) {
                // UPI_RAZOR starts the web flow, while googlepay goes to onPaymentModelReceived.
                if ("UPI_RAZOR".equalsIgnoreCase(paymentGateway)) {
                    startUpiWebPayment(response);
                } else {
                    dispatchPaymentResponse(BasePaymentActivityV2.this, response);
                }
            }

            @Override
            public void onPaymentResponse(PaymentResponseModel response) {
                // The forwarding callbacks read paymentListener when invoked, so they follow its
                // current value; onPaymentSuccess is not forwarded.
                paymentListener.onPaymentResponse(response);
            }

            @Override
            public void onPaymentModeSelected(String paymentMethod, String paymentCode) {
                paymentListener.onPaymentModeSelected(paymentMethod, paymentCode);
            }

            @Override
            public void onPaymentSuccess(String message, String paymentMode, String gateway, PaymentExtras extras, String orderId, boolean goToMyBookingPage) {

            }

            @Override
            public void onPaymentFailed(String displayMessage, String paymentMode, boolean closePaymentPage) {
                paymentListener.onPaymentFailed(displayMessage, paymentMode, closePaymentPage);
            }

        };
    }

    public final void handlePaymentResponse(PaymentResponseModel responseModel) {
        onPaymentModelReceived(responseModel);
    }

    public void startUpiWebPayment(PaymentResponseModel responseModel) {
        showDefaultLoading();
        // A new WebView is created per call; the loader shown above closes in onUpiLoadingFinished
        // or onUpiPaymentError.
        WebView webView = new WebView(this);
        this.getUpiPresenter().startWebPayment(webView, responseModel);
    }

    @Override
    public void onUpiPaymentResponse(PaymentResponseModel responseModel) {
        getUpiPresenter().processPaymentResponse(responseModel, this);
    }

    @Override
    public void onUpiLoadingFinished() {
        dismissLoadingDialog();
    }

    public void onPaymentModelReceived(PaymentResponseModel paymentModel) {
    }

    @Override
    public void onUpiPaymentStatus(String status) {
        // The presenter receives the status first, then the onPaymentStatus hook with the fixed
        // code UPI_RAZOR.
        getUpiPresenter().onPaymentStatus(status);
        onPaymentStatus("UPI_RAZOR", status);
    }

    public void onPaymentStatus(String paymentCode, String status) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BasePaymentActivity returns early for its own request codes, so only other codes arrive
        // here. The presenter is skipped if it was never created or the activity is destroyed.
        super.onActivityResult(requestCode, resultCode, data);
        if (!isFinishingOrDestroyed()) {
            if (this.upiPresenter != null) {
                this.upiPresenter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (this.upiPresenter != null) {
            this.upiPresenter.onBackPressed();
        }

        // The presenter is notified, but the back press is always passed on.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the base teardown, and only if it was created.
        if (this.upiPresenter != null) this.upiPresenter.stop();
    }

    /**
     * Nothing is shown once the activity is destroyed; the dialog is not dismissible and offers
     * only an OK button.
     */
    public void showErrorAlert(String message) {
        if (isFinishingOrDestroyed()) {
            return;
        }

        MessageDialog dialog = new MessageDialog(context);
        dialog.setIconAndMessage(R.drawable.card_with_cross_img, message)
                .setDismissible(false)
                .setPositiveButtonText(getString(R.string.ok_caps));
        dialog.show();
    }

    @Override
    public void onUpiPaymentError(int flag, String message) {
        dismissLoadingDialog();

        // A message from the caller wins. Flags 0 to 4 map to specific texts, and any other flag,
        // such as 7, falls back to the server error message.
        if (message == null) {
            switch (flag) {
                case 0:
                    message = getString(R.string.no_supported_upi_app_installed_on_device_msg);
                    break;
                case 1:
                    message = getString(R.string.invalid_payment_data);
                    break;
                case 2:
                    message = getString(R.string.unexpected_error_msg);
                    break;
                case 3:
                    message = getString(R.string.upi_payment_failed_msg);
                    break;
                case 4:
                    message = getString(R.string.upi_payment_validation_failed_msg);
                    break;
                default:
                    message = getString(R.string.server_error_message);

            }
        }

        showErrorAlert(message);
    }
}
