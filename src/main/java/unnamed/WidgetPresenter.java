package unnamed;

/** A widget's presenter, which takes each new config of its widget. */
public interface WidgetPresenter<C> {
    /** Hands the presenter the widget's current config; it reaches onConfigUpdated. */
    default void setConfig(C config) {
        onConfigUpdated(config);
    }

    default void onConfigUpdated(C config) {
    }
}
