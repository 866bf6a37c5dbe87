package unnamed;

import com.google.gson.JsonObject;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentsMetadata;

/**
 * Makes the processor that carries out a payment by the chosen mode and gateway routing.
 */
public interface PaymentProcessorFactory {

    PaymentProcessor createPaymentProcessor(String paymentMode, GatewayListener callback, JsonObject params,
                                            PaymentsMetadata paymentsMetadata, Order order, int gatewayRouting,
                                            PayLaterPaymentInfo payLaterPaymentInfo, String paidPaymentType);
}
