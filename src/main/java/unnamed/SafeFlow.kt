/*
 * Lets subclasses emit through collectSafely while collect wraps the caller's collector in a
 * SafeCollector bound to the current coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class SafeFlow<T> : Flow<T> {
    abstract suspend fun collectSafely(collector: FlowCollector<T>)
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            // Runs whether collectSafely returns or throws, so the wrapper is released on every
            // exit.
            safeCollector.releaseIntercepted()
        }
    }
}
