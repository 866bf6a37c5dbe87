package unnamed;

/**
 * The option row or presenter that a payment option or bank click comes from; the payment page hands it back
 * with the click.
 */
public interface PaymentOptionTarget {
}
