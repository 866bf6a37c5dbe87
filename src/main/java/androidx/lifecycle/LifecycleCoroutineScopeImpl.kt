/*
 * Ties a coroutine scope to a Lifecycle: init cancels the context at once if the lifecycle is
 * already destroyed, register() adds the scope as an observer on the main dispatcher, and each
 * later event checks for the destroyed state, removes the observer and cancels the context.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Implementation for [LifecycleCoroutineScope], lifecycle-aware [CoroutineScope].
 *
 * This is an internal class and not supposed to be used externally.
 *
 * The Job held by this scope is automatically cancelled when its lifecycle is destroyed.
 */
internal class LifecycleCoroutineScopeImpl(
  override val lifecycle: Lifecycle,
  override val coroutineContext: CoroutineContext
) : LifecycleCoroutineScope(), LifecycleEventObserver {

  init {
    // make a best effort check before we return the scope.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
      coroutineContext.cancel()
    }
  }

  fun register() {
    // Runs right away when already on the main thread, where Lifecycle observers have to be added.
    launch(Dispatchers.Main.immediate) {
      if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        lifecycle.addObserver(this@LifecycleCoroutineScopeImpl)
      } else {
        coroutineContext.cancel()
      }
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
      lifecycle.removeObserver(this)
      coroutineContext.cancel()
    }
  }
}
