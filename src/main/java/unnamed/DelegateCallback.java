package unnamed;

/**
 * Told by a page's child screen when its work starts and ends, and of any message to show.
 */
public interface DelegateCallback {
    void onDelegateStart();

    void onDelegateEnd();

    void onMessage(String message);
}
