package unnamed;

/**
 * Loaded and refreshed data use separate callbacks. A failure passes the LifecycleHost instead of
 * data.
 */
public interface DataLoadCallback<T> {
    void onFailure(LifecycleHost host);

    void onLoaded(T data);

    void onRefreshed(T data);
}
