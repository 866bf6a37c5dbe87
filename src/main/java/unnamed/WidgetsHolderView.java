package unnamed;

/**
 * A holder that shows its presenter's widgets, one child view each.
 */
public interface WidgetsHolderView {
    void addWidgets();
}
