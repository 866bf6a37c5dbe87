package unnamed;

/** A UPI payment to start: the UPI mode (app or collect flow) the user picked. */
public class UpiPaymentRequest {
    public String mode;
}
