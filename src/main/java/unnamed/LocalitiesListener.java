package unnamed;

/**
 * Told when the popular-localities widget is seen and when one of its localities is tapped.
 */
public interface LocalitiesListener {
    void onWidgetClicked();

    void onViewTracked();
}
