/*
 * Extension functions that start work from a CoroutineScope. Two wrap a callback in a fresh
 * SupervisorJob plus a supervisorScope. The other two launch a receiver block on a dispatcher read
 * from AppDispatchers.
 */
package unnamed

import kotlin.Unit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The outer job is a new SupervisorJob rather than the caller's scope, and function runs in a child
 * launch inside a supervisorScope.
 */
fun CoroutineScope.executeJob(function: () -> Unit) {
    // Because a Job is passed in the context, the new coroutine does not use the receiver scope's
    // Job as its parent, so cancelling that scope does not cancel it.
    launch(SupervisorJob()) {
        supervisorScope {
            launch {
                function.invoke()
            }
        }
    }
}

/**
 * Same structure as executeJob, but function may call suspending code directly.
 */
fun CoroutineScope.executeSuspendableJob(function: suspend () -> Unit) {
    launch(SupervisorJob()) {
        supervisorScope { launch { function() } }
    }
}

fun CoroutineScope.ioComputeBlock(
    coroutinesDispatcherProvider: AppDispatchers,
    exceptionHandler: CoroutineExceptionHandler?,
    block: suspend CoroutineScope.() -> Unit
) {
    // With a null exceptionHandler only the IO dispatcher is used; otherwise the handler is added
    // to the same launch context.
    launch(
        exceptionHandler?.let { coroutinesDispatcherProvider.ioDispatcher + it } ?: coroutinesDispatcherProvider.ioDispatcher
    ) { block.invoke(this) }
}

fun CoroutineScope.mainBlock(coroutinesDispatcherProvider: AppDispatchers, block: suspend CoroutineScope.() -> Unit) {
    // block runs on the main dispatcher with the new coroutine as its receiver.
    launch(coroutinesDispatcherProvider.mainDispatcher) {
        block.invoke(this)
    }
}
