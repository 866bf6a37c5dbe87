/*
 * Runs payment for a membership purchase whose cart, coupon and extras live in a
 * WizardPaymentConfig: it fetches the payment page, validates and applies discount coupons, and
 * places the order. validateCoupon hands this object to the interactor as its discount listener,
 * and onOrderResponse turns a coupon JSON reply into a CouponVm. updateCouponState then changes
 * the cart's payable amount and the "wizard" entry in the extras map, and the view model is
 * published on couponVmObservable. startPayment copies those extras onto each sub order as its
 * coupon code and posts the cart request, while createOrderListener and onOrderReady report the
 * outcome to the inherited listener. The amount sent for payment comes first from an override set
 * by setAmount, then from page values, then from the cart.
 */
package com.lormevan.consumer.payament.v2.assistants;

import io.reactivex.disposables.Disposable;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Coupon;
import com.lormevan.consumer.api.model.CreateOrUpdateCartRequest;
import com.lormevan.consumer.api.model.ErrorResponse;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.ValidateDiscountRequest;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.CreateOrderResponse;
import com.lormevan.consumer.payament.model.OrderCoupon;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.model.SubOrder;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.order.OrderPaymentInteractor;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageValues;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;
import com.lormevan.consumer.payament.v2.models.WizardAvailablePaymentModesDataV2;

import java.util.HashMap;
import java.util.Locale;

import unnamed.ApiQueryBuilder;
import unnamed.AppUtils;
import unnamed.OwnerCouponHost;
import unnamed.ValueObserver;
import unnamed.UserModeUtils;
import unnamed.AppUtils2;
import unnamed.BookingConfirmPresenter;
import unnamed.CouponActions;
import unnamed.DebugLogger2;
import unnamed.DeviceInfo;
import unnamed.DisposableObserver2;
import unnamed.ErrorLogger;
import com.google.gson.JsonObject;
import unnamed.LiveEvent;
import unnamed.PaymentEventListener;
import unnamed.PaymentUtils;
import unnamed.ResourceUtils;
import unnamed.ResponseListener;
import unnamed.StringUtils4;
import unnamed.Subscription;
import unnamed.UserSession;
import unnamed.WizardPaymentCallbacks;

public class WizardPaymentAssistant extends OrderPaymentAssistantV2 implements CouponActions, OwnerCouponHost, OrderPaymentInteractor.DiscountListener{

    public final WizardPaymentConfig wizardConfig;
    public final WizardPaymentCallbacks callbacks;

    /**
     * Rebuilt on every coupon reply; updateCouponState writes its applied flag, so it has to exist
     * before that method runs.
     */
    public CouponVm appliedCouponVm;
    public LiveEvent<CouponVm> couponVmObservable = new LiveEvent<>();
    /**
     * Zero or below means no override is active; see getPrepayAmount.
     */
    public double amountOverride;
    public PaymentPageValues paymentPageValues;
    public CTARequest ctaRequest;
    /**
     * Kept by startPayment so createOrderListener can report which mode the booking used.
     */
    public int paymentMode;

    public WizardPaymentAssistant(WizardPaymentConfig config, OrderPaymentInteractor paymentInteractor, BookingConfirmPresenter presenter) {

        super(paymentInteractor,presenter);
        this.wizardConfig = config;
        callbacks = new WizardPaymentCallbacks(config);
    }

    @Override
    public IOrderPaymentConfig getConfig() {
        return wizardConfig;
    }

    @Override
    public String getCurrencySymbol() {
        // A non-blank page symbol wins. For example, page values with a blank symbol fall back to
        // the cart's currencySymbol.
        return paymentPageValues !=null && !StringUtils4.isBlank(paymentPageValues.getCurrencySymbol()) ? paymentPageValues.getCurrencySymbol() : wizardConfig.getCart().currencySymbol;
    }

    @Override
    public PaymentResponseModel getGatewayParams() {
        return getOrder().gatewayParams;
    }

    @Override
    public PaymentResponseModel getOrderParams() {
        return getOrder().orderParams;
    }

    @Override
    public Cart getOrder() {
        return wizardConfig.getCart();
    }

    @Override
    public void updateOrder(Order order) {
        // Null is ignored, and so is any order type other than 2 or 3.
        if(order==null){
            return;
        }
        // type 2 is a cart, type 3 a create order response
        if(order.getType() == 2){
            Cart cart = (Cart)order;
            wizardConfig.setCart(cart);
        }else if(order.getType()== 3){
            Cart cart = ((CreateOrderResponse)order).cart;
            // A create-order response without a cart leaves the current cart in place.
            if(cart!=null){
                wizardConfig.setCart(cart);
            }
        }


    }

    @Override
    public void setCtaRequest(CTARequest ctaRequest) {
        this.ctaRequest = ctaRequest;
    }

    @Override
    public void setPageValues(PaymentPageValues paymentPageValues) {
        // A null argument keeps the values from an earlier call.
        if(paymentPageValues == null){
            return;
        }
        this.paymentPageValues = paymentPageValues;
    }

    @Override
    public String getCheckoutUrl() {
        return null;
    }

    @Override
    public void initiatePrepay() {
        // With a CTA request the page is fetched from it. Otherwise a modes query is built from
        // the user's country, the cart's payable amount and the pay-now flag set by setPayNow.
        if(ctaRequest!=null){
            interactor.fetchPaymentPage(ctaRequest,this);
        }else{
            String countryIsoCode = UserSession.getInstance().getUser().countryIsoCode;
            double payableAmount =wizardConfig.getCart().getPayableAmount();
            WizardAvailablePaymentModesDataV2 data = new WizardAvailablePaymentModesDataV2(0,-1,null,countryIsoCode,"Android App",payableAmount,wizardConfig.isFlagged());
            interactor.fetchPaymentPageForModes(data,this);
        }
    }

    @Override
    public void onOrderResponse(JsonObject jsonObject) {

        Coupon coupon = null;

        // A null reply leaves coupon null and takes the failure branch below.
        if(jsonObject !=null) {
            coupon = Coupon.newInstance(jsonObject.toString());
        }
        // validateCoupon stored the submitted code on the config coupon before sending, so this
        // captures the code just tried, for the failure event.
        Coupon currentCoupon = wizardConfig.getCoupon();
        String currentAppliedCouponCode = currentCoupon != null ? currentCoupon.code : null;

        // The parsed coupon is stored even when it failed; updateCouponState(false) then ignores
        // it.
        wizardConfig.setCoupon(coupon);


        // A fresh view model per reply keeps texts from an earlier coupon from carrying over.
        appliedCouponVm = new CouponVm();
        if (coupon != null && coupon.isSuccess()) {

            appliedCouponVm.applied = true;
            appliedCouponVm.code = coupon.code;

            if ("REFERRAL".equalsIgnoreCase(coupon.type)) {
                appliedCouponVm.appliedText = ResourceUtils.getFormattedString(R.string.coupon_applied_with_referral_code, coupon.code);
            } else {
                appliedCouponVm.appliedText = ResourceUtils.getFormattedString(R.string.coupon_applied_with_code, coupon.code);
            }

            // Discount text appears only for Discount-type coupons with a positive discount.
            if ("Discount".equalsIgnoreCase(coupon.type) && coupon.discount > 0) {
                appliedCouponVm.discountText = ResourceUtils.getFormattedString(R.string.coupon_applied_discount,
                        StringUtils4.normalizeCurrency(getOrder().currencySymbol),
                        StringUtils4.formatAmount(coupon.discount));
            }

            // Description precedence: a server message first, then cashback wording for Cashback
            // coupons, then additional-cashback wording when that amount is positive; otherwise it
            // stays unset.
            if(!TextUtils.isEmpty(coupon.message)){
                appliedCouponVm.couponDesc = coupon.message;
            }else if("Cashback".equalsIgnoreCase(coupon.type)) {
                appliedCouponVm.couponDesc = ResourceUtils.getFormattedString(R.string.wizard_cashback_desc_txt,
                        StringUtils4.normalizeCurrency(getOrder().currencySymbol),
                        StringUtils4.formatAmount(coupon.discount),
                        DeviceInfo.getWalletCountryConfig().walletName);
            }else if(coupon.additionalCashback>0){
                appliedCouponVm.couponDesc = ResourceUtils.getFormattedString(R.string.wizard_cashback_with_discount_desc_txt,
                        StringUtils4.formatAmountWithCurrency(getOrder().currencySymbol, coupon.additionalCashback),
                        DeviceInfo.getWalletCountryConfig().walletName);
            }

            // Runs after the view model's texts are set, so listeners and observers see a complete
            // state.
            updateCouponState(true);


        } else {

            updateCouponState(false);

            trackEvent("Coupon Failed to apply",currentAppliedCouponCode);

            // The same JSON is parsed as an error body; without a server error model the generic
            // invalid-code string is shown.
            ErrorResponse error = jsonObject != null ? ErrorResponse.newInstance(jsonObject.toString()) : null;

            if(error!=null && error.serverErrorModel!=null){

                appliedCouponVm.couponDesc = error.serverErrorModel.message;

            }else{
                appliedCouponVm.couponDesc = ResourceUtils.getString(R.string.invalid_code);
            }
        }

        couponVmObservable.setValue(appliedCouponVm);

    }


    /**
     * Only the applied flag changes; earlier texts, the cart amount and the extras are left as
     * they were.
     */
    public final void onCouponError(VolleyError error){
        ErrorLogger.reportError(error, false);
        if(appliedCouponVm == null){
            appliedCouponVm = new CouponVm();
        }
        appliedCouponVm.applied = false;
        couponVmObservable.setValue(appliedCouponVm);
    }

    @Override
    public PaymentEventListener getCallbacks() {
        return callbacks;
    }

    @Override
    public void validateCoupon(String code) {

        WizardMembershipSubOrder mSubOrder = wizardConfig.getMembershipSubOrder();

        ValidateDiscountRequest params = new ValidateDiscountRequest();
        // Trimming and upper-casing with Locale.US keep the code independent of the device locale.
        // The amount is the membership sub order's final price, not the cart's.
        params.setCode(code.trim().toUpperCase(Locale.US));
        params.setAmount(mSubOrder.pricing.finalPrice);
        params.setChannel("ANDROID_APP");
        params.setSource("wizard");
        params.setPolicyName(mSubOrder.membershipPlanName);

        trackEvent("Apply Coupon Clicked", code);
        // Creates a placeholder coupon so the code survives until the reply, where the failure
        // path and editCoupon read it.
        if (wizardConfig.getCoupon() == null) {
            wizardConfig.setCoupon(new Coupon());
        }
        wizardConfig.getCoupon().code = code;

        interactor.validateDiscount(UserModeUtils.getUserMode(),params,this,true);
    }

    @Override
    public void applyCoupon(String couponCode) {
        validateCoupon(couponCode);
        // Adds a callbacks report on top of the tracking done in validateCoupon.
        callbacks.trackCouponApply(couponCode);
    }

    @Override
    public void onError(int unique,VolleyError error){
        // Any other request id is ignored.
        switch (unique){
            // coupon validation request
            case 103:
                onCouponError(error);
                break;
        }
    }

    @Override
    public void editCoupon() {
        trackEvent("Edit Coupon Clicked", wizardConfig.getCoupon().code);
        // Restores the cart's full amount and clears the "wizard" extra, then republishes the
        // unapplied view model.
        updateCouponState(false);
        couponVmObservable.setValue(appliedCouponVm);
    }

    @Override
    public Disposable subscribeCouponVm(DisposableObserver2<CouponVm> observer) {
        return couponVmObservable.subscribeWith(observer);
    }

    /** The page's coupon host: a cleared coupon is edited off the cart, the page follows the coupon shown. */
    @Override
    public void removeCoupon() {
        // Same effect as editCoupon, including its tracking event; the Coupon object stays in the
        // config.
        editCoupon();
    }

    @Override
    public void openCoupons() {
        // Only records the tracking event.
        onHaveCouponClicked();
    }

    @Override
    public void observeCoupon(ValueObserver<CouponVm> observer) {
        // Adapts the ValueObserver to the Rx observer; the Disposable returned by
        // subscribeCouponVm is discarded.
        subscribeCouponVm(new DisposableObserver2<CouponVm>() {
            @Override
            public void onNext(CouponVm couponVm) {
                observer.onChanged(couponVm);
            }
        });
    }

    @Override
    public String getOrderId() {
        return wizardConfig.getCart().getOrderId();
    }

    @Override
    public String getPaymentMode() {
        return null;
    }

    @Override
    public Boolean isEligible() {
        return false;
    }

    @Override
    public void onHaveCouponClicked() {
        trackEvent("Have a coupon code clicked",null);
    }

    @Override
    public double getPrepayAmount() {
        // Example: override 200 gives 200; with no override and a page amount of 500, 500 is used
        // even if a coupon lowered the cart's payable amount.
        double amount = 0d;
        if(amountOverride > 0){
            amount = amountOverride;
        }else {
            if(paymentPageValues!=null && paymentPageValues.getAmount()!=null)
                amount = paymentPageValues.getAmount();
            else
                amount = wizardConfig.getCart().getPayableAmount();
        }
        return amount;
    }

    public final void trackEvent(String action,String label){
        callbacks.trackEvent(action,label);
    }

    @Override
    public void startPayment(int paymentMode, boolean isPrepay, boolean selectedPaymentIsWallet, String paymentToken, UserPaymentMethod userCard, PaymentsMetadata instalmentData, String otp, PayLaterPaymentInfo payLaterPaymentInfo, PaymentParamsConfig paramsConfig) {

        this.paymentMode = paymentMode;

        // Progress is shown before the request is built and sent.
        navigator.showProgress(R.string.making_payment);

        CreateOrUpdateCartRequest request = wizardConfig.getCartRequest();

        // The prepay amount and token are passed with the saved card's id, or -1 when no card is
        // chosen.
        request.payments = new PaymentUtils().createPayments(0d,
                0d,
                0d,
                0d,
                getPrepayAmount(), paymentToken,
                userCard != null ? userCard.id : -1L, instalmentData,null);

        // Must run before toJson so the coupon codes are part of the request body.
        applyCouponCodesToSubOrders(request, wizardConfig.getExtras());

        fetchWithAnalytics(CreateOrderResponse.class, ApiQueryBuilder.ordersQuery(UserModeUtils.getUserMode(),paymentMode,isPrepay,selectedPaymentIsWallet), request.toJson(), createOrderListener);

    }

    public final void applyCouponCodesToSubOrders(CreateOrUpdateCartRequest request, HashMap<String, String> extras) {

        // Each sub order takes the extras value for its type. After a coupon CODE10 is applied, a
        // "wizard" sub order gets CODE10, and a type missing from the map gets null.
        for (SubOrder order : request.subOrders) {

            order.couponCode = extras.get(order.type);

        }
    }

    @Override
    public String getCountryId() {

        // A page country id is converted to text; otherwise the cart's own id is used.
        if (paymentPageValues != null && paymentPageValues.getCountryId() != null) {
            return paymentPageValues.getCountryId().toString();
        }

        return wizardConfig.getCart().countryId;
    }

    @Override
    public void fetchVerification(String razorpayPaymentId, boolean isRetry, VerificationListener listener) {
        // Verifies against the current cart's order id; the variant below takes the id from the
        // caller.
        String query = ApiQueryBuilder.ordersUrlQuery(getOrderId(), true);
        interactor.verifyOrder(CreateOrderResponse.class,query, razorpayPaymentId,isRetry, listener);
    }

    @Override
    public void fetchVerificationWithOrder(String razorpayPaymentId, boolean isRetry, VerificationListener listener, String orderId) {
        String query = ApiQueryBuilder.ordersUrlQuery(orderId, true);
        interactor.verifyOrder(CreateOrderResponse.class,query, razorpayPaymentId,isRetry, listener);
    }

    @Override
    public PaymentEventListener getPostpaidCallbacks() {
        // Every call signals that postpaid started before returning the callbacks.
        callbacks.onPostpaidStarted();
        return callbacks;
    }

    public final void updateCouponState(boolean applied) {
        Coupon coupon = wizardConfig.getCoupon();
        HashMap<String, String> extras = wizardConfig.getExtras();

        OrderCoupon orderCoupon = new OrderCoupon();

        if (applied && coupon != null) {

            appliedCouponVm.applied = true;


            // Example: a cart amount of 1000 with a current discount of 150 sets payable to 850;
            // the else branch restores 1000.
            getOrder().setPayableAmount(getOrder().amount - coupon.getCurrentDiscount());
            orderCoupon.setCouponCode(coupon.code);
            orderCoupon.setValue(coupon.getCurrentDiscount());
            extras.put("wizard", coupon.code);
            trackEvent("Coupon Successfully Applied", coupon.code);
        } else {
            appliedCouponVm.applied = false;
            getOrder().setPayableAmount(getOrder().amount);
            extras.put("wizard", null);
        }

        // Without a listener the cart and extras are still updated, but nobody is told.
        if (listener != null) {
            orderCoupon.setApplied(applied);
            listener.onCouponApplied(orderCoupon);
        }

    }


    public final ResponseListener<CreateOrderResponse> createOrderListener = new ResponseListener<CreateOrderResponse>() {
        @Override
        public void onResponse(CreateOrderResponse response) {

            // Reports the paymentMode stored by the last startPayment call.
            if (listener != null) {
                listener.onBookingSuccess(response, paymentMode);
            }

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (listener != null) {
                listener.onError(ErrorLogger.parseError(error));
            }
        }
    };

    @Override
    public void onOrderReady(Order order) {

        // Type 3 carries its cart inside the response; any other type is cast directly to Cart.
        Cart cart = order.getType() == 3 ?
                ((CreateOrderResponse) order).cart : (Cart) order;

        if (listener != null) {

            // An empty order list is reported and ends here, so no success callback fires.
            if (AppUtils2.isNullOrEmptyCollection(cart.orders)) {
                DebugLogger2.reportThrowable(new NullPointerException("Cart order is empty on successful payment"));
                return;
            }

            // Only the first order is checked, and success is reported only when its type is
            // "wizard".
            if ("wizard".equals(cart.orders.get(0).type)) {
                WizardMembershipSubOrder membershipSubOrder = cart.orders.get(0).getSubOrder();
                listener.onMembershipSubOrder(membershipSubOrder, wizardConfig.getCartId());
                callbacks.onPaymentSuccess();
            }
        }
    }

    @Override
    public double getOutstandingAmount() {
        // Always zero here.
        return 0;
    }

    @Override
    public void resetAmount() {
        // Clears the override so getPrepayAmount falls back to page values or the cart.
        amountOverride = 0;
    }

    @Override
    public void setParamsProvider(String orderId, PaymentParamsProvider provider) {

    }

    @Override
    public void setAmount(double amount) {
        amountOverride = amount;
    }

    @Override
    public double getPayableAmount2() {
        // Same value as getPrepayAmount, override included.
        return getPrepayAmount();
    }

    @Override
    public String getDisplayAmount() {
        return null;
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {

    }

    @Override
    public void setPayNow(boolean isFlagged) {
        // Stored on the config and read by initiatePrepay when it builds the modes request.
        wizardConfig.setFlagged(isFlagged);
    }
}
