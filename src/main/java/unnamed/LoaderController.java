/*
 * Interface for starting, restarting and destroying loaders by index, each reporting to the given
 * LoaderManager callbacks.
 */
package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

public interface LoaderController<D> {
    void initLoader(int loaderIndex, Bundle bundle, LoaderManager.LoaderCallbacks<D> callback);

    void restartLoader(int loaderIndex, Bundle bundle, LoaderManager.LoaderCallbacks<D> callback);

    void destroyLoader(int loaderIndex);
}
