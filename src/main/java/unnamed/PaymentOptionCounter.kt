/*
 * Counts how many payment options of a given type appear across a payment page's items. It looks
 * inside net-banking containers and inside payment-method or preferred-method containers, then
 * sums their matches.
 */
package unnamed

import com.lormevan.consumer.payament.v2.models.NetBankingContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig

class PaymentOptionCounter(val paymentPageItems: List<PaymentPageItemConfig>?) {
    /**
     * For example, a NET_BANKING container holding two entries of configType plus a
     * preferred_methods container holding one gives 3. A null item list gives 0.
     */
    fun countOptionsOfType(configType: String): Int {
        var itemCount = 0
        paymentPageItems?.forEach {
            // A null or unlisted container type adds 0. The casts rely on each type string
            // matching its container class.
            itemCount += when (it.type?.toLowerCase()) {
                "net_banking" -> countNetBankingItems(it as NetBankingContainerConfig, configType)
                "payment_methods", "preferred_methods" -> countContainerItems(
                    it as PaymentOptionsContainerConfig, configType
                )
                else -> 0
            }
        }
        return itemCount
    }

    /**
     * A null itemList counts as zero, and equals(null, true) is false, so entries with a null type
     * never match.
     */
    private fun countNetBankingItems(nbContainer: NetBankingContainerConfig, configType: String) =
        nbContainer.itemList?.count { configType.equals(it.type, true) }?: 0

    private fun countContainerItems(
        nbContainer: PaymentOptionsContainerConfig,
        configType: String
    ) = nbContainer.itemList?.count { configType.equals(it?.type, true) }?: 0
}
