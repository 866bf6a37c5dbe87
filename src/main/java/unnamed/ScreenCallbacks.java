/*
 * Callbacks a screen implements to show or hide a loading state or to offer a retry.
 */
package unnamed;

public interface ScreenCallbacks {
    void showLoading();

    void hideLoading();

    void showRetry();
}
