package unnamed;

import android.os.Bundle;

/**
 * Forwards loader calls to the wrapped manager, so callers depend on LoaderController instead of
 * the manager itself.
 */
public class LoaderManagerWrapper<D> implements LoaderController<D> {

    public yr3 loaderManager;

    public LoaderManagerWrapper(yr3 manager) {
        loaderManager = manager;
    }

    @Override
    public void initLoader(int id, Bundle args, yr3.a<D> callbacks) {
        // initLoader goes to d, restartLoader to f and destroyLoader to a.
        loaderManager.d(id, args, callbacks);
    }

    @Override
    public void restartLoader(int id, Bundle args, yr3.a<D> callbacks) {
        loaderManager.f(id, args, callbacks);
    }

    @Override
    public void destroyLoader(int id) {
        loaderManager.a(id);
    }

}
