package unnamed;

/**
 * Told when a rewards offer's terms are opened and when the offers are scrolled.
 */
public interface RewardsOffersListener {
    void onViewTermsClick(int position);

    void onOffersScrolled();
}
