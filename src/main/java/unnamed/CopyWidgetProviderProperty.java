package unnamed;

/**
 * A widget plugin whose config the search results copy, with the plugin set on the copy.
 */
public interface CopyWidgetProviderProperty<T> extends ConfigurableWidget<T> {
}
