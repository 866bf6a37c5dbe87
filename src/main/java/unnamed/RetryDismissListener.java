/*
 * A listener with one callback for dismiss and one for retry.
 */
package unnamed;

public interface RetryDismissListener {
    void onDismiss();

    void onRetry();
}
