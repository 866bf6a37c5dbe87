package unnamed;

import com.lormevan.consumer.softcheckin.manualCheckIn.locationError.LocationErrorWidgetConfig;

/**
 * Drives the manual check-in location error widget: its view gets a copy of the config with a
 * plugin, and the error shown is logged once.
 */
public final class LocationErrorWidgetPresenter extends BaseEventWidget implements ConfigTransformer<LocationErrorWidgetConfig> {
    public final LocationErrorWidgetConfig widgetConfig;
    public GaTracker2 logger;
    public boolean errorViewed;
    public final LocationWidgetCallback pluginCallback = new LocationWidgetCallback() {
        @Override
        public void onPageViewed() {
            if (!errorViewed && logger != null) {
                errorViewed = true;
                logger.trackAction("CheckIn Validation Page", "Location error viewed");
            }
        }

        @Override
        public void onEnableLocationClicked() {
        }
    };

    public LocationErrorWidgetPresenter(LocationErrorWidgetConfig widgetConfig) {
        this.widgetConfig = widgetConfig;
    }

    public final void setLogger(GaTracker2 logger) {
        this.logger = logger;
    }

    @Override
    public LocationErrorWidgetConfig transform(LocationErrorWidgetConfig config) {
        LocationErrorWidgetConfig copy = ConfigCopier.deepCopy(config, LocationErrorWidgetConfig.class);
        copy.setPlugin(new LocationWidgetPlugin(pluginCallback));
        return copy;
    }
}
