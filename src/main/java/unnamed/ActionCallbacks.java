/*
 * Callbacks for showing a message, toggling a loading state and reporting dismissal.
 */
package unnamed;

public interface ActionCallbacks {
    void showMessage(String msg);

    void setLoading(boolean set);

    void onDismissed();
}
