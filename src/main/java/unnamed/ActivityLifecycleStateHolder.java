package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a subject of ActivityLifecycleState values.
 */
public final class ActivityLifecycleStateHolder extends SubjectWrapper<ActivityLifecycleState> {

    public ActivityLifecycleStateHolder(ActivityLifecycleState activityLifecycleState) {
        super();
        // Rejects a null argument; the value itself is not stored here.
        Intrinsics.checkNotNullParameter(activityLifecycleState, "activityLifecycleState");
    }
}
