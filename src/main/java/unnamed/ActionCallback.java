/*
 * Callback contract for loading state, messages, running-progress counts and dismissal.
 */
package unnamed;

public interface ActionCallback {

    void setLoading(boolean loading);

    void showMessage(String message);

    void onProgress(int running);

    void onDismiss();

}
