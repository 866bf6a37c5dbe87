package unnamed;

/**
 * Callbacks for a load: one for an error message, one for loading-state changes.
 */
public interface StatusListener2 {
    void onError(String errorMessage);

    void onLoadingChanged(boolean loading);
}
