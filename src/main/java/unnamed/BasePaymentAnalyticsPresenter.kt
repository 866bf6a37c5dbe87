/*
 * Turns payment-page events into analytics events. The shared analyticsParams map holds the base
 * dimensions, and most handlers work on a copy from copyAnalyticsParams so that event-specific
 * dimensions stay out of the shared map. onPaymentResult instead writes the transaction id into
 * the shared map, so that id also rides on every later event. Failed payments also go to a second
 * tracker as a flat bundle built by buildFailureParams. Page-load timing goes to PageLoadTracker
 * through start, stage-end and trace-end calls that share one trace key and must come in that
 * order.
 */
package unnamed

import android.text.TextUtils
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.interfaces.Order
import com.lormevan.consumer.payament.model.Cart
import com.lormevan.consumer.payament.model.CreateOrderResponse
import com.lormevan.consumer.payament.model.PaymentError
import com.lormevan.consumer.payament.order.IOrderPaymentConfig
import com.lormevan.consumer.payament.v2.models.PaymentOfferContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentOffersItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig

abstract class BasePaymentAnalyticsPresenter(
    val orderPaymentConfig: IOrderPaymentConfig
) : EcommerceAnalytics(), PaymentEventListener {

    var analyticsParams = GaDimensionMap()

    override fun onPaymentResult(
        status: Boolean,
        order: Order?,
        modeName: String?,
        isPaymentRetry: Boolean,
        paymentTxnId: String?,
        paymentError: PaymentError?
    ) {
        // This writes into the shared map and not a copy, so the id remains on all events sent
        // afterwards.
        analyticsParams.put(154, paymentTxnId)

        if (!status) {
            var cart: Cart? = null
            // An order of type 2 is itself the cart, and type 3 wraps one; a null order or any
            // other type leaves cart null, so amount and order id are left out of the failure
            // bundle.
            if (order?.type == 2) {
                cart = order as Cart
            } else if (order?.type == 3) {
                cart = (order as CreateOrderResponse).cart;
            }
            // This local value shadows the field: it only feeds the second tracker, while
            // sendEvent below still gets the shared GaDimensionMap.
            val analyticsParams = buildFailureParams(cart, modeName, paymentError)
            MoeWrapper.INSTANCE.analyticsHelper.trackEvent("payment_failed", analyticsParams);
        }
        sendEvent("Payment Page", if (status) "Payment Success" else "Payment Failed", modeName, analyticsParams)
    }

    fun buildFailureParams(cart: Cart?, modeName: String?, paymentError: PaymentError?): AnalyticsParams{
        val params = AnalyticsParams()
        // A null or empty mode name leaves payment_method out rather than recording a blank value.
        if (!TextUtils.isEmpty(modeName))
            params.putString("payment_method", modeName)
        cart?.let {
            params.putDouble("payable_amount", it.amount)
            params.putString("order_id", it.id)
        }
        paymentError?.let {
            params.putInt("error_code", it.errorCode)
            params.putString("error_description", it.errorDesc)
        }
        return params
    }

    override fun onWalletLinkInitiated(walletName: String?) {
        val dimensionMap = copyAnalyticsParams()
        sendEvent("Payment Page", "Wallets", walletName + " Link Initiated", dimensionMap)
    }

    /**
     * Dimension 49 holds the retry message in the retry handlers but holds the mode name in
     * onPaymentModeSelected.
     */
    override fun onRetryOptionViewed(message: String?) {
        val dimensionMap = copyAnalyticsParams()
        dimensionMap.put(49, message)
        sendEvent("Payment Page", "Retry Option Viewed", "Pay Via Other Modes, Retry", dimensionMap)
    }

    override fun onPaymentStarted(paymentMethod: String?) {
        val dimensionMap = copyAnalyticsParams()
        sendEvent("Payment Page", "Payment Started", paymentMethod, dimensionMap)
    }

    override fun onWalletLinkViewed(walletName: String) {
        val dimensionMap = copyAnalyticsParams()
        sendEvent("Payment Page", "Wallets", walletName + " Link Viewed", dimensionMap);
    }

    /**
     * This event goes out without any dimension map, unlike most other handlers.
     */
    override fun onExitIntentViewed() {
        sendEvent("Payment Page", "Exit Intent Viewed")
    }

    override fun onWalletPhoneNumberClicked(walletName: String) {
        val dimensionMap = copyAnalyticsParams()
        sendEvent("Payment Page", "Wallets", walletName + " Phone Number Clicked", dimensionMap);
    }

    override fun onWalletPhoneNumberViewed(walletName: String) {
        val dimensionMap = copyAnalyticsParams()
        sendEvent("Payment Page", "Wallets", walletName + " Phone Number Viewed", dimensionMap);
    }

    override fun onRetryClicked(message: String?) {
        val dimensionMap = copyAnalyticsParams()
        dimensionMap.put(49, message)
        sendEvent("Payment Page", "CTA Click", "Retry", dimensionMap)
    }

    override fun onPageOpened(paymentPageResponse: PaymentPageResponse) {
        val dimensionMap = GaDimensionMap(analyticsParams)
        // The event label is the position that WidgetIndex reports for the "stored_card" widget,
        // turned into a string at the end.
        val optionsAvailable = WidgetIndex(paymentPageResponse.data?.widgetList).indexOf("stored_card")

        WidgetLookup<PaymentOfferContainerConfig>(paymentPageResponse.data?.widgetList).find("offers")?.let { offerContainer ->
            val offerStrings = mutableListOf<String>()

            // Only items with typeInt 2006 are cast and read; an item without a description adds
            // "", so the list can contain empty strings.
            offerContainer.itemList?.filter { it.typeInt == 2006 }
                ?.map { ((it as PaymentOffersItemConfig).data?.paymentOfferDescription) ?: "" }
                ?.let { offerStrings.addAll(it) }

            // toString gives a bracketed list, so descriptions "A" and "B" produce "[A, B]" for
            // dimension 107.
            if (!AppUtils2.isNullOrEmptyCollection(offerStrings)) {
                dimensionMap.putNonNullValue(107, offerStrings.toString())
            }
        }

        // emiParams is null when emiConfig is null, and that null picks "Installment Not
        // Available" below.
        val emiParams = paymentPageResponse.data?.emiConfig?.let {
            dimensionMap.putNonNullValue(152, "Installment Available")
        }

        if (emiParams == null) {
            dimensionMap.putNonNullValue(152, "Installment Not Available")
        }

        sendEvent("Payment Page", "Page Open", optionsAvailable.toString(), dimensionMap)
    }


    override fun onPaymentModeSelected(paymentMethodConfig: PaymentOptionItemConfig) {
        val paymentMethod = paymentMethodConfig.modeName
        val paymentModeType = paymentMethodConfig.uniqueIdentifierIndex
        val label = getModeLabel(paymentMethodConfig)
        val dimensionMap = copyAnalyticsParams()
        dimensionMap.put(49, paymentMethod)
        // The label may be null; see getModeLabel for which tiles get one.
        dimensionMap.putOptionalValue(185, label)
        sendEvent("Payment Page", "Payment Mode Selected", paymentMethodConfig.modeName, dimensionMap)
    }

    fun getModeLabel(tile: PaymentOptionItemConfig): String?{
        // Only type 2001 (wallet) tiles get a label. A connected and verified wallet gets "Low
        // Balance" if its warning text is non-empty and null otherwise; any other wallet gets
        // "Link". For example, a connected wallet that is not verified gets "Link".
        if (tile.typeInt == 2001) {
            val wallet = (tile as WalletsPaymentOptionItemConfig).data
            if (BooleanUtils.isTrue(wallet?.isConnected) &&
                BooleanUtils.isTrue(wallet?.isVerified)) {
                return if (StringUtils4.isEmpty(wallet?.lowBalanceWarning)){
                    null
                } else{
                    "Low Balance"
                }
            }
            return "Link"
        }
        return null
    }

    override fun onGooglePayResult(requestCode: Int, resultCode: Int) {
        sendEvent("Payment Page", "googlepay", "Result: " + requestCode + " Status:" + resultCode, analyticsParams)
    }

    override fun onRetryOptionCtaClicked(message: String?){
        val dimensionMap = copyAnalyticsParams()
        dimensionMap.put(49, message)
        sendEvent("Payment Page", "Retry Option CTA Click", "Pay Via Other Modes", dimensionMap)
    }

    override fun onInviteFriendsClicked(){
        // The event is sent on BackgroundExecutor, not on the caller's thread.
        BackgroundExecutor.getInstance().execute { trackInviteFriendsClick() }
    }

    fun trackInviteFriendsClick(){
        sendEvent("Wizard Payment Successful", "Invite Friends Clicked")
    }

    override fun onPageLoadStarted(){
        // The trace must be started before the "stage_api" stage is added; onApiStageEnded and
        // onPageLoadEnded later close the stage and the trace under the same key.
        PageLoadTracker.getInstance().startTrace("payment_page_load")
        PageLoadTracker.getInstance().addStage("payment_page_load",
            "stage_api", 1, 1)
    }

    override fun onApiStageEnded(){
        PageLoadTracker.getInstance().endStage("payment_page_load",
            "stage_api")
    }

    override fun onPageLoadEnded(){
        PageLoadTracker.getInstance().endTrace("payment_page_load")
    }

    override fun onExitIntentOptionSelected(optionSelected: String){
        sendEvent("Payment Page", "Exit Intent Option Selected", optionSelected)
    }

    override fun onCvvSheetOpened(){
        sendEvent("Payment Page", "Cvv Input Sheet Opened", "Enter CVV to pay", copyAnalyticsParams())
    }

    override fun onPaymentInterrupted(
        error: String?,
        isResponseNull: Boolean?,
        gatewayUrl: String?
    ) {
        // This starts from a fresh map, so none of the shared analyticsParams go with this event.
        val params = GaDimensionMap()
            .putNonNullValue(130, "Payment Page")
            .putNonNullValue(25, gatewayUrl)
        // When isResponseNull is null, dimension 121 is left unset.
        isResponseNull?.let {
            params.putNonNullValue(
                121,
                if (it) {
                    "Response Model is null"
                } else {
                    "Either Gateway url or mode is null"
                }
            )
        }
        sendEvent("Payment Page", "Payment Interruption", error, params)
    }

    /**
     * Each call returns a new map, so changes that callers make never reach analyticsParams.
     */
    override fun copyAnalyticsParams(): GaDimensionMap{
        return GaDimensionMap(analyticsParams)
    }

    override fun onCvvPayNowClicked(){
        sendEvent("Payment Page", "Cvv Input Pay Now Clicked", null, copyAnalyticsParams())
    }

    override fun onPaymentPageError(){
        sendEvent("Payment Page", "Payment Page Error", null, copyAnalyticsParams())
    }
}
