package unnamed;

/**
 * The component that outlives an activity's recreation: it builds the activity components and keeps
 * the retained callbacks.
 */
public interface ComponentInstance {
    ActivityBuilder activityComponentBuilder();

    Callbacks getCallbacks();
}
