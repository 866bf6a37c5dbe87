/*
 * Callback for a single retry-click action.
 */
package unnamed;

public interface RetryClickListener {
    void onRetryClick();
}
