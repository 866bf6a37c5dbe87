package unnamed;

/**
 * A widget plugin that hands the view a copy of its config with the plugin's listener set on it.
 * Plugins name this step in many ways; each name leads on to the next, so the one a plugin
 * overrides is the one that runs. A plugin that overrides none hands the config on as it is.
 */
public interface ConfigurableWidget<T> {

    default T copyWithPlugin(T config) {
        return copyConfig(config);
    }

    default T copyConfig(T config) {
        return transformConfig(config);
    }

    default T transformConfig(T config) {
        return prepareConfig(config);
    }

    default T prepareConfig(T config) {
        return attachPlugin(config);
    }

    default T attachPlugin(T config) {
        return applyConfig(config);
    }

    default T applyConfig(T config) {
        return applyWidgetEvents(config);
    }

    default T applyWidgetEvents(T config) {
        return withPlugin(config);
    }

    default T withPlugin(T config) {
        return configure(config);
    }

    default T configure(T config) {
        return copy(config);
    }

    default T copy(T config) {
        return createCopy(config);
    }

    default T createCopy(T config) {
        return cloneWithPlugin(config);
    }

    default T cloneWithPlugin(T config) {
        return decorate(config);
    }

    default T decorate(T config) {
        return decorateConfig(config);
    }

    default T decorateConfig(T config) {
        return copyWidgetConfig(config);
    }

    default T copyWidgetConfig(T config) {
        return createViewConfigCopy(config);
    }

    default T createViewConfigCopy(T config) {
        return config;
    }
}
