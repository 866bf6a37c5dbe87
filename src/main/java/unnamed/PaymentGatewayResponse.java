package unnamed;

/**
 * What a payment gateway's own flow hands back when it ends; the payment page posts it with the
 * gateway callback as JSON.
 */
public class PaymentGatewayResponse {
}
