package unnamed;

/**
 * Handed along with a payment option choice, so the presenter can get back to the view that made
 * it to try the choice again (the payment failure dialog's retry calls it as resetSelection).
 */
public interface ViewLifecycle {
    default void retry() {
    }

    default void resetSelection() {
        retry();
    }

    default void onInputStarted() {
    }
}
