/*
 * Gson serializer for payment option items. It casts each item to the concrete config class chosen
 * by its type tag and lets the context serialize that object. The original tag, with its casing
 * unchanged, is then written back as a "type" property on the resulting JSON object. Unknown tags
 * produce null. A null context also produces null, because every branch calls the context through
 * a safe call.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import com.lormevan.consumer.payament.v2.models.AddCardItemConfig
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.LazyPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.NetBankingBankItemConfig
import com.lormevan.consumer.payament.v2.models.NetBankingPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PayLaterWidgetConfig
import com.lormevan.consumer.payament.v2.models.PaymentOffersItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig

import java.lang.reflect.Type

/***
 * Serializer for PaymentOptionItemConfig
 */
class PaymentOptionItemSerializer : JsonSerializer<PaymentOptionItemConfig> {
    /**
     * For example, an item tagged "UPI" is cast to UpiRazorPayOptionItemConfig and its JSON gains
     * "type":"UPI". If the result is not a JsonObject, no property is added.
     */
    override fun serialize(
        vm: PaymentOptionItemConfig?,
        type: Type?,
        mapper: JsonSerializationContext?
    ): JsonElement? {
       // The tag is lowercased before matching, so "UPI" and "upi" select the same branch; a null
       // vm or null tag returns null. The options hold their type in no field, so it is added for
       // PaymentOptionDeserializer, which picks the class by it.
       return when(vm?.type?.toLowerCase()) {
            "offer" -> {
                // Each cast throws ClassCastException when the item's tag names a class it is not
                // an instance of.
                mapper?.serialize(vm as PaymentOffersItemConfig)
            }

            "new_card" -> {
                (mapper?.serialize(vm as AddCardItemConfig))
            }

            "stored_card" -> {
                mapper?.serialize(vm as StoredCardItemConfig)
            }

            "net_banking_code" -> {
                mapper?.serialize(vm as NetBankingBankItemConfig)
            }

            "paytm_upi" -> {
                mapper?.serialize(vm as PaytmSdkUpiPaymentOptionItemConfig)
            }

            "net_banking_list" -> {
                mapper?.serialize(vm as NetBankingPaymentOptionItemConfig)
            }

            "wallet" -> {
                mapper?.serialize(vm as WalletsPaymentOptionItemConfig)
            }

            "upi" -> {
                mapper?.serialize(vm as UpiRazorPayOptionItemConfig)
            }

            "payment_method" -> {
                mapper?.serialize(vm as GenericPaymentOptionItemConfig)
            }

            "paylater_cards" -> {
                mapper?.serialize(vm as PayLaterWidgetConfig)
            }
            "lazy_payment_method" -> {
                // Tags must match one of these eleven lowercase strings exactly after lowercasing.
                // Anything else reaches the null branch, and no type property is added.
                mapper?.serialize(vm as LazyPaymentOptionItemConfig)
            }
            else -> null
        }?.also { (it as? JsonObject)?.addProperty("type", vm?.type) }
    }

}
