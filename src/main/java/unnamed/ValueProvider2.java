package unnamed;

/**
 * Supplies the current WidgetState when asked.
 */
public interface ValueProvider2 {
    WidgetState get();
}
