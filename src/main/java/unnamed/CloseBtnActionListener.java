package unnamed;

/**
 * Told when the close button of the calendar is tapped.
 */
public interface CloseBtnActionListener {
    void onClose();
}
