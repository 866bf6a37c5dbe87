package unnamed;

/**
 * Events the nearby places widget view reports to its presenter.
 */
public interface HotelNearbyWidgetEvents {
    void onVisible();
}
