package unnamed;

/** Deep link parameters that open the payment of a booking. */
public final class PaymentDeepLinkParams extends DeepLinkParams {
    private final String bookingId;

    public PaymentDeepLinkParams(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingId() {
        return bookingId;
    }

    @Override
    public int getType() {
        return 10001;
    }
}
