/*
 * Writes a payable amount into the payment-method options of a payment page response, changing the
 * response in place; a null response makes every call do nothing.
 */
package unnamed

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse

class PaymentAmountUpdater(val response: PaymentPageResponse?) {
    fun applyPayableAmount(paybleAmount: String, payModeConfig: PaymentPageItemConfig?) {
        response?.let {
            updatePayableAmount(it, paybleAmount)
        }
    }

  private  fun updatePayableAmount(response: PaymentPageResponse, payableAmount: String) {
      with(response) {
          // Walks every widget and, for those typed "payment_methods", sets payableAmountTitle on
          // each non-null option. The cast requires any widget of that type to be a
          // PaymentOptionsContainerConfig.
          if (data != null && !data?.widgetList.isNullOrEmpty()) {
              data?.widgetList?.let { itemList ->
              itemList.forEach { item ->
                  if (item?.type == "payment_methods" && !(item as PaymentOptionsContainerConfig).itemList.isNullOrEmpty()) {
                      item.itemList?.let { paymentModeList ->
                          paymentModeList.forEach { paymentModeItem ->
                              paymentModeItem?.let { updateItemAmountTitle(it, payableAmount) }
                          } } }
                 }
              }
          }
      }
  }

    private fun updateItemAmountTitle(paymentModesList: PaymentOptionItemConfig, amount: String) {
        paymentModesList.payableAmountTitle = amount
    }
}
