/*
 * Gson deserializer that chooses the concrete payment-page item class from the object's
 * widget_type field and delegates parsing of the whole object to the context for that class. The
 * name is matched case-insensitively against seven known types. Any other name falls back to
 * PaymentOptionsContainerConfig, so unknown widgets still parse as a payment options container.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;

import com.google.gson.JsonDeserializer;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonParseException;
import com.lormevan.consumer.payament.v2.models.NetBankingContainerConfig;
import com.lormevan.consumer.payament.v2.models.PayLaterContainerWidgetConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOfferContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageFooterItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.viewmodel.PaymentBookingDataVM;
import com.lormevan.consumer.payament.viewmodel.PaymentBookingNewDataVM;
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig;

import java.lang.reflect.Type;

public final class PaymentItemDeserializer implements JsonDeserializer<PaymentPageItemConfig> {
    @Override
    public PaymentPageItemConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, for
        // example an array entry.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement type = jsonObject.get("widget_type");
        // A missing widget_type, or one that is JSON null, an object or an array, yields null
        // rather than an exception, so callers must handle null entries.
        if (type == null || !type.isJsonPrimitive()) {
            return null;
        }
        // A number or boolean primitive is read as its string form, e.g. 5 becomes "5", which then
        // falls to the default branch.
        String typeName = type.getAsString();
        Intrinsics.checkNotNullExpressionValue(typeName, "type.asString");
        // Lowercasing makes the match case-insensitive, e.g. "Net_Banking" selects
        // NetBankingContainerConfig.
        String lowerCase = typeName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        switch (lowerCase) {
            case "wizard_info":
                // The whole object, widget_type included, is parsed as the chosen class. Each
                // target class must be a PaymentPageItemConfig, or the cast throws
                // ClassCastException.
                return (PaymentPageItemConfig) context.deserialize(jsonObject, WizardCardItemConfig.class);
            case "offers":
                return (PaymentPageItemConfig) context.deserialize(jsonObject, PaymentOfferContainerConfig.class);
            case "booking_data_new":
                return (PaymentPageItemConfig) context.deserialize(jsonObject, PaymentBookingNewDataVM.class);
            case "net_banking":
                return (PaymentPageItemConfig) context.deserialize(jsonObject, NetBankingContainerConfig.class);
            case "payment_footer_config":
                return (PaymentPageItemConfig) context.deserialize(jsonObject, PaymentPageFooterItemConfig.class);
            case "paylater_widget":
                return (PaymentPageItemConfig) context.deserialize(jsonObject, PayLaterContainerWidgetConfig.class);
            case "booking_data":
                return (PaymentPageItemConfig) context.deserialize(jsonObject, PaymentBookingDataVM.class);
            default:
                break;
        }
        // Names not listed above, e.g. "card", are parsed as a PaymentOptionsContainerConfig.
        return (PaymentPageItemConfig) context.deserialize(jsonObject, PaymentOptionsContainerConfig.class);
    }
}
