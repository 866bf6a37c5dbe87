package unnamed;

/**
 * Told when the sold-out dialog is dismissed.
 */
public interface SoldOutCallback {

    void onDismissed();
}
