package unnamed;

/** A widget plugin that loads its own data when shown and reports it through the page's config callback. */
public interface WidgetCallbacks {
    void onVisibilityChanged(boolean isVisible, WidgetConfigCallback callback);

    void loadData(boolean force, WidgetConfigCallback callback);

    void onPause();

    void onDestroy();
}
