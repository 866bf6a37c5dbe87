package unnamed

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The outer job comes from JobFactory rather than the caller's scope, and function runs in a child
 * launch inside childScope.
 */
fun CoroutineScope.executeJob(function: () -> Unit) {
    launch(JobFactory.create()) {
        childScope {
            launch {
                function.invoke()
            }
        }
    }
}

/**
 * Same structure as executeJob, but function may suspend.
 */
fun CoroutineScope.executeSuspendableJob(function: suspend () -> Unit) {
    launch(JobFactory.create()) {
        childScope { launch { function() } }
    }
}

fun CoroutineScope.ioComputeBlock(
    coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
    exceptionHandler: gr?,
    block: suspend CoroutineScope.() -> Unit
) {
    // When exceptionHandler is null the coroutine runs on the IO dispatcher alone, so failures go
    // to the scope's own handling.
    launch(
        exceptionHandler?.let { coroutinesDispatcherProvider.ioDispatcher() + it } ?: coroutinesDispatcherProvider.ioDispatcher()
    ) { block.invoke(this) }
}

fun CoroutineScope.mainBlock(coroutinesDispatcherProvider: CoroutinesDispatcherProvider, block: suspend CoroutineScope.() -> Unit) {
    launch(coroutinesDispatcherProvider.mainDispatcher()) {
        block.invoke(this)
    }
}
