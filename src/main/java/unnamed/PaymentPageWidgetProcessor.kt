/*
 * Prepares a payment page response for display by changing its widget lists in place. initialize
 * must run first: it stores the init data, navigator and sorter that every helper reads. It then
 * prepends the order widget, numbers each widget and payment option, appends a footer, and drops
 * option containers left empty. Options in "payment_methods" containers are sorted, merged with
 * UPI apps and passed through validators looked up by lowercased type; rejected or null entries
 * are removed. nextIndex and preferredMethodsExpanded carry state from one container to the next.
 */
package unnamed

import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.NetBankingPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageFooterItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse

class PaymentPageWidgetProcessor(val pageResponse: PaymentPageResponse?) {
    /**
     * Keys must stay lowercase, because filterItems lowercases item.type before looking it up.
     */
    private val validatorMap: HashMap<String, PaymentOptionValidator> = HashMap()
    private var sorter: PaymentMethodSorter? = null
    private var callback: BaseNavigator? = null
    private var initData: PaymentInitConfig? = null
    private var preferredMethodsExpanded = false //only the first item of the preferred methods container is expanded by default
    /**
     * Item counter shared by the primary and secondary lists of every container, so numbering
     * continues across them. For example, two options in the first container take 1 and 2, and the
     * next container starts at 3.
     */
    private var nextIndex = 1

    init {
        validatorMap["payment_method"] = PaymentMethodValidator()
        validatorMap["wallet"] = WalletPaymentOptionHandler()
        validatorMap["upi"] = PaymentOptionFilter()
        validatorMap["paytm_upi"] = PaytmUpiOptionHandler()
    }

    /**
     * Runs after assignUniqueIndices in initialize, so the footer never receives a
     * uniqueIdentifierIndex. Nothing is added when the list is empty or footerConfig is null.
     */
    private fun addFooterItem(response: PaymentPageResponse) {
        if (response.data == null || AppUtils2.isNullOrEmptyCollection(response.data.widgetList) || response.data.footerConfig == null) {
            return
        }
        val footerConfig = response.data.footerConfig
        val footerItemConfig = PaymentPageFooterItemConfig(footerConfig.title, footerConfig.imageUrl)
        (response.data.widgetList as MutableList<PaymentPageItemConfig>).add(footerItemConfig)
    }

    /**
     * Inserted at position 0 before indexing, so the order widget takes the first container index,
     * 1001.
     */
    private fun prependInitialWidget(response: PaymentPageResponse) {
        val orderData = initData?.orderData
        if (orderData == null || response.data == null || AppUtils2.isNullOrEmptyCollection(response.data.widgetList)) {
            return
        }
        (response.data.widgetList as MutableList<PaymentPageItemConfig>).add(0, orderData)
    }

    private fun applyUniqueIdentifierIndex(config: PaymentOptionItemConfig, index: Int) {
        config.uniqueIdentifierIndex = index
    }

    /**
     * Pending data is copied only when the item's mode equals the gateway mode from initData, and
     * only if pendingTxnData is non-null.
     */
    private fun applyPendingTxnData(config: PendingPaymentItem) {
        if (config.pendingPaymentMode == initData?.pendingTxnData?.gatewayParams?.mode) {
            initData?.pendingTxnData?.let { config.pendingTxnData = it }
        }
    }

    private fun applyPayableAmountTitle(config: PaymentOptionItemConfig, title: String?) {
        config.payableAmountTitle = title
    }

    /**
     * Only the first item reaching here inside a container whose widgetType is "preferred_methods"
     * (compared ignoring case) expands. The flag then blocks every later item, in any container.
     */
    private fun expandPreferredMethods(config: PaymentOptionItemConfig, parentConfig: PaymentOptionsContainerConfig) {
        if (preferredMethodsExpanded || !parentConfig.widgetType.equals(
                "preferred_methods",
                true
            )
        ) {
            return
        }
        config.expandByDefault = true
        preferredMethodsExpanded = true
    }

    /**
     * Widgets are numbered from 1001 in list order, and option items from 1. Given [order,
     * payments(a, b), payments(c)], the widgets get 1001, 1002 and 1003, and a, b and c get 1, 2
     * and 3.
     */
    private fun assignUniqueIndices(response: PaymentPageResponse) {
        val payTitle = initData?.payButtonString?: ""
        nextIndex = 1
        if (response.data == null || AppUtils2.isNullOrEmptyCollection(response.data.widgetList)) return
        var containerIndexCount = PAYMENT_OPTIONS_CONTAINER_START_INDEX
        for (config in response.data.widgetList.orEmpty()) {
            config?.uniqueIdentifierIndex = containerIndexCount
            containerIndexCount++
            if (config?.type != "payment_methods") continue
            val paymentMethodsContainer = config as PaymentOptionsContainerConfig
            if (AppUtils2.isNullOrEmptyCollection(paymentMethodsContainer.itemList)) continue
            // Sorting and merging happen before filtering, so item indices follow the sorted,
            // merged order.
            sorter?.sort(paymentMethodsContainer)
            UpiAppsLoader(callback).mergeUpiOptions(paymentMethodsContainer)
            filterItems(paymentMethodsContainer, paymentMethodsContainer.itemList as MutableList<PaymentOptionItemConfig?>?, payTitle)
            filterItems(paymentMethodsContainer, paymentMethodsContainer.secondaryItemList as MutableList<PaymentOptionItemConfig?>?, payTitle)
        }
    }

    private fun filterItems(
        parentContainerConfig: PaymentOptionsContainerConfig,
        items: MutableList<PaymentOptionItemConfig?>?,
        payTitle: String?
    ) {
        val iterator: MutableIterator<PaymentOptionItemConfig?>? = items?.iterator()
        while (iterator?.hasNext() == true) {
            // The block yields the assigned index for kept items and null for rejected items or
            // null entries. Null is the signal for removal.
            val current = iterator.next()?.let { item ->
                if (validatorMap.containsKey(item.type.lowercase())) {
                    val validator = validatorMap[item.type.lowercase()]!!
                    validator.init(item, callback?.context)
                    if (!validator.isAvailable()) {
                        // The block yields null, and the check after it removes the item.
                        return@let null
                    }
                    // The cast relies on typeInt 2005 always belonging to a
                    // GenericPaymentOptionItemConfig. The version code is resolved from the first
                    // app id only, and an empty appIds list skips the lookup.
                    if (item.typeInt == PAYMENT_OPTION_CONFIG_TYPE_GENERIC_PAYMENT_OPTION) {
                        val genericItem = (item as GenericPaymentOptionItemConfig)
                        genericItem.data?.apply {
                            appIds?.takeIf { it.isNotEmpty() }?.let {
                                genericItem.data.modeAppVersionCode = PaymentMethodValidator.resolver.resolve(
                                    callback?.context,
                                    appIds[0]
                                )
                            }
                        }
                        applyPendingTxnData(genericItem)
                    }
                    // A validated item is annotated like an unvalidated one, but only after
                    // passing isAvailable.
                    applyPayableAmountTitle(item, payTitle)
                    applyUniqueIdentifierIndex(item, nextIndex)
                    expandPreferredMethods(item, parentContainerConfig)
                    return@let nextIndex++
                }
                // Items with no validator are always kept. Only the net banking type gets pending
                // data here.
                if (item.typeInt == PAYMENT_OPTION_CONFIG_TYPE_NET_BANKING_PAYMENT_OPTION) {
                    applyPendingTxnData(item as NetBankingPaymentOptionItemConfig)
                }
                applyPayableAmountTitle(item, payTitle)
                applyUniqueIdentifierIndex(item, nextIndex)
                expandPreferredMethods(item, parentContainerConfig)
                return@let nextIndex++
            }
            // Removing through the iterator keeps the ongoing traversal valid.
            if (current == null) iterator.remove()
        }
    }

    /**
     * Only itemList is checked, so a container whose options sit only in secondaryItemList is
     * removed. A widget with a container type string that is not a PaymentOptionsContainerConfig
     * makes this throw.
     */
    private fun removeEmptyContainers() {
        val iterator = (pageResponse?.data?.widgetList as MutableList<PaymentPageItemConfig>?)?.iterator()
        while (iterator?.hasNext() == true) {
            val config = iterator.next()
            if (!(config?.type == "preferred_methods" || config?.type == "payment_methods")) continue
            if (config is PaymentOptionsContainerConfig) {
                if (AppUtils2.isNullOrEmptyCollection(config.itemList)) iterator.remove()
            } else {
                throw IllegalArgumentException("config must be of type Payment Options Container Config")
            }
        }
    }

    /**
     * The order of calls matters. The header is indexed because it is added before numbering, and
     * the footer is not because it is added after. Removing containers last means numbers are not
     * reassigned: if 1002 is dropped, 1001 and 1003 remain.
     */
    fun initialize(initData: PaymentInitConfig, activityCallback: BaseNavigator?) {
        this.initData = initData
        callback = activityCallback
        sorter = PaymentMethodSorter(activityCallback)
        // Starting the flag as true when shouldExpandPreferredView is false means no preferred
        // item expands.
        preferredMethodsExpanded = !initData.shouldExpandPreferredView
        val response = pageResponse
        if (response != null) {
            if (!initData.skipHeaderFooterAddition) {
                prependInitialWidget(response)
            }
            assignUniqueIndices(response)
            if (!initData.skipHeaderFooterAddition) {
                addFooterItem(response)
            }
            removeEmptyContainers()
        }
    }


    companion object {
        /**
         * Container indices start here, apart from item indices, which count from 1.
         */
        private const val PAYMENT_OPTIONS_CONTAINER_START_INDEX = 1001
        private const val PAYMENT_OPTION_CONFIG_TYPE_GENERIC_PAYMENT_OPTION = 2005
        private const val PAYMENT_OPTION_CONFIG_TYPE_NET_BANKING_PAYMENT_OPTION = 2004
    }
}
