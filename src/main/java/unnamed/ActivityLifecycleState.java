package unnamed;

/**
 * Lifecycle state of an activity.
 */
public abstract class ActivityLifecycleState {

    public static final class Resumed extends ActivityLifecycleState {
        public static final Resumed INSTANCE = new Resumed();
    }
}
