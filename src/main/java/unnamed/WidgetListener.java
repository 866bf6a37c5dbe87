package unnamed;

/**
 * Receives events, item selection and removal, and progress from widgets.
 */
public interface WidgetListener {
    void onEvent(WidgetEvent widgetEvent);

    void onItemRemoved(WidgetItem widgetItem);

    void onItemSelected(WidgetItem widgetItem);

    void onProgress(String str, int i, int i2);
}
