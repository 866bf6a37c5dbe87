package unnamed;

/**
 * Handed along with a payment option choice, so the presenter can get back to the view that made
 * it: to try the choice again, or to clear the selection when the payment could not start.
 */
public interface ViewLifecycle {
    default void retry() {
    }

    default void resetSelection() {
    }

    default void onInputStarted() {
    }
}
