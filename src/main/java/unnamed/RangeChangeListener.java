package unnamed;

/**
 * A widget host told which range of items (first, second) is in view.
 */
public interface RangeChangeListener extends ScreenEvents {
    void onRangeChanged(int first, int second);
}
