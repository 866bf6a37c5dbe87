package unnamed;

/**
 * Supplies the current WidgetConfigCallback when asked.
 */
public interface ValueProvider2 {
    WidgetConfigCallback get();
}
