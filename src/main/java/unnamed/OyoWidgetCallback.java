package unnamed;

/**
 * Receives the config of a server-driven widget. Widget views of the several generations name the
 * bind step differently; each overrides the pair it uses, and the update step falls back to a full bind.
 */
public interface OyoWidgetCallback<T> {

    default void onConfigReady(T config) {
    }

    default void onConfigUpdated(T config, Object payload) {
        onConfigReady(config);
    }

    default void bindData(T config) {
    }

    default void bindData(T config, Object payload) {
        bindData(config);
    }

    default void bind(T config) {
    }

    default void bind(T config, Object payload) {
        bind(config);
    }

    default void bindConfig(T config) {
    }

    default void bindConfigWithExtra(T config, Object extra) {
        bindConfig(config);
    }
}
