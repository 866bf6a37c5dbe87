package unnamed

import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig

/**
 * Orders a payment methods container for this device: methods that pay through an app installed
 * here come first; every other method keeps the server's order behind them.
 */
class PaymentMethodSorter(private val navigator: BaseNavigator?) {

    fun sort(container: PaymentOptionsContainerConfig) {
        val items = container.itemList ?: return
        container.itemList = items.sortedBy { if (paysThroughInstalledApp(it)) 0 else 1 }.toMutableList()
    }

    private fun paysThroughInstalledApp(item: PaymentOptionItemConfig): Boolean {
        val appId = (item as? GenericPaymentOptionItemConfig)?.data?.appIds?.firstOrNull() ?: return false
        val context = navigator?.context ?: return false
        return PaymentMethodValidator.isAppAvailable(context, appId)
    }
}
