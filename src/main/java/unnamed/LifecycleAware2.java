/*
 * Interface whose default setEventBus just forwards to bindConfig, so implementers supply only
 * bindConfig.
 */
package unnamed;

public interface LifecycleAware2 {
    void bindConfig(EventBus3 eventBus);

    default void setEventBus(EventBus3 eventBus) {
        bindConfig(eventBus);
    }
}
