package unnamed;

/**
 * A widget plugin that turns a config into the copy its view gets.
 */
public interface ConfigTransformer<T> extends ConfigurableWidget<T> {

    T transform(T config);

    @Override
    default T copyWithPlugin(T config) {
        return transform(config);
    }
}
