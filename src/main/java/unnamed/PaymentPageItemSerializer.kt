/*
 * Gson serializer for the items on the payment page. It casts each item to the container or
 * view-model class that its type tag names and delegates to the context. Tags are matched exactly
 * and case-sensitively. Unlike the option serializer, it adds no type property to the output.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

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
class PaymentPageItemSerializer : JsonSerializer<PaymentPageItemConfig> {
    override fun serialize(
        vm: PaymentPageItemConfig?,
        type: Type?,
        mapper: JsonSerializationContext?
    ): JsonElement? {
        // Any tag not listed, including a null tag, falls to the else branch, which treats the
        // item as a PaymentOptionsContainerConfig. For example, "OFFERS" in capitals goes there
        // rather than to the offers branch.
        return when (vm?.type) {
            "offers" -> {
                // A cast throws ClassCastException when the tag and the item's actual class
                // disagree.
                mapper?.serialize(vm as PaymentOfferContainerConfig)
            }

            "booking_data" -> {
                mapper?.serialize(vm as PaymentBookingDataVM)
            }

            "booking_data_new" -> {
                mapper?.serialize(vm as PaymentBookingNewDataVM)
            }

            "payment_footer_config" -> {
                mapper?.serialize(vm as PaymentPageFooterItemConfig)
            }

            "net_banking" -> {
                mapper?.serialize(vm as NetBankingContainerConfig)
            }

            "wizard_info" -> {
                mapper?.serialize(vm as WizardCardItemConfig)
            }

            "paylater_widget" -> {
                mapper?.serialize(vm as PayLaterContainerWidgetConfig)
            }

            else -> mapper?.serialize(vm as PaymentOptionsContainerConfig)
        }
    }

}
