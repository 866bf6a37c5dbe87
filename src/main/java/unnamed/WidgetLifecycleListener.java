package unnamed;

/** A widget plugin that the page tells of attach, visibility and events, and that says how it shows. */
public interface WidgetLifecycleListener {
    void onWidgetAttached(boolean visible, WidgetConfigCallback callback);

    void onVisibilityChanged(boolean visible, WidgetConfigCallback callback);

    void onEvent(WidgetEvent event);

    int getDisplayMode();

    void onPause();

    void onDestroy();
}
