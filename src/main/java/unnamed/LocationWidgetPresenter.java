/*
 * Presenter for a location widget on a check-in validation page. transform gives the widget a deep
 * copy of its config that carries a plugin whose callback routes back here. The first page view is
 * tracked once, and each enable-location click is tracked and posted to the listener. Tracking
 * needs setLogger and posting needs setWidgetListener; until they are called, those steps are
 * skipped without error.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.softcheckin.manualCheckIn.location.LocationWidgetConfig;

public final class LocationWidgetPresenter extends BaseEventWidget implements WidgetListenerHolder, ConfigTransformer<LocationWidgetConfig> {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
    public GaTracker2 logger;
    /**
     * Set by the first onPageViewed and never cleared, so later page views are not tracked.
     */
    public boolean locationRequested;
    public EventBus3 listener;
    public final LocationWidgetCallback pluginCallback;
    public final LocationWidgetConfig widgetConfig;

    public LocationWidgetPresenter(LocationWidgetConfig widgetConfig2) {
        Intrinsics.checkNotNullParameter(widgetConfig2, "widgetConfig");
        this.widgetConfig = widgetConfig2;
        this.pluginCallback = new LocationWidgetCallback() {
            @Override
            public void onPageViewed() {
                // the page view is tracked only once
                if (!LocationWidgetPresenter.this.locationRequested) {
                    LocationWidgetPresenter.this.locationRequested = true;
                    LocationWidgetPresenter.this.trackPageViewed();
                }
            }

            @Override
            public void onEnableLocationClicked() {
                LocationWidgetPresenter.this.trackEnableLocationClick();
                EventBus3 eventBus = LocationWidgetPresenter.this.listener;
                if (eventBus != null) {
                    // Posts event code 8 with TRUE. With no listener set, the click is only
                    // tracked.
                    eventBus.post(8, Boolean.TRUE);
                }
            }
        };
    }

    @Override
    public void setWidgetListener(EventBus3 listener2) {
        this.listener = listener2;
    }

    @Override
    public LocationWidgetConfig transform(LocationWidgetConfig widgetConfig2) {
        // Attaches the plugin to a deep copy so the caller's config is left unchanged. Each call
        // makes a new copy and a new plugin, but all of them share the same callback and flag.
        LocationWidgetConfig d = ConfigCopier.deepCopy(widgetConfig2, LocationWidgetConfig.class);
        d.setPlugin(new LocationWidgetPlugin(this.pluginCallback));
        Intrinsics.checkNotNullExpressionValue(d, "copyConfig");
        return d;
    }

    public final void trackEnableLocationClick() {
        GaTracker2 gaTracker2 = this.logger;
        if (gaTracker2 != null) {
            Integer id = this.widgetConfig.getId();
            GaDimensionMap gaDimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(gaDimensionMap, this.widgetConfig.getId());
            GaEventTracker.putWidgetType(gaDimensionMap, this.widgetConfig.getType());
            GaEventTracker.putWidgetPosition(gaDimensionMap, this.widgetConfig.getPosition());
            // The widget id goes in twice: as the event argument and, together with type and
            // position, in the dimension map.
            gaTracker2.trackWidgetClickedWithAction("CheckIn Validation Page", id, gaDimensionMap, "Enable Location CTA clicked");
        }
    }

    public final void setLogger(GaTracker2 baseLogger) {
        Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
        this.logger = baseLogger;
    }

    public final void trackPageViewed() {
        GaTracker2 gaTracker2 = this.logger;
        if (gaTracker2 != null) {
            gaTracker2.trackAction("CheckIn Validation Page", "Enable Location page viewed");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
