package unnamed;

/** Lets a widget ask the list that holds it to scroll, for example to bring its expanded part into view. */
public interface WidgetScrollListener {
    void scrollBy(int dy);
}
