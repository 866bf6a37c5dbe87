/*
 * Callbacks for completion, dismissal, refresh, retry and errors of a load.
 */
package unnamed;

public interface LoadCallback {
    void onComplete();
    void onDismiss();
    void onRefresh();
    void onRetry();
    void onError(Exception exception);
}
