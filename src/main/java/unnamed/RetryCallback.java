/*
 * Callback pair for retrying or cancelling an operation.
 */
package unnamed;

public interface RetryCallback {
    void onRetry();
    void onCancel();
}
