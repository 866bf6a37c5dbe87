/*
 * Lazily creates one LifecycleCoroutineScopeImpl per lifecycle and caches it in the lifecycle's
 * mInternalScopeRef.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class LifecycleScopeKt {

    // Returns the scope stored in the lifecycle, creating and registering it only once
    public static final dp3 lifecycleScope(Lifecycle lifecycleOwner) {
        LifecycleCoroutineScopeImpl scope;
        do {
            scope = (LifecycleCoroutineScopeImpl) lifecycleOwner.mInternalScopeRef.get();
            if (scope != null) {
                return scope;
            }
            // If another thread stores a scope first, the compareAndSet fails, this candidate is
            // dropped, and the loop then returns the stored scope.
            scope = new LifecycleCoroutineScopeImpl(lifecycleOwner,
                    g17.b(null, 1, null).plus(p81.c().f0()));
        } while (!lifecycleOwner.mInternalScopeRef.compareAndSet(null, scope));
        // Only the thread whose compareAndSet succeeded reaches e(), so it runs once per stored
        // scope.
        scope.e();
        return scope;
    }
}
