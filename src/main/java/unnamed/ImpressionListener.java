package unnamed;

/**
 * What a hotel page widget reports for analytics: it was seen, or one of its parts was clicked.
 */
public interface ImpressionListener {
    void onImpression();

    void onClicked(String widgetId);
}
