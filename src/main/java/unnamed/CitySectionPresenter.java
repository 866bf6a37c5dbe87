package unnamed;

import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;

import java.util.List;

/**
 * Home city section (type 135): hands its view a copy of the config carrying a plugin that leads
 * the section's reports here, and turns them into analytics (the section seen once while on
 * screen, nearby and city taps) and into a refresh of the section.
 */
public class CitySectionPresenter extends BaseEventWidget implements ConfigurableWidget<CitySectionConfig>, ConfigHost {

    public final CitySectionConfig config;
    public final CitySectionTracker tracker = new CitySectionTracker();
    public final WidgetAnalyticsReporter eventHelper = new WidgetAnalyticsReporter();
    public WidgetConfigCallback sectionListener;
    public IntMapper positionProvider;
    public boolean visible, tracked;
    public List<Integer> cityIds;

    public CitySectionPresenter(CitySectionConfig config) {
        this.config = config;
    }

    public final ResultsListener sectionCallbacks = new ResultsListener() {
        @Override
        public void onCancel() {
            if (sectionListener != null) {
                sectionListener.onWidgetRefresh(config);
            }
        }

        @Override
        public void onItemsAdded(int sectionId, List<Integer> cityIds, int count) {
            // The section-seen event goes once, while the section is on screen.
            if (!visible || tracked) {
                return;
            }
            tracked = true;
            tracker.trackWidgetView(config, getWidgetPosition(), cityIds, "Cities");
        }

        @Override
        public void onItemsCleared(List<Integer> cityIds) {
            CitySectionPresenter.this.cityIds = cityIds;
        }

        @Override
        public void onItemsRemoved(int sectionId, List<Integer> cityIds, int position) {
            tracker.trackCityClick(config, getWidgetPosition(), cityIds, "Nearby", position);
        }

        @Override
        public void onItemsUpdated(int sectionId, String cityName, int position, int cityId, List<Integer> cityIds) {
            tracker.trackCityClick(config, getWidgetPosition(), cityIds, "City", position);
        }
    };

    public final int getWidgetPosition() {
        return positionProvider != null ? positionProvider.map(config.getId()) : -1;
    }

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    @Override
    public void onActiveStateChanged(boolean active, WidgetConfigCallback callback) {
        sectionListener = callback;
        visible = active;
        if (active && cityIds != null) {
            sectionCallbacks.onItemsAdded(config.getId(), cityIds, cityIds.size());
        }
    }

    @Override
    public void onPause() {
        eventHelper.endWidgetStage(config);
    }

    @Override
    public void onDestroy() {
        eventHelper.endWidgetStage(config);
    }

    @Override
    public CitySectionConfig copyWithPlugin(CitySectionConfig config) {
        CitySectionConfig copy = ConfigCopier.copy(config, CitySectionConfig.class);
        copy.setPlugin(new WeakListenerProxy(sectionCallbacks));
        return copy;
    }
}
