/*
 * Presents a check-in widget by wrapping its OyoWidgetConfig with a load-listening plugin and
 * turning load callbacks into analytics and view events. decorate copies the incoming config and
 * attaches a WidgetLoadPlugin driven by the listener field. When loading starts, the widget-viewed
 * event is tracked, guarded by actionPending. When loading finishes, the config's subtype picks a
 * CTA name, which is logged as a click and sent to the bound EventBus3 view. The logger
 * (setBaseLogger) and the view (bindConfig) may both be unset, and then the matching call is
 * skipped.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.softcheckin.model.TextCtaWidgetEventObject;
import com.lormevan.consumer.softcheckin.widgets.model.CallCustomerCareWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.LocationEnableWidgetConfig;

public final class CheckinWidgetPresenter extends BaseEventWidget implements LifecycleAware2, ConfigurableWidget<OyoWidgetConfig> {

    public final OyoWidgetConfig widgetConfig;

    /**
     * One listener instance is handed to every plugin that decorate builds, so the actionPending
     * flag is shared across all decorated copies.
     */
    public final LoadListener listener = new LoadListener() {
        @Override
        public void onLoadStarted() {
            if (!actionPending) {
                actionPending = true;
                logWidgetShown();
            }
        }

        @Override
        public void onLoadFinished() {
            // Only these two config subtypes produce CTA events; any other config finishes loading
            // with nothing logged or sent.
            if (widgetConfig instanceof LocationEnableWidgetConfig) {
                logCtaEvent("Location Permission");
                sendCtaEvent("location_ask");
            } else if (widgetConfig instanceof CallCustomerCareWidgetConfig) {
                logCtaEvent("Customer Care");
                sendCtaEvent("call_customer_care");
            }
        }
    };

    public GaTracker2 logger;

    public EventBus3 view;

    /**
     * Set on the first load start and never cleared, so every later load start skips
     * logWidgetShown.
     */
    public boolean actionPending;

    public CheckinWidgetPresenter(OyoWidgetConfig widgetConfig) {
        this.widgetConfig = widgetConfig;
    }

    @Override
    public void bindConfig(EventBus3 view) {
        this.view = view;
    }

    @Override
    public OyoWidgetConfig decorate(OyoWidgetConfig widgetConfig) {
        // The plugin is set on the object returned by ConfigCopier.copy, and that object, not the
        // argument, is what decorate returns.
        OyoWidgetConfig oyoWidgetConfig = ConfigCopier.copy(widgetConfig, OyoWidgetConfig.class);
        WidgetLoadPlugin behavior = new WidgetLoadPlugin(listener);
        oyoWidgetConfig.setPlugin(behavior);
        return oyoWidgetConfig;
    }

    public final void sendCtaEvent(@TextCtaWidgetEventObject.CtaType String ctaType) {
        EventBus3 localView = this.view;
        if (localView != null) {
            int type = 3;
            TextCtaWidgetEventObject obj = new TextCtaWidgetEventObject(widgetConfig, ctaType);
            localView.accept(type, obj);
        }
    }

    public final void logCtaEvent(String name) {
        GaTracker2 baseLogger = this.logger;
        if (baseLogger != null) {
            String rawPageName = widgetConfig.getPageName();
            // A null page name is sent as an empty string, while the Integer id is passed as it is
            // and may be null.
            String pageName = rawPageName == null ? "" : rawPageName;
            Integer id = widgetConfig.getId();
            GaDimensionMap dimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(dimensionMap, widgetConfig.getId());
            // The label is always blank for both viewed and clicked events.
            GaEventTracker.putWidgetLabel(dimensionMap, "");
            GaEventTracker.putWidgetType(dimensionMap, widgetConfig.getType());
            // Unlike logWidgetShown, the click event also carries the widget position and the CTA
            // name.
            GaEventTracker.putWidgetPosition(dimensionMap, widgetConfig.getPosition());
            GaEventTracker.putCtaName(dimensionMap, name);
            baseLogger.trackWidgetClicked(pageName, id, dimensionMap);
        }
    }

    public final void setBaseLogger(GaTracker2 baseLogger) {
        this.logger = baseLogger;
    }

    public final void logWidgetShown() {
        GaTracker2 baseLogger = this.logger;
        if (baseLogger != null) {
            String rawPageName = widgetConfig.getPageName();
            String pageName = rawPageName == null ? "" : rawPageName;
            Integer id = widgetConfig.getId();
            GaDimensionMap dimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(dimensionMap, widgetConfig.getId());
            GaEventTracker.putWidgetLabel(dimensionMap, "");
            GaEventTracker.putWidgetType(dimensionMap, widgetConfig.getType());
            baseLogger.trackWidgetViewed(pageName, id, dimensionMap);
        }
    }
}
