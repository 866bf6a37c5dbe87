/*
 * Gson deserializer that picks the concrete PaymentOptionItemConfig subclass from the object's
 * "type" field, matched after lower-casing, and lets the context parse the whole object as that
 * class. A missing or unmatched type produces null instead of an exception, so Gson stores null
 * for that element.
 */
package unnamed;

import com.google.gson.JsonDeserializer;

import com.google.gson.JsonDeserializationContext;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonParseException;
import com.lormevan.consumer.payament.v2.models.AddCardItemConfig;
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.LazyPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingBankItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PayLaterWidgetConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOffersItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;

import java.lang.reflect.Type;

public final class PaymentOptionDeserializer implements JsonDeserializer<PaymentOptionItemConfig> {

    @Override
    public PaymentOptionItemConfig deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // Gson throws IllegalStateException here if the element is not a JSON object, such as an
        // array or a bare string.
        JsonObject jsonObject = json.getAsJsonObject();
        // Null when the object has no "type" field at all, which also leads to a null result.
        JsonElement typeObject = jsonObject.get("type");
        PaymentOptionItemConfig result = null;

        // A "type" that is JSON null, an object or an array gives null, as an unknown type does.
        if (typeObject != null && typeObject.isJsonPrimitive()) {
            // Number and boolean primitives become their text form, so 5 gives "5", which matches
            // no case.
            String type = typeObject.getAsString();
            Intrinsics.checkNotNullExpressionValue(type, "type.asString");
            // Lower-casing makes matching case-insensitive: "Stored_Card" becomes "stored_card"
            // and selects StoredCardItemConfig.
            String lowerCase = type.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            switch (lowerCase) {
                case "payment_method":
                    // Passing the concrete class makes Gson use that class's own adapter, so the
                    // fields are read as the subclass instead of calling back into this
                    // deserializer for the base type.
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, GenericPaymentOptionItemConfig.class);
                    break;
                // Plain and lazy payment methods are separate keys mapped to separate classes.
                case "lazy_payment_method":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, LazyPaymentOptionItemConfig.class);
                    break;
                case "stored_card":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, StoredCardItemConfig.class);
                    break;
                case "paylater_cards":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, PayLaterWidgetConfig.class);
                    break;
                case "wallet":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, WalletsPaymentOptionItemConfig.class);
                    break;
                // The two net banking keys map to different classes: the list key to the option
                // config and the code key to the bank item config.
                case "net_banking_list":
                    result = (PaymentOptionItemConfig) context
                            .deserialize(jsonObject, NetBankingPaymentOptionItemConfig.class);
                    break;
                case "net_banking_code":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, NetBankingBankItemConfig.class);
                    break;
                case "offer":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, PaymentOffersItemConfig.class);
                    break;
                case "new_card":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, AddCardItemConfig.class);
                    break;
                // Matching is exact, so "paytm_upi" never falls into the "upi" case and gets its
                // own class.
                case "upi":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, UpiRazorPayOptionItemConfig.class);
                    break;
                case "paytm_upi":
                    result = (PaymentOptionItemConfig) context.deserialize(jsonObject, PaytmSdkUpiPaymentOptionItemConfig.class);
                    break;
                // Unmatched types leave the result null.
                default:
                    break;
            }
        }
        return result;
    }
}
