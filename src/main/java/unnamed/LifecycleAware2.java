package unnamed;

/**
 * Implementers get the event bus to use through bindConfig.
 */
public interface LifecycleAware2 {
    void bindConfig(EventBus3 eventBus);
}
