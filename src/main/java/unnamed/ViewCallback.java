/*
 * Callbacks for page changes, progress, messages, retry and dismiss events.
 */
package unnamed;

public interface ViewCallback {

    void onPageChanged(int index);

    void onProgressChanged(int progress);

    void onMessage(String msg);

    void onRetry();

    void onDismiss();
}
