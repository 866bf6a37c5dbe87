/*
 * Static access to the kotlinx.coroutines dispatchers. The default, main and IO dispatchers are
 * read once when the class loads and are returned by their getters. getDefaultScope and getMain
 * instead call Dispatchers.getMain() each time and return it typed as MainCoroutineDispatcher.
 * getDefault and getDefaultDispatcher return the same instance.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    /**
     * Despite the name, this returns the main dispatcher, not a scope.
     */
    public static final MainCoroutineDispatcher getDefaultScope() {
        return Dispatchers.getMain();
    }

    public static final CoroutineDispatcher getDefault() {
        return defaultDispatcher;
    }

    public static final CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public static final MainCoroutineDispatcher getMain() {
        return getDefaultScope();
    }

    public static final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
