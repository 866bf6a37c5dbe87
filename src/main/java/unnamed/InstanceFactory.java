/*
 * Zero-argument Kotlin function object whose invoke builds a fresh UserProfileTracker. The shared
 * INSTANCE is the initializer for the tracker's lazy holder.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory extends Lambda<UserProfileTracker> implements Function0<UserProfileTracker> {
    public static final InstanceFactory INSTANCE;

    static {
        INSTANCE = new InstanceFactory();
    }

    public InstanceFactory() {
        // The 0 is the function's arity.
        super(0);
    }

    @Override
    public final UserProfileTracker invoke() {
        return new UserProfileTracker(null);
    }
}
