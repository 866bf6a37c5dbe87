package unnamed;

/**
 * Lifecycle of a widget plugin on a page: binding, state and visibility changes with the page's
 * config callback, events, pause and destroy. A plugin overrides the steps it acts on.
 */
public interface WidgetLifecycle {
    default void onBind(WidgetEvent event) {
    }

    default void onStateChanged(boolean visible, WidgetConfigCallback callback) {
    }

    default void onVisibilityChanged(boolean visible, WidgetConfigCallback callback) {
    }

    default void onWidgetEvent(IntMapper event) {
    }

    default void onWidgetAction(boolean actionCode, WidgetConfigCallback callback) {
    }

    default void onPause() {
    }

    default void onDestroy() {
    }
}
