package unnamed;

/**
 * A widget that loads its own data: loaded when it is attached, and again when it is refreshed;
 * the callback hears the result.
 */
public interface LoadableWidget {

    void attach(boolean attach, WidgetConfigCallback callback);

    void onRefresh(boolean refreshRequired, WidgetConfigCallback callback);
}
