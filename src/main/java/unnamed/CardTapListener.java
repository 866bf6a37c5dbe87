package unnamed;

/**
 * Told when a booking card is tapped.
 */
public interface CardTapListener {
    void onCardTapped();
}
