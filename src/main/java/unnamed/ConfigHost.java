package unnamed;

/**
 * A widget plugin that follows the list it sits in: the host tells it when it becomes active or
 * visible (with the callback that takes its config changes), hands it the mapper from widget id
 * to position, and passes on pause and destroy. Plugins name these steps in many ways; each name
 * leads on to the next, so the step a plugin overrides is the one that runs.
 */
public interface ConfigHost {

    default void onPause() {
    }

    default void onDestroy() {
    }

    default void setIndexProvider(IntMapper positionProvider) {
        setPositionProvider(positionProvider);
    }

    default void setPositionProvider(IntMapper positionProvider) {
        setPositionResolver(positionProvider);
    }

    default void setPositionResolver(IntMapper positionProvider) {
        setIntMapper(positionProvider);
    }

    default void setIntMapper(IntMapper positionProvider) {
        attachPlugin(positionProvider);
    }

    default void attachPlugin(IntMapper positionProvider) {
        setMapper(positionProvider);
    }

    default void setMapper(IntMapper positionProvider) {
        setPluginHost(positionProvider);
    }

    default void setPluginHost(IntMapper positionProvider) {
        setParentAdapter(positionProvider);
    }

    default void setParentAdapter(IntMapper positionProvider) {
        setPositionMapper(positionProvider);
    }

    default void setPositionMapper(IntMapper positionProvider) {
        setCallback(positionProvider);
    }

    default void setCallback(IntMapper positionProvider) {
        setErrorMapper(positionProvider);
    }

    default void setErrorMapper(IntMapper positionProvider) {
        onEventReceived(positionProvider);
    }
    default void onEventReceived(IntMapper positionProvider) {
        onEvent(positionProvider);
    }
    default void onEvent(IntMapper positionProvider) {
        onStateChanged(positionProvider);
    }
    default void onStateChanged(IntMapper positionProvider) {
        onAction(positionProvider);
    }
    default void onAction(IntMapper positionProvider) {
        setStaggeredGridSpecProvider(positionProvider);
    }
    default void setStaggeredGridSpecProvider(IntMapper positionProvider) {
        onPayload(positionProvider);
    }
    default void onPayload(IntMapper positionProvider) {
        handleEvent(positionProvider);
    }
    default void handleEvent(IntMapper positionProvider) {
    }

    default void onActiveStateChanged(boolean active, WidgetConfigCallback callback) {
        setCallback(active, callback);
    }

    default void setCallback(boolean active, WidgetConfigCallback callback) {
        onWidgetAttached(active, callback);
    }

    default void onWidgetAttached(boolean active, WidgetConfigCallback callback) {
        onLoadRequested(active, callback);
    }

    default void onLoadRequested(boolean active, WidgetConfigCallback callback) {
        attachView(active, callback);
    }

    default void attachView(boolean active, WidgetConfigCallback callback) {
        onHidden(active, callback);
    }

    default void onHidden(boolean active, WidgetConfigCallback callback) {
        onVisibilityChangedDetail(active, callback);
    }

    default void onVisibilityChangedDetail(boolean active, WidgetConfigCallback callback) {
        onActiveChanged(active, callback);
    }

    default void onActiveChanged(boolean active, WidgetConfigCallback callback) {
        onScrollChanged(active, callback);
    }

    default void onScrollChanged(boolean active, WidgetConfigCallback callback) {
        onVisibilityEnd(active, callback);
    }

    default void onVisibilityEnd(boolean active, WidgetConfigCallback callback) {
        setWidgetCallback(active, callback);
    }

    default void setWidgetCallback(boolean active, WidgetConfigCallback callback) {
        setDelegate(active, callback);
    }

    default void setDelegate(boolean active, WidgetConfigCallback callback) {
        attachListenerAndLoad(active, callback);
    }

    default void attachListenerAndLoad(boolean active, WidgetConfigCallback callback) {
        onBind(active, callback);
    }

    default void onBind(boolean active, WidgetConfigCallback callback) {
        onVisibilityHidden(active, callback);
    }

    default void onVisibilityHidden(boolean active, WidgetConfigCallback callback) {
        onListenerAttached(active, callback);
    }

    default void onListenerAttached(boolean active, WidgetConfigCallback callback) {
        loadData(active, callback);
    }

    default void loadData(boolean active, WidgetConfigCallback callback) {
        fetchData(active, callback);
    }

    default void fetchData(boolean active, WidgetConfigCallback callback) {
        load(active, callback);
    }

    default void load(boolean active, WidgetConfigCallback callback) {
        bindAndLoad(active, callback);
    }

    default void bindAndLoad(boolean active, WidgetConfigCallback callback) {
        onInvisible(active, callback);
    }

    default void onInvisible(boolean active, WidgetConfigCallback callback) {
        setListener(active, callback);
    }

    default void setListener(boolean active, WidgetConfigCallback callback) {
        onWidgetStateChanged(active, callback);
    }

    default void onWidgetStateChanged(boolean active, WidgetConfigCallback callback) {
        onWidgetAction(active, callback);
    }

    default void onWidgetAction(boolean active, WidgetConfigCallback callback) {
        onStateChanged(active, callback);
    }

    default void onStateChanged(boolean active, WidgetConfigCallback callback) {
        attach(active, callback);
    }

    default void attach(boolean active, WidgetConfigCallback callback) {
    }

    default void onWidgetVisible(boolean visible, WidgetConfigCallback callback) {
        onVisibilityChanged(visible, callback);
    }

    default void onVisibilityChanged(boolean visible, WidgetConfigCallback callback) {
        onVisibilityChange(visible, callback);
    }

    default void onVisibilityChange(boolean visible, WidgetConfigCallback callback) {
        onVisible(visible, callback);
    }

    default void onVisible(boolean visible, WidgetConfigCallback callback) {
        trackOnScreen(visible, callback);
    }

    default void trackOnScreen(boolean visible, WidgetConfigCallback callback) {
        requestVisibilityChange(visible, callback);
    }

    default void requestVisibilityChange(boolean visible, WidgetConfigCallback callback) {
        setVisibility(visible, callback);
    }

    default void setVisibility(boolean visible, WidgetConfigCallback callback) {
        refreshAsync(visible, callback);
    }

    default void refreshAsync(boolean visible, WidgetConfigCallback callback) {
        bindView(visible, callback);
    }

    default void bindView(boolean visible, WidgetConfigCallback callback) {
        onWidgetVisibilityChanged(visible, callback);
    }

    default void onWidgetVisibilityChanged(boolean visible, WidgetConfigCallback callback) {
        onRefresh(visible, callback);
    }

    default void onRefresh(boolean visible, WidgetConfigCallback callback) {
        detach(visible, callback);
    }

    default void detach(boolean visible, WidgetConfigCallback callback) {
        onUnbind(visible, callback);
    }

    default void attachConfigUpdateListener(boolean active, WidgetConfigCallback callback) {
        onBind(active, callback);
    }

    default void onUnbind(boolean visible, WidgetConfigCallback callback) {
    }
}
