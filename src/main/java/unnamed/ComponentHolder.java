package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Exposes the coroutine context held by the implementer.
 */
public interface ComponentHolder
{

    /**
     * @return The component
     */
    CoroutineContext getComponent();

}
