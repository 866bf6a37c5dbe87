/*
 * Callbacks a widget uses to report a coloured-text event, the removal or selection of an item,
 * and progress given as a title, a duration and a progress value.
 */
package unnamed;

public interface WidgetListener {
    void onEvent(ColoredText coloredText);

    void onItemRemoved(WidgetModel widgetModel);

    void onItemSelected(WidgetModel widgetModel);

    void onProgress(String title, int duration, int progress);
}
