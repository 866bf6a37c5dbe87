/*
 * Exposes the Kotlin coroutine suspension marker through three static accessors. All three return
 * the same CoroutineSingletons.COROUTINE_SUSPENDED object, so callers can compare results by
 * identity.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineUtils extends ContinuationIntrinsics {

  public static final Object getCoroutineSuspended() {
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }

  // Names the callers use for the method above.
  public static final Object getSuspendedMarker() { return getCoroutineSuspended(); }
  public static final Object getCOROUTINE_SUSPENDED() { return getCoroutineSuspended(); }
}
