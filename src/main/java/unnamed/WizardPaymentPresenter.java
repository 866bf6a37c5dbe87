/*
 * Sends analytics for the wizard payment flow. onPaymentResult takes a cart from the order. On
 * success it reports to several trackers with the payment mode, cart amount, transaction id and
 * the membership pricing from the config; on failure it sends a failure event and, when a cart is
 * known, a payment_failed event. postPaymentEvent and postReferralApplied send their events on
 * BackgroundExecutor. trackPrepaidPayment replaces the base analytics params with a new map built
 * from the config's cart.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.CreateOrderResponse;
import com.lormevan.consumer.payament.model.PaymentError;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public final class WizardPaymentPresenter extends BasePaymentAnalyticsPresenter {
    /**
     * Used as the category for both events sent by onPaymentResult; the posted events use "Payment
     * Page" instead.
     */
    public final String pageName = "NewPayment";

    public WizardPaymentPresenter(IOrderPaymentConfig config) {
        super(config);
    }

    public final WizardPaymentConfig getWizardConfig() {
        // The cast throws ClassCastException if the presenter was built with a different
        // IOrderPaymentConfig type.
        return (WizardPaymentConfig) getOrderPaymentConfig();
    }

    /**
     * A null or empty payment method and a null cart are left out, so the result can be empty.
     */
    public final AnalyticsParams buildPaymentParams(Cart cart, String paymentMethod) {
        AnalyticsParams analyticsParams = new AnalyticsParams();
        if (!TextUtils.isEmpty(paymentMethod)) {
            analyticsParams.put("payment_method", paymentMethod);
        }
        if (cart != null) {
            analyticsParams.putNumber("payable_amount", cart.amount);
            analyticsParams.put("order_id", cart.id);
        }
        return analyticsParams;
    }

    public final void postPaymentEvent(final String category, final String action) {
        // The event is sent from the executor's thread; category and action are captured by the
        // runnable.
        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public final void run() {
                        WizardPaymentPresenter.postPaymentEvent$lambda$0(WizardPaymentPresenter.this, category, action);
                    }
                }
        );
    }

    public static final void postPaymentEvent$lambda$0(WizardPaymentPresenter this$0, String category, String action) {
        this$0.sendEvent("Payment Page", category, action);
    }

    public final void postReferralApplied(final String code) {
        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public final void run() {
                        WizardPaymentPresenter.postReferralApplied$lambda$1(WizardPaymentPresenter.this, code);
                    }
                }
        );
    }

    public static final void postReferralApplied$lambda$1(WizardPaymentPresenter this$0, String code) {
        this$0.sendEvent("Payment Page", "Referral Code Applied", code);
    }

    /**
     * Empty, so order updates send nothing.
     */
    public void onOrderUpdate(boolean z, Order order) {
    }

    @Override
    public void onPaymentResult(boolean status, Order order, String modeName, boolean isPaymentRetry, String paymentTxnId, PaymentError paymentError) {
        super.onPaymentResult(status, order, modeName, isPaymentRetry, paymentTxnId, paymentError);
        // Type 2 orders are carts themselves and type 3 orders carry a cart in their response. Any
        // other type, a null order, or an object of the wrong class for its type leaves cart null.
        boolean isCartOrder = order != null && order.getType() == 2;
        Cart cart = null;
        if (isCartOrder) {
            cart = (Cart) (order instanceof Cart ? order : null);
        } else {
            boolean isCreateOrder = order != null && order.getType() == 3;
            if (isCreateOrder) {
                CreateOrderResponse createOrderResponse = (CreateOrderResponse) (order instanceof CreateOrderResponse ? order : null);
                if (createOrderResponse != null) {
                    cart = createOrderResponse.cart;
                }
            }
        }
        String pageName = this.pageName;
        if (status) {
            MoeWrapper companion = MoeWrapper.INSTANCE;
            // payment_success is sent even with no cart; the params then hold only the payment
            // method, when one is given.
            companion.getAnalyticsHelper().trackEvent("payment_success", buildPaymentParams(cart, modeName));
            TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
            GaDimensionMap gaDimensionMap = new GaDimensionMap();
            gaDimensionMap.putNonNullValue(34, "wizard");
            // Cart dimensions, paymentMode and price are added only when there is a cart; the
            // wizard dimension and the success events are sent either way.
            if (cart != null) {
                gaDimensionMap.put(25, cart.id);
                gaDimensionMap.putNonNullValue(14, cart.amount);
                gaDimensionMap.put(154, paymentTxnId);
                trackedJsonObject.put("paymentMode", modeName);
                trackedJsonObject.put("price", cart.amount);
            }
            sendEvent(pageName, "Stand Alone payment Success", modeName, gaDimensionMap);
            Analytics.getInstance().trackEvent("pay_online", trackedJsonObject);
            OyoJSONObject oyoJSONObject = new OyoJSONObject();
            WizardMembershipSubOrder membershipSubOrder = getWizardConfig().getMembershipSubOrder();
            // Pricing is added only when there is a membership sub-order; otherwise
            // wizard_payment_complete is tracked with an empty object.
            if (membershipSubOrder != null) {
                oyoJSONObject.put("actual_price", membershipSubOrder.pricing.slashedPrice);
                oyoJSONObject.put("discounted_price", membershipSubOrder.pricing.finalPrice);
                oyoJSONObject.put("currency_code", membershipSubOrder.pricing.currency);
            }
            ViewItemTracker.INSTANCE.trackEvent("wizard_payment_complete", oyoJSONObject, true);
            // Returning here keeps the failure events below from being sent.
            return;
        }
        GaDimensionMap gaDimensionMap2 = new GaDimensionMap();
        gaDimensionMap2.putNonNullValue(130, "Wallets");
        gaDimensionMap2.putNonNullValue(34, "wizard");
        gaDimensionMap2.put(154, paymentTxnId);
        // The failure event has no label; the mode name is sent only in payment_failed, and that
        // event only when there is a cart.
        sendEvent(pageName, "Payment Failed", null, gaDimensionMap2);
        if (cart != null) {
            MoeWrapper companion2 = MoeWrapper.INSTANCE;
            companion2.getAnalyticsHelper().trackEvent("payment_failed", buildPaymentParams(cart, modeName));
        }
    }

    public final void trackWizardPaymentSuccess() {
        sendEvent("Wizard Payment Successful", "Page Open");
    }

    public void trackPrepaidPayment() {
        // Nothing is tracked without a cart; the config's cart is fetched again for each later
        // value.
        if (getWizardConfig().getCart() == null) {
            return;
        }
        // Starts from a new map, so values from earlier calls are dropped.
        setAnalyticsParams(new GaDimensionMap());
        getAnalyticsParams().putNonNullValue(45, UserSession.getInstance().getUserId());
        getAnalyticsParams().putNonNullValue(27, GaEventTracker.getMaskedUserId());
        // The cart id is added only when it is non-empty.
        if (!TextUtils.isEmpty(getWizardConfig().getCart().id)) {
            getAnalyticsParams().putNonNullValue(25, getWizardConfig().getCart().id);
        }
        getAnalyticsParams().putNonNullValue(119, "Prepaid");
        getAnalyticsParams().putNonNullValue(14, getWizardConfig().getCart().getPayableAmount());
        getAnalyticsParams().putNonNullValue(34, "wizard");
    }
}
