package unnamed;

/**
 * The two actions of a search offer card.
 */
public interface OfferViewListener {

    void onPrimaryAction(String value);

    void onSecondaryAction(String value);
}
