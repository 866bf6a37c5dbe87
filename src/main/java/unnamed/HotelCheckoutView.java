package unnamed;

/**
 * The hotel checkout sheet as its widgets see it: a booking action closes it.
 */
public interface HotelCheckoutView {
    void onBackPressed();
}
