package unnamed;

/**
 * What a deals row reports to its widget: shown, loaded, and each deal seen, tapped or removed by
 * position; the label names the row for tracking.
 */
public interface WidgetTracker {
    String getLabel();

    void onViewed();

    void onLoaded();

    void onDealViewed(int position);

    void onDealClicked(int position);

    void onDealRemoved(int position);
}
