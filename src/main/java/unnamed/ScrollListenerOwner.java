package unnamed;

/** A widget view that scrolls its page through the listener the widget binder hands it. */
public interface ScrollListenerOwner {
    void setScrollListener(ThemeProvider scrollListener);
}
