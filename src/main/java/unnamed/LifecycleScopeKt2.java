package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;

public final class LifecycleScopeKt2 {
    /**
     * Throws on a null host or a null lifecycle before building the scope.
     */
    public static final LifecycleScopeLauncher lifecycleScopeOf(LifecycleHost lifecycleHost) {
        Intrinsics.checkParameterIsNotNull(lifecycleHost, "$this$lifecycleScope");
        Lifecycle lifecycle = lifecycleHost.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
        return LifecycleScopeKt.lifecycleScope(lifecycle);
    }
}
