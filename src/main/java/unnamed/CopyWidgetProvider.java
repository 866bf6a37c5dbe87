package unnamed;

/**
 * A widget plugin that both hands out copies of its config and follows the list it sits in.
 */
public interface CopyWidgetProvider<T> extends ConfigurableWidget<T>, ConfigHost {
}
