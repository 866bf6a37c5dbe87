/*
 * Coroutine context element that saves a state value from a context and later restores a state
 * into a context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface StateHolder<S> extends CoroutineContext.Element {
    S saveState(CoroutineContext context);

    void restoreState(CoroutineContext context, S state);

}
