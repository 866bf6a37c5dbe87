/*
 * Lets a CoroutineScope implementation start coroutines whose body runs only while its lifecycle
 * is at least STARTED.
 */
package unnamed

import kotlin.Unit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Provides a utility function [launchWhenStarted].
 */
abstract class LifecycleScopeLauncher : CoroutineScope {
    abstract val lifecycle: Lifecycle
    /**
     * The outer launch runs in this scope; whenStarted suspends the block whenever the lifecycle
     * drops below STARTED.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenStarted(block)
    }
}
