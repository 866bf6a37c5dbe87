package unnamed;

/**
 * Extra details of a finished payment that the payment screen hands on with its success.
 */
public class PaymentExtras {
}
