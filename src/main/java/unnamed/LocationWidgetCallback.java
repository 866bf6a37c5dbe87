package unnamed;

/**
 * Events of the manual check-in location widget for its presenter.
 */
public interface LocationWidgetCallback {
    void onPageViewed();

    void onEnableLocationClicked();
}
