package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Loaded and refreshed data use separate callbacks. A failure passes the LifecycleOwner instead of
 * data.
 */
public interface DataLoadCallback<T> {
    void onFailure(LifecycleOwner host);

    void onLoaded(T data);

    void onRefreshed(T data);
}
