/*
 * Logs a single widget-viewed analytics event for a title and subtitle widget. copyConfig gives
 * each copied config a WeakSubscriptionListener around the shared timeoutListener. The first
 * timeout sets pageViewSent and calls logWidgetView, which uses the logger given to setLogger.
 * setLogger must run before that first timeout: with no logger the event is skipped while
 * pageViewSent stays set, so no later timeout sends it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.softcheckin.widgets.model.TitleSubtitleWidgetConfig;

public final class TitleSubtitleWidgetPlugin extends BaseEventWidget implements ConfigurableWidget<TitleSubtitleWidgetConfig> {

    public final TimeoutListener timeoutListener;
    public final TitleSubtitleWidgetConfig widgetConfig;
    public GaTracker2 logger;
    public boolean pageViewSent;

    public TitleSubtitleWidgetPlugin(TitleSubtitleWidgetConfig widgetConfig) {
        this.widgetConfig = widgetConfig;
        this.timeoutListener = new TimeoutListener() {
            @Override
            public void onTimeout() {
                if (!pageViewSent) {
                    pageViewSent = true;
                    logWidgetView();
                }
            }
        };
    }

    @Override
    public TitleSubtitleWidgetConfig copyConfig(TitleSubtitleWidgetConfig config) {
        TitleSubtitleWidgetConfig result = ConfigCopier.copy(config, TitleSubtitleWidgetConfig.class);
        result.setPlugin(new WeakSubscriptionListener(timeoutListener));
        return result;
    }

    public final void setLogger(GaTracker2 baseLogger) {
        Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
        this.logger = baseLogger;
    }

    public final void logWidgetView() {
        GaTracker2 gaTracker2 = logger;
        if (gaTracker2 == null) {
            return;
        }
        String pageName = widgetConfig.getPageName();
        // A null page name is sent as an empty string, and the label is always empty.
        String pageNameOrEmpty = pageName == null ? "" : pageName;
        // The id goes both into the dimension map and as its own argument to trackWidgetViewed.
        Integer id = widgetConfig.getId();
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        GaEventTracker.putWidgetId(gaDimensionMap, widgetConfig.getId());
        GaEventTracker.putWidgetLabel(gaDimensionMap, "");
        GaEventTracker.putWidgetType(gaDimensionMap, widgetConfig.getType());
        gaTracker2.trackWidgetViewed(pageNameOrEmpty, id, gaDimensionMap);
    }
}
