/*
 * Runs a suspend block on the main dispatcher through a PausingDispatcher whose queue a
 * LifecycleController ties to the lifecycle and a minimum state; whenStarted fixes that state at
 * STARTED. A parent Job is required, else checkNotNull throws.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> Lifecycle.whenStarted(
    block: suspend CoroutineScope.() -> T
): T {
    return whenStateAtLeast(Lifecycle.State.STARTED, block)
}

suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
) = withContext(Dispatchers.Main.immediate) {
    val job = checkNotNull(coroutineContext[Job]) {
        "when[State] methods should have a parent job"
    }

    val dispatcher = PausingDispatcher()
    val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue, job)
    try {
        withContext(dispatcher, block)
    } finally {
        // Runs even when the block throws or is cancelled.
        controller.finish()
    }
}
