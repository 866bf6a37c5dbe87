/*
 * Callback that receives an error message together with the EventObserver it concerns.
 */
package unnamed;

public interface ErrorCallback2 {
    void onError(EventObserver observer, String message);
}
