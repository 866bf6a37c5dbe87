package unnamed;

/**
 * What an image widget section reports to its presenter: items clicked and seen, events, the
 * widget shown, and its images loaded.
 */
public interface ImpressionCallbacks {
    void onItemClicked(int position);

    void onItemViewed(int position);

    void onEvent(String event);

    void onWidgetShown();

    void onCtaTapped();
}
