/*
 * Runs the payment flow for an abstract activity. It takes results from the payment, balance-check
 * and add-balance screens and from the payment callback set in onCreate, then picks a gateway and
 * method and fetches the order. It treats the payment as done or failed from the returned cart
 * amount. Every path ends in notifyPaymentResult, which records analytics and lets subclasses
 * handle the outcome. Subclasses supply getCart and may override hooks such as setLoadingVisible,
 * onPaymentError, onSufficientBalance and onPaymentComplete.
 */
package com.lormevan.consumer.payament.ui;

import unnamed.AppUtils2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BasePaymentActivityV2;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.CreateOrderResponse;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;

import in.dortarix.godel.analytics.GodelTracker;

import unnamed.AnalyticsAttributes;
import unnamed.AnalyticsEventParams;
import unnamed.ApiRequests;
import unnamed.ApiQueryBuilder;
import unnamed.DisplayUtils;
import unnamed.ErrorLogger;
import unnamed.EventTracker;
import unnamed.GaTracker;
import unnamed.LoadingDialog;
import unnamed.PaymentCallback;
import unnamed.PaymentNetworkManager;
import unnamed.RequestManager;
import unnamed.ResponseListener;
import unnamed.RevenueParams;
import unnamed.RevenueTracker;
import unnamed.ThemeUtils;
import unnamed.UserPaymentRepo;
import unnamed.WizardMembershipDialog;

@Deprecated
public abstract class NewBasePaymentActivity extends BasePaymentActivityV2 {

    /**
     * Static, so one counter is shared by every instance of this class and its subclasses;
     * startPayment resets it to 0 and each unpaid order response increments it.
     */
    public static int retryCount;
    /**
     * Last gateway and method in use, written by startPayment and handleGatewayIntent and reused
     * by retryOrderCreation and as a fallback when a gateway intent is null.
     */
    public String paymentGateway, paymentMethod;
    public String userId;
    public UserPaymentUtility paymentUtility;
    /**
     * In this class it is only read, in handleBalanceCheckResult, where it is dismissed if
     * showing.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set while the wizard membership dialog is open and cleared on its continue action, so a
     * second order success cannot open another dialog.
     */
    public boolean wizardPaymentShown;
    /**
     * Used as the analytics category for the success and failure events sent by
     * trackPaymentOutcome.
     */
    public String analyticsScreen;

    /**
     * Builds the utility on first use and attaches it to this activity, so later calls reuse the
     * same instance and its attached activity.
     */
    public final UserPaymentUtility getPaymentUtility() {
        if (paymentUtility == null) {
            PaymentNetworkManager networkManager = new PaymentNetworkManager();
            UserPaymentRepo paymentRepo = new UserPaymentRepo(this);
            paymentUtility = new UserPaymentUtility(networkManager, paymentRepo);
            paymentUtility.attachActivity(this);
        }
        return paymentUtility;
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Gateway callback: success starts order verification, failure records a payment
        // interruption and reports a failed result.
        paymentCallback = new PaymentCallback() {
            @Override
            public void onPaymentSuccess(String paymentToken, final String paymentMethod) {
                setLoadingVisible(false);
                // The corporate_key method is the one case that skips tracker status reporting and
                // the retry loop, because this flag becomes trackGodel; the payment token is
                // passed on as the gateway.
                boolean paybyPayment = !"corporate_key".equals(paymentMethod);
                startPayment(paymentToken, paymentMethod, paybyPayment);
            }

            @Override
            public void onPaymentFailure(String paymentToken, final String paymentMethod, boolean isCancelled) {
                setLoadingVisible(false);
                hideLoadingDialog();
                AnalyticsEventParams eventParam = new AnalyticsEventParams();
                eventParam.addParam(130, getScreenName());
                GaTracker.sendEvent("Payment Page", "Payment Interruption", paymentMethod, eventParam);
                // couldntPrompt is true only when the failure was not a user cancel; the toast
                // appears only if notifyPaymentResult returns false, which the base version always
                // does.
                if (!notifyPaymentResult(false, null, paymentMethod, !isCancelled)) {
                    Toast.makeText(NewBasePaymentActivity.this, R.string.payment_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPaymentResponse(PaymentResponseModel paymentResponseModel) {

            }

        };
    }

    @Override
    public void onDestroy() {
        // Cancels this instance's pending order requests before teardown, so their listeners do
        // not run for a destroyed activity.
        RequestManager.getInstance().cancelAll(getCheckPaymentRequestTag());
        super.onDestroy();
    }

    public String getCheckPaymentRequestTag() {
        // Appends this instance's hash code, so the tag is per activity instance and cancelAll
        // here targets only requests sent by this instance.
        return "CheckPaymentRequestTag" + this.hashCode();
    }

    /**
     * Empty hook; subclasses override it to toggle their own loading UI.
     */
    public void setLoadingVisible(boolean loading) {
    }

    @Override
    public String getScreenName() {
        return "Payment";
    }

    public abstract Cart getCart();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears loading for every request code before routing 1009 to 1012; any other code goes
        // to the superclass.
        setLoadingVisible(false);
        switch (requestCode) {
            case 1009:
                handlePaymentActivityResult(resultCode, data);
                break;
            case 1010:
                handleBalanceResult(resultCode, data);
                break;
            case 1011:
                handleBalanceCheckResult(resultCode, data);
                break;
            case 1012:
                checkBalanceAndPay(data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public final void handlePaymentActivityResult(int resultCode, Intent data) {
        // Result codes other than OK, 104 and 100 are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                handleGatewayIntent(data);
                break;
            case 104:
                onPaymentCancelled2();
                break;
            case 100:
                payWithOlaMoney();
                break;
        }
    }

    /**
     * Proceeds only when a saved method id is present and the result is not marked cancelled;
     * otherwise it reports failure.
     */
    public void checkBalanceAndPay(final Intent data) {
        if (data != null && data.hasExtra("user_payment_method_id") && !data.hasExtra("payment_cancelled")) {
            showLoadingDialog(getString(R.string.checking_balance));
            long methodId = data.getLongExtra("user_payment_method_id", -1L);
            getPaymentUtility().fetchPaymentMethod(methodId, new UserPaymentUtility.PaymentListener() {
                @Override
                public void onPaymentMethodReceived(IUserPaymentMethod paymentMethod) {
                    // The fetch is asynchronous, so both callbacks return early if the activity is
                    // finishing, skipping dialog and payment calls.
                    if (isActivityFinishing()) {
                        return;
                    }
                    hideLoadingDialog();
                    payWithSavedMethod(paymentMethod);
                }

                @Override
                public void onPaymentCancelListener() {
                    if (isActivityFinishing()) {
                        return;
                    }
                    hideLoadingDialog();
                    onPaymentError();
                }
            });
        } else {
            // A null intent records the failure with no method and shows no toast; a non-null one
            // shows a failure toast first.
            if (data != null) {
                AppUtils2.showToastWithGravity(getString(R.string.payment_failed), true);
            }
            trackPaymentOutcome(false, getCart(), data == null ? null : data.getStringExtra("payment_method"));
            onPaymentError();
        }
    }

    public void onPaymentError() {
    }

    /**
     * Pays with the saved method only if it reports enough balance for the payable amount;
     * otherwise it toasts and calls onPaymentError.
     */
    public void payWithSavedMethod(final IUserPaymentMethod method) {
        if (method.isSufficientBalancePresent(getPayableAmount())) {
            getPaymentUtility().initiatePayment(getCart(), method);
        } else {
            AppUtils2.showToastWithGravity(getString(R.string.payment_failed), true);
            onPaymentError();
        }
    }

    public void onSufficientBalance() {
    }

    public final void handleBalanceCheckResult(int resultCode, Intent data) {
        // Dismisses the field dialog for every result code, before the switch.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null && data.hasExtra("user_payment_method")) {
                    // Wraps the returned parcelable method and marks its balance as already
                    // received before checking whether it covers the payment; an OK result without
                    // this extra does nothing more.
                    IUserPaymentMethod paymentMethod = new IUserPaymentMethod((UserPaymentMethod) data.getParcelableExtra("user_payment_method"));
                    paymentMethod.isBalanceReceived = true;
                    payWithMethod(paymentMethod);
                }
                break;
            default:
                hideLoadingDialog();
                break;
        }
    }

    /**
     * OK continues to order verification and CANCELED records a failed outcome with a toast; other
     * codes are ignored.
     */
    public final void handleBalanceResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                handleGatewayIntent(data);
                break;
            case Activity.RESULT_CANCELED:
                trackPaymentOutcome(false, getCart(), data == null ? null : data.getStringExtra("payment_method"));
                AppUtils2.showToastWithGravity(getString(R.string.payment_cancelled), true);
                break;
        }
    }

    public void payWithMethod(IUserPaymentMethod methodToBePaidWith) {
        // Enough balance only calls the onSufficientBalance hook, which is empty here; otherwise
        // it asks the utility to add balance for the cart amount in the cart's currency symbol.
        if (methodToBePaidWith.isSufficientBalance(getPayableAmount())) {
            onSufficientBalance();
        } else {
            getPaymentUtility().requestAddBalance(methodToBePaidWith, getCart().amount, getCart().currencySymbol);
        }
    }

    public final void onPaymentCancelled2() {
        AppUtils2.showToastWithGravity(getString(R.string.payment_cancelled), true);
        // Return value is ignored because the cancel toast has already been shown.
        notifyPaymentResult(false, null, "OM", false);
    }

    public final void handleGatewayIntent(Intent data) {
        boolean isPaymentFailure = false;
        // With a null intent the fields keep their earlier values, so the last known gateway and
        // method are reused and the cancel flag stays false.
        if (data != null) {
            paymentGateway = data.getStringExtra("payment_gateway");
            paymentMethod = data.getStringExtra("payment_method");
            isPaymentFailure = data.getBooleanExtra("payment_cancelled", false);
        }
        createOrderAndPay(paymentGateway, paymentMethod, isPaymentFailure, false);
    }

    public final void payWithOlaMoney() {
        // Goes straight to order verification with fixed gateway and method values and without
        // retries.
        createOrderAndPay("ola_money", "OM", false, false);
    }

    @Override
    public void onPaymentResult(boolean isLoading, int paymentMethodId, final String paymentMethod) {
        // Passes a null gateway and no tracker reporting, so no retries happen on this path.
        createOrderAndPay(null, paymentMethod, false, false);
    }

    /**
     * Resets the shared retry counter and stores the gateway and method so each retry sends the
     * same values.
     */
    public void startPayment(String paymentGateway, String paymentMethod, boolean trackGodel) {
        retryCount = 0;
        this.paymentGateway = paymentGateway;
        this.paymentMethod = paymentMethod;
        retryOrderCreation(trackGodel);
    }

    public void retryOrderCreation(boolean trackGodel) {
        createOrderAndPay(paymentGateway, paymentMethod, false, trackGodel);
    }

    public void createOrderAndPay(final String paymentGateway, final String paymentMethod,
                                  boolean isPaymentFailure, final boolean trackGodel) {
        showDefaultLoadingDialog();
        // The request carries the check-payment tag, letting onDestroy and the outcome branches
        // cancel it with cancelAll.
        ApiRequests.sendRequest(CreateOrderResponse.class,
                ApiQueryBuilder.ordersUrlQuery(getOrderId(), true), new ResponseListener<CreateOrderResponse>() {
            @Override
            public void onResponse(CreateOrderResponse responseModel) {
                if (isActivityFinishing()) {
                    return;
                }
                // A missing response or cart counts as failure and is reported against the locally
                // held cart, since no server cart came back.
                if (responseModel == null || responseModel.cart == null) {
                    hideLoadingDialog();
                    if (!notifyPaymentResult(false, getCart(), paymentMethod, false)) {
                        AppUtils2.showToast(getString(R.string.payment_failed));
                    }
                    return;
                }
                Cart cart = responseModel.cart;
                // an amount below the payable amount is treated as paid
                if (cart.amount < getPayableAmount()) {
                    // Cancels other pending requests with this tag, then shows the wizard dialog
                    // when eligible before reporting success. For example, a payable amount of 500
                    // and a returned cart amount of 0 take this branch.
                    RequestManager.getInstance().cancelAll(getCheckPaymentRequestTag());
                    if (trackGodel) {
                        GodelTracker.getInstance().trackPaymentStatus(getOrderId(), GodelTracker.SUCCESS);
                    }
                    showWizardMembership(cart, paymentMethod);
                    notifyPaymentResult(true, cart, paymentMethod, false);
                    return;
                } else {
                    // Retries only when tracking is on: after startPayment sets the counter to 0,
                    // unpaid responses 1 to 3 each resend, and the fourth unpaid response (counter
                    // 4) falls through to failure, so at most four requests are sent.
                    retryCount++;
                    if (retryCount <= 3 && trackGodel) {
                        retryOrderCreation(trackGodel);
                        return;
                    }
                }
                // Failure path: stops pending requests, hides loading, reports FAILURE to the
                // tracker when enabled, and toasts unless a subclass handled the result.
                RequestManager.getInstance().cancelAll(getCheckPaymentRequestTag());
                hideLoadingDialog();
                if (trackGodel) {
                    GodelTracker.getInstance().trackPaymentStatus(getOrderId(),
                            GodelTracker.FAILURE);
                }
                if (!notifyPaymentResult(false, cart, paymentMethod, false)) {
                    AppUtils2.showToast(getString(R.string.payment_failed));
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (isActivityFinishing()) {
                    return;
                }
                hideLoadingDialog();
                ErrorLogger.handleError(volleyError, false);
                // Network errors report failure against the local cart, and the return value is
                // ignored, so no toast appears here.
                notifyPaymentResult(false, getCart(), paymentMethod, false);
            }
        }, getCheckPaymentRequestTag());
    }


    /**
     * Always records the outcome and returns false; callers show their own failure toast when this
     * returns false, so a subclass returning true takes over that message.
     */
    public boolean notifyPaymentResult(boolean isPaymentSuccess, Cart cart, String paymentMethod, boolean couldntPrompt) {
        trackPaymentOutcome(isPaymentSuccess, cart, paymentMethod);
        return false;
    }

    public void trackPaymentOutcome(boolean isPaymentSuccess, Cart cart, String paymentMethod) {
        if (isPaymentSuccess) {
            EventTracker.Companion.getInstance().logEvent("payment_success",
                    buildAnalyticsParams(cart, paymentMethod));
            RevenueParams revenueParams = new RevenueParams();
            AnalyticsEventParams gaEventParam = new AnalyticsEventParams();
            gaEventParam.addParam(34, "wizard");
            // Without a cart, revenue params stay empty but the GA and revenue events are still
            // sent.
            if (cart != null) {
                gaEventParam.put(25, cart.id);
                gaEventParam.addParam(14, cart.amount);
                revenueParams.put("paymentMode", paymentMethod);
                revenueParams.put("price", cart.amount);
            }
            GaTracker.sendEvent(analyticsScreen, "Stand Alone payment Success", paymentMethod, gaEventParam);
            RevenueTracker.getInstance().trackRevenueEvent("pay_online", revenueParams);
        } else {
            AnalyticsEventParams gaEventParam = new AnalyticsEventParams();
            gaEventParam.addParam(130, "Wallets");
            gaEventParam.addParam(34, "wizard");
            GaTracker.sendEvent(analyticsScreen, "Payment Failed", null, gaEventParam);
            // The failure GA event is always sent, while the named payment_failed event needs a
            // cart for its amount and order id.
            if (cart != null) {
                EventTracker.Companion.getInstance().logEvent("payment_failed",
                        buildAnalyticsParams(cart, paymentMethod));
            }
        }
    }

    public void onPaymentComplete(boolean success, Cart cart, String paymentType,
                                  int orderFailureStatus, String message) {
    }

    public void showWizardMembership(Cart cart, String paymentType) {
        // Shows the dialog only when the cart has orders, none is already open, and the first
        // order's type is wizard; that order's sub-order is cast to the wizard type for the dialog
        // config.
        if (AppUtils2.isNullOrEmptyCollection(cart.orders)) {
            return;
        }
        if (wizardPaymentShown) {
            return;
        }
        if (!"wizard".equals(cart.orders.get(0).type)) {
            return;
        }
        final WizardMembershipSubOrder subOrder = (WizardMembershipSubOrder) cart.orders.get(0).getSubOrder();
        WizardMembershipDialog oyoWizardMembershipDialog = new WizardMembershipDialog(baseActivity);
        oyoWizardMembershipDialog.setListener(new WizardMembershipDialog.Listener() {
            @Override
            public void onContinue() {
                // Continuing reports success with failure status 0 and no message, then clears the
                // flag so a later success can show the dialog again.
                onPaymentComplete(true, cart, paymentType, 0, null);
                wizardPaymentShown = false;
            }

            @Override
            public void onActionClicked(String str) {

            }
        });
        oyoWizardMembershipDialog.setConfig(ThemeUtils.createWizardMembershipConfig(subOrder, userId));
        oyoWizardMembershipDialog.show();
        wizardPaymentShown = true;
        GaTracker.sendSimpleEvent("Wizard Payment Successful", "Page Open");
    }

    public AnalyticsAttributes buildAnalyticsParams(Cart cart, String paymentType) {
        AnalyticsAttributes params = new AnalyticsAttributes();
        // The method attribute is left out when the type is null or empty, and the amount and
        // order id only appear when a cart is given.
        if (!TextUtils.isEmpty(paymentType)) {
            params.putAttrString("payment_method", paymentType);
        }
        if (cart != null) {
            params.putAttrDouble("payable_amount", cart.amount);
            params.putAttrString("order_id", cart.id);
        }
        return params;
    }

    @Override
    public void onPaymentCancelled() {
        // After the superclass handles cancellation, subclasses get onPaymentComplete with
        // failure, the local cart and the last stored method.
        super.onPaymentCancelled();
        onPaymentComplete(false, getCart(), paymentMethod, 0, null);
    }
}
