package unnamed;

/** Supplies the widget listener that the page's widgets report to. */
public interface WidgetListenerSource {
    WidgetListener get();
}
