/*
 * Payment flow used when the server response carries orderData. Each orderData value that names a
 * key of paymentInfo is replaced by that key's value. The entries are then flattened to strings
 * and sent through processDortaRixOrder, with this handler as the listener. Responses without
 * orderData fall back to the superclass. Callbacks return early once the view is detached.
 * Otherwise the order response hides the loader, error type 7 shows a payment error dialog, and
 * other error types go to the superclass.
 */
package unnamed;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.DortaRixOrderResponse;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PaymentsMetadata;

import in.dortarix.godel.core.PaymentDetails;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Payment flow that fills server order data with local payment fields and submits it to DortaRix.
 */
public class DortaRixPaymentHandler extends PaymentProcessor implements PaymentInteractor.DortaRixListener {

    public final JsonObject paymentInfo;
    public PaymentsMetadata paymentsMetadata;

    public DortaRixPaymentHandler(PaymentInteractor paymentApi, PaymentNavigator paymentView, Order order,
                                String lobType, JsonObject paymentInfo, PaymentsMetadata paymentsMetadata,
                                GatewayListener gatewayListener, int bookingType,
                                String sourceTag) {
        super(paymentApi, paymentView, order, lobType, null, gatewayListener, null, bookingType, sourceTag);
        // The source tag is then set to the fixed value "DortaRix".
        setSourceTag("DortaRix");
        this.paymentInfo = paymentInfo;
        this.paymentsMetadata = paymentsMetadata;
    }

    @Override
    public void handlePaymentResponse(PaymentResponseModel responseModel) {
        JsonObject orderData = responseModel.orderData;
        if (orderData != null) {
            replaceValuesFrom(orderData, paymentInfo);
            submitPayment(responseModel);
        } else {
            super.handlePaymentResponse(responseModel);
        }
    }

    @Override
    public boolean isPaymentSyncDisabled() {
        // Only the presence of a stored_card key matters; its value is not read.
        return paymentInfo.has("stored_card");
    }

    public final void submitPayment(PaymentResponseModel responseModel) {
        // LinkedHashMap keeps the submitted fields in orderData's iteration order.
        HashMap<String, String> dataMap = new LinkedHashMap<>();

        if (!isViewDetached()) {
            paymentView.showLoader();
        }
        // Null entries are skipped; every other value is sent as a string.
        for (Map.Entry<String, JsonElement> entry : responseModel.orderData.entrySet()) {
            JsonElement jsonElement = entry.getValue();
            if (!jsonElement.isJsonNull()) {
                // getAsString expects primitive values; each one is sent in its string form.
                dataMap.put(entry.getKey(), jsonElement.getAsString());
            }
        }

        paymentApi.processDortaRixOrder(responseModel, dataMap, this);
    }

    @Override
    public void onError(int type, VolleyError error) {
        if (isViewDetached()) {
            return;
        }
        switch (type) {
            // Type 7 is handled here by hiding the loader and showing the dialog; every other type
            // keeps the superclass behaviour.
            case 7:
                paymentView.hideLoader();
                paymentView.showPaymentErrorDialog();
                break;

            default:
                super.onError(type, error);
                break;
        }
    }

    /**
     * Mutates properties in place: each value is read as a key into restObject and replaced when
     * that key exists. For example, properties {"amount":"amt"} with restObject {"amt":"100"}
     * becomes {"amount":"100"}. Entries whose key is missing keep their original value.
     */
    public final void replaceValuesFrom(JsonObject properties, JsonObject restObject) {
        for (Map.Entry<String, JsonElement> stringJsonElementEntry : properties.entrySet()) {
            String propertyValue = stringJsonElementEntry.getValue().getAsString();
            if (restObject.has(propertyValue)) {
                stringJsonElementEntry.setValue(restObject.get(propertyValue));
            }
        }
    }

    @Override
    public void onDortaRixResponse(DortaRixOrderResponse dortaRixOrderResponse, PaymentResponseModel responseModel) {
        if (isViewDetached()) {
            return;
        }

        PaymentDetails paymentDetails = dortaRixOrderResponse.payment;
        // The loader shown by submitPayment is hidden once the order response arrives.
        paymentView.hideLoader();
    }

    @Override
    public PaymentsMetadata getPaymentsMetadata() {
        return paymentsMetadata;
    }
}
