package unnamed;

/**
 * Told when the user confirms a booking card's cancel dialog (PartialPaymentPresenter.showCancelDialog).
 */
public interface CardTapListener {
    void onCardTapped();
}
