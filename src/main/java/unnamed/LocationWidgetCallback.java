package unnamed;

/**
 * Events of the manual check-in location widget for its presenter.
 */
public interface LocationWidgetCallback {
    void onPageViewed();

    void onEnableLocationClicked();

    /** A recommended location tag was tapped; hosts that show no tags ignore it. */
    default void onLocationClick(com.lormevan.consumer.search.city.model.RecommendedLocation location) {
    }
}
