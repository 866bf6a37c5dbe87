package unnamed

import com.google.gson.JsonElement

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
class PaymentOptionItemSerializer : ObjectSerializer<PaymentOptionItemConfig> {
    override fun serialize(
        vm: PaymentOptionItemConfig?,
        type: Type?,
        mapper: OffersWidgetMapper?
    ): JsonElement? {
       // The tag is lowercased before matching, so "UPI" and "upi" select the same branch; a null
       // vm or null tag returns null.
       return when(vm?.type?.toLowerCase()) {
            "offer" -> {
                mapper?.map(vm as PaymentOffersItemConfig)
            }

            "new_card" -> {
                (mapper?.map(vm as AddCardItemConfig))
            }

            "stored_card" -> {
                mapper?.map(vm as StoredCardItemConfig)
            }

            "net_banking_code" -> {
                mapper?.map(vm as NetBankingBankItemConfig)
            }

            "paytm_upi" -> {
                mapper?.map(vm as PaytmSdkUpiPaymentOptionItemConfig)
            }

            "net_banking_list" -> {
                mapper?.map(vm as NetBankingPaymentOptionItemConfig)
            }

            "wallet" -> {
                mapper?.map(vm as WalletsPaymentOptionItemConfig)
            }

            "upi" -> {
                mapper?.map(vm as UpiRazorPayOptionItemConfig)
            }

            "payment_method" -> {
                mapper?.map(vm as GenericPaymentOptionItemConfig)
            }

            "paylater_cards" -> {
                mapper?.map(vm as PayLaterWidgetConfig)
            }
            "lazy_payment_method" -> {
                mapper?.map(vm as LazyPaymentOptionItemConfig)
            }
            else -> null
        }
    }

}
