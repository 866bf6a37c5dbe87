/*
 * Adapts an AndroidX LoaderManager to the LoaderController interface. Each init, restart and
 * destroy call passes straight through, so code written against LoaderController can be given
 * another implementation.
 */
package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

public class LoaderManagerWrapper<D> implements LoaderController<D> {

    public LoaderManager loaderManager;

    public LoaderManagerWrapper(LoaderManager manager) {
        loaderManager = manager;
    }

    @Override
    public void initLoader(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callbacks) {
        loaderManager.initLoader(id, args, callbacks);
    }

    @Override
    public void restartLoader(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callbacks) {
        loaderManager.restartLoader(id, args, callbacks);
    }

    @Override
    public void destroyLoader(int id) {
        loaderManager.destroyLoader(id);
    }

}
