package unnamed;

/**
 * Generic interface for disposing off resources
 */
public interface Disposable {
    /**
     * Releases whatever the implementation holds; isDisposed reports the result.
     */
    void dispose();

    /**
     * Check if the current resource is disposed
     * @return true if it is disposed.
     */
    boolean isDisposed();
}
