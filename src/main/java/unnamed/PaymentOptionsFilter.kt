/*
 * Removes payment options of a given mode from a payment page response in place, then drops option
 * containers left empty. Only widgets typed "preferred_methods" or "payment_methods" are touched,
 * and each must be a PaymentOptionsContainerConfig or require throws IllegalArgumentException.
 * Inside them, options with typeInt 2005 or 2001 are cast to the generic or wallet config and
 * removed when their data mode equals the requested mode; other options stay. The changed response
 * is read back through returnPaymentPageResponse.
 */
package unnamed

import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig

class PaymentOptionsFilter(private val paymentPageResponse: PaymentPageResponse?) {

    // Returns the [PaymentPageResponse]
    val returnPaymentPageResponse: PaymentPageResponse?
        get() = paymentPageResponse

    /**
     * Order matters: containers emptied by the first pass are removed by the second. Example: a
     * container holding two options, both with mode "X"; filterPaymentMode("X", ...) removes both,
     * and the container's now empty list gets it dropped from widgetList.
     */
    fun filterPaymentMode(paymentMode: String, context: Any?) {
        removeOptionsByMode(paymentMode)
        removeEmptyOptionContainers()
    }

    private fun removeEmptyOptionContainers() {
        // Gson fills the lists as mutable ArrayLists, so they are worked on in place.
        @Suppress("UNCHECKED_CAST")
        (paymentPageResponse?.data?.widgetList as? MutableList<PaymentPageItemConfig?>)?.iterator()?.let {
            while (it.hasNext()) {
                val item = it.next()
                if (item?.type == "preferred_methods" || item?.type == "payment_methods") {
                    require(item is PaymentOptionsContainerConfig) { "config must be of type Payment Options Container Config" }
                    // A null itemList counts as empty too, so that container is removed.
                    if (item.itemList.isNullOrEmpty()) {
                        it.remove()
                    }
                }
            }
        }
    }

    private fun removeOptionsByMode(paymentMode: String?) {
        // This outer loop only reads widgetList; removal happens on each container's inner option
        // list.
        paymentPageResponse?.data?.widgetList?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item?.type == "preferred_methods" || item?.type == "payment_methods") {
                    require(item is PaymentOptionsContainerConfig) {
                        "config must be of type Payment Options Container Config"
                    }
                    // If itemList is not a MutableList the safe cast gives null and the container
                    // is left unchanged.
                    @Suppress("UNCHECKED_CAST")
                    (item.itemList as? MutableList<PaymentOptionItemConfig?>)?.iterator()
                        ?.let { iterator ->
                            while (iterator.hasNext()) {
                                val options = iterator.next()
                                // Null options and any other typeInt are skipped and kept.
                                when (options?.typeInt) {
                                    // The cast relies on typeInt alone; an option whose class does
                                    // not match throws ClassCastException.
                                    2005 -> {
                                        removeGenericOptionsByMode(
                                            options as GenericPaymentOptionItemConfig,
                                            paymentMode,
                                            iterator
                                        )
                                    }
                                    2001 -> {
                                        removeWalletOptionsByMode(
                                            options as WalletsPaymentOptionItemConfig,
                                            paymentMode,
                                            iterator
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    private fun removeWalletOptionsByMode(
        options: WalletsPaymentOptionItemConfig,
        paymentMode: String?,
        iterator: MutableIterator<PaymentOptionItemConfig?>?
    ) {
        // filterPaymentMode passes a non-null mode, so options with null data or null mode never
        // match and are kept.
        if (paymentMode == options.data?.mode) {
            // Removing through the shared iterator keeps the caller's loop valid while the list
            // shrinks.
            iterator?.remove()
        }
    }

    private fun removeGenericOptionsByMode(
        options: GenericPaymentOptionItemConfig,
        paymentMode: String?,
        iterator: MutableIterator<PaymentOptionItemConfig?>?
    ) {
        // Same equality rule as the wallet case, applied to generic options.
        if (paymentMode == options.data?.mode) {
            iterator?.remove()
        }
    }
}
