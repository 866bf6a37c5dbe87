package unnamed;

/**
 * A widget plugin that the page tells of attach, visibility and events, and that says how it shows:
 * its display mode is the interaction state the page reads (1: it has its data and may be shown).
 */
public interface WidgetLifecycleListener extends InteractionPlugin {
    void onWidgetAttached(boolean visible, WidgetConfigCallback callback);

    void onVisibilityChanged(boolean visible, WidgetConfigCallback callback);

    void onEvent(WidgetEvent event);

    int getDisplayMode();

    @Override
    default int getInteractionState() {
        return getDisplayMode();
    }

    void onPause();

    void onDestroy();
}
