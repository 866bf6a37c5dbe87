package unnamed;

import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;

/**
 * The home's search widget plugin (type 230): reports the widget viewed once, the first time the
 * home list shows it.
 */
public class SearchWidgetPresenter extends BaseEventWidget implements ConfigHost {

    public final SearchWidgetConfig config;
    public final HomePageTracker tracker = new HomePageTracker();
    public IntMapper positionProvider;
    public boolean tracked;

    public SearchWidgetPresenter(SearchWidgetConfig config) {
        this.config = config;
    }

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    @Override
    public void onActiveStateChanged(boolean active, WidgetConfigCallback callback) {
        if (active && !tracked) {
            tracked = true;
            int position = positionProvider != null ? positionProvider.map(config.getId()) : -1;
            tracker.trackWidgetViewed(config.getId(), position, config.getTitle(), config.getType(), null);
        }
    }
}
