package unnamed;

/**
 * Told when the close button of a booking-confirmation step's header is clicked.
 */
public interface FragmentHeaderListener {
    void onCloseClicked();
}
