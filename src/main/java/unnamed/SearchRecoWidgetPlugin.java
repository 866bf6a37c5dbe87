package unnamed;

import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig;

/**
 * Plugin of a recommendation widget in the search results: the widget's view reports its loading,
 * images, seen hotels, hotel taps and "see all" here, and they go to the search page's widget
 * trackers. viewType names the results view (list or map) the widget is shown in.
 */
public class SearchRecoWidgetPlugin extends BaseEventWidget {

    public final SearchRecoWidgetConfig config;
    public final GaTracker3 gaTracker;
    public final WidgetAnalyticsReporter reporter = new WidgetAnalyticsReporter();
    public String viewType;

    public SearchRecoWidgetPlugin(SearchRecoWidgetConfig config, GaTracker3 gaTracker) {
        this.config = config;
        this.gaTracker = gaTracker;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void onLoadingStarted() {
        reporter.onLoadStarted(config);
    }

    public void onLoaded(int widgetPosition) {
        reporter.onLoadFinished(config);
    }

    public void onImageLoaded() {
        reporter.logImageLoadEvent(config);
    }

    /** The first hotel seen counts the widget as viewed, once per widget. */
    public void onItemVisible(int position, int widgetPosition) {
        gaTracker.trackWidgetViewedOnce(config.getId(), widgetPosition, config.getGaIdentifier());
    }

    public void trackHotelClick(int position, String hotelId, int widgetPosition) {
        gaTracker.trackSearchRecoWidgetClickedAsync(config.getGaIdentifier(), hotelId);
    }

    public void onSeeAll() {
        ClickToActionModel seeAll = config.getSeeAllCTA();
        gaTracker.trackSeeMoreClickedWithCategoryAsync(viewType, config.getGaIdentifier(),
                seeAll == null ? null : seeAll.getActionUrl());
    }
}
