package unnamed;

/** Hears which payment offer's terms link was tapped, by its position in the list. */
public interface PaymentOfferListener {
    void onPageSelected(int position);
}
