package unnamed;

/**
 * A widget plugin that makes the copy of a config its view gets.
 */
public interface CopyProvider<T> extends ConfigurableWidget<T> {

    @Override
    T createCopy(T config);
}
