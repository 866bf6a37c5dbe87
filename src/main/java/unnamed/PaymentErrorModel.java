package unnamed;

/**
 * A failed payment as the booking screens show it: the message and the booking's invoice number.
 */
public class PaymentErrorModel {
    public String message;
    public String invoiceNumber;
}
