package unnamed;

/** A widget plugin that takes the page's event bus, to send the widget's events through. */
public interface WidgetListenerHolder {
    void setWidgetListener(EventBus3 listener);
}
