package unnamed;

/**
 * Told how a booking hold ends: the guest goes on with the booking, or cancels it.
 */
public interface BookingHoldingListener {
    void onContinue();

    void onCancel();
}
