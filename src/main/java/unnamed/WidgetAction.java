package unnamed;

/**
 * What a widgets holder is asked to show; its presenter turns it into widgets.
 */
public interface WidgetAction {
}
