package unnamed

import com.google.gson.JsonElement

import com.lormevan.consumer.payament.v2.models.NetBankingContainerConfig
import com.lormevan.consumer.payament.v2.models.PayLaterContainerWidgetConfig
import com.lormevan.consumer.payament.v2.models.PaymentOfferContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageFooterItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig
import com.lormevan.consumer.payament.viewmodel.PaymentBookingDataVM
import com.lormevan.consumer.payament.viewmodel.PaymentBookingNewDataVM
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig

import java.lang.reflect.Type

/***
 * Serializer for PaymentPageItemConfig
 */
class PaymentPageItemSerializer : ObjectSerializer<PaymentPageItemConfig> {
    override fun serialize(
        vm: PaymentPageItemConfig?,
        type: Type?,
        mapper: OffersWidgetMapper?
    ): JsonElement? {
        // Dispatches on the type tag rather than the class, so the tag and the runtime class must
        // agree or the cast throws ClassCastException. A null vm yields a null tag and falls to
        // the else branch.
        return when (vm?.type) {
            "offers" -> {
                mapper?.map(vm as PaymentOfferContainerConfig)
            }

            "booking_data" -> {
                mapper?.map(vm as PaymentBookingDataVM)
            }

            "booking_data_new" -> {
                mapper?.map(vm as PaymentBookingNewDataVM)
            }

            "payment_footer_config" -> {
                mapper?.map(vm as PaymentPageFooterItemConfig)
            }

            "net_banking" -> {
                mapper?.map(vm as NetBankingContainerConfig)
            }

            "wizard_info" -> {
                mapper?.map(vm as WizardCardItemConfig)
            }

            "paylater_widget" -> {
                mapper?.map(vm as PayLaterContainerWidgetConfig)
            }

            else -> mapper?.map(vm as PaymentOptionsContainerConfig)
        }
    }

}
