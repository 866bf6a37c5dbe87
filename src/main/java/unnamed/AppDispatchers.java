package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatchers the app's coroutines run on: the main thread and IO work.
 */
public interface AppDispatchers {

    CoroutineDispatcher getMainDispatcher();

    CoroutineDispatcher getIoDispatcher();
}
