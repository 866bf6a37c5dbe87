/*
 * Receives start, stop, result, state-change and failure notifications.
 */
package unnamed;

public interface LifecycleCallback {
    void onStarted();
    void onStopped();
    void onResultReceived(ResultData o);
    void onStateChanged(NamedValue c);
    void onFailed(FailureInfo e);
}
