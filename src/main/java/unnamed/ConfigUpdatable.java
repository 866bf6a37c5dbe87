package unnamed;

/**
 * A widget plugin that takes a newer config of the same widget in place, instead of being
 * replaced. Plugins name this step in several ways; each name leads on to the next, so the one a
 * plugin overrides is the one that runs.
 */
public interface ConfigUpdatable<T> {

    default void update(T config) {
        updateConfig(config);
    }

    default void updateConfig(T config) {
        onConfigUpdated(config);
    }

    default void onConfigUpdated(T config) {
        onConfigUpdate(config);
    }

    default void onConfigUpdate(T config) {
        onConfigChanged(config);
    }

    default void onConfigChanged(T config) {
    }
}
