package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);
        void onLoadFinished(Loader<D> loader, D data);
        void onLoaderReset(Loader<D> loader);
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract void markStale();
    public abstract <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callback);
    public abstract <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callback);
    public abstract void destroyLoader(int id);

    /**
     * The owner must be both a LifecycleOwner and a StoreOwner; its view model store is read here
     * and handed to the LoaderManagerImpl with it.
     */
    public static <T extends LifecycleOwner & StoreOwner> LoaderManager create(T owner) {
        return new LoaderManagerImpl(owner, ((StoreOwner) owner).getViewModelStore());
    }
}
