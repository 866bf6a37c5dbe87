package unnamed

import kotlin.Unit

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the callback in a child coroutine.
 *
 * @param callback Callback block.
 */
suspend fun executeJob(callback: () -> Unit) = coroutineScope {
    // Runs the callback in a child of the scope given by coroutineScope, so its failure or
    // cancellation follows that scope.
    launch { callback() }
}
