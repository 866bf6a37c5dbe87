/*
 * Search page 1 analytics logger that hands every tracking call as a job to executeJob with the
 * given coroutine scope. Each call is wrapped in a no-argument Function0: a shared singleton, a
 * captured-argument event class or a local class. Load start, stage end and load end drive the
 * "search_page_1_load" trace. Widget impressions start and widget clicks stop an entry keyed by
 * widget type and id. Other methods build dimension maps and end in sendWidgetViewed,
 * sendWidgetClicked or the inherited sendEvent.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public final class SearchPage1Logger extends EcommerceAnalytics {

    /**
     * Scope on which every event job is run; fixed at construction.
     */
    public final CoroutineScope scope;

    public SearchPage1Logger(CoroutineScope coroutineScope) {
        scope = coroutineScope;
    }

    /**
     * Static bridges let the event classes reach the logger's instance methods; for type "banner"
     * and id 12, widgetKeyOf gives "banner_12".
     */
    public static final String widgetKeyOf(SearchPage1Logger logger, OyoWidgetConfig config) {
        return logger.widgetKey(config);
    }

    public static final void dispatchWidgetClicked(SearchPage1Logger logger, String screenName, int widgetId,
                                                   GaDimensionMap extras) {
        logger.sendWidgetClicked(screenName, widgetId, extras);
    }

    public static final void dispatchWidgetViewed(SearchPage1Logger logger, String screenName, int widgetId,
                                                  GaDimensionMap extras) {
        logger.sendWidgetViewed(screenName, widgetId, extras);
    }

    /**
     * Pairs with trackStageApiLoad and logLoadEnd: start the trace and api stage, end the api
     * stage, then call the one-argument stopStage.
     */
    public final void logLoadStart() {
        CoroutinesExtensionKt.executeJob(scope, LoadStartEvent.INSTANCE);
    }

    public final void logLoadEnd() {
        CoroutinesExtensionKt.executeJob(scope, LoadEndEvent.INSTANCE);
    }

    public final void logWidgetClick(final OyoWidgetConfig config) {
        // A null config is ignored, since the key needs its type and id.
        if (config != null) {
            final class WidgetClickLogEvent extends Lambda implements Function0 {
                public final void run() {
                    // The key is computed when the job runs, not when the click is logged, so it
                    // reads the config's type and id at that moment.
                    PageLoadTracker.getInstance().stopStage(SearchPage1Logger.widgetKeyOf(SearchPage1Logger.this, config));
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public WidgetClickLogEvent() {
                    super(0);
                }
            }
            CoroutinesExtensionKt.executeJob(scope, new WidgetClickLogEvent());
        }
    }

    public final void logWidgetImpression(final OyoWidgetConfig config) {
        if (config != null) {
            final class WidgetImpressionLogEvent extends Lambda implements Function0 {
                public final void run() {
                    // Starts a trace under the widget key, the same key a later click on this
                    // widget passes to stopStage.
                    PageLoadTracker.getInstance().startTrace(SearchPage1Logger.widgetKeyOf(SearchPage1Logger.this, config));
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public WidgetImpressionLogEvent() {
                    super(0);
                }
            }
            CoroutinesExtensionKt.executeJob(scope, new WidgetImpressionLogEvent());
        }
    }

    public final void trackWidgetViewEvent(String screenName, Integer position, String widgetType,
                               Integer widgetId) {
        // Parameters are reordered to the event's constructor order: position, type, id, logger,
        // screen name.
        CoroutinesExtensionKt.executeJob(scope, new WidgetViewEvent(position, widgetType, widgetId, this, screenName));
    }

    public final void trackWidgetClickEvent(String screenName, Integer position, String widgetType,
                                Integer widgetId, Integer widgetIndex) {
        CoroutinesExtensionKt.executeJob(scope, new WidgetClickEvent(position, widgetType, widgetId, widgetIndex, this,
                screenName));
    }

    public final void trackPageOpen(String screenName, String pageUrl) {
        CoroutinesExtensionKt.executeJob(scope, new PageOpenEvent(pageUrl, this, screenName));
    }

    public final void trackPageClosed(final String screenName) {
        final class PageClosedEvent extends Lambda implements Function0 {
            public final void run() {
                // Uses the two-argument sendEvent, with no widget id label or dimension map.
                SearchPage1Logger.this.sendEvent(screenName, "Page Closed");
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public PageClosedEvent() {
                super(0);
            }
        }
        CoroutinesExtensionKt.executeJob(scope, new PageClosedEvent());
    }

    public final void trackWidgetClickWithSource(String screenName, Integer widgetId,
                                        Integer widgetIndex, String widgetType, String widgetSubtitle,
                                        String source, String cityCode, String cityName,
                                        Integer position
    ) {
        // The city code is passed on, and the event puts it under 197, the key SearchCityEvent
        // fills with the numeric city id.
        CoroutinesExtensionKt.executeJob(scope, new WidgetClickWithSourceEvent(position, widgetType, widgetSubtitle, source,
                widgetId, cityName, cityCode, widgetIndex, this, screenName));
    }

    public final void trackStageApiLoad() {
        CoroutinesExtensionKt.executeJob(scope, StageApiLoadEvent.INSTANCE);
    }

    public final void trackCitySearch(String screenName, Integer widgetId, String widgetType,
                        String widgetSubtitle, Integer cityId, String cityName, Integer widgetIndex,
                        Integer position) {
        CoroutinesExtensionKt.executeJob(scope, new SearchCityEvent(position, widgetIndex, widgetId, widgetType, widgetSubtitle,
                cityName, cityId, this, screenName));
    }

    public final void trackWidgetViewed(final String screenName, final Integer widgetId, final String widgetType,
                                        final Integer position) {
        final class WidgetViewedLogEvent extends Lambda implements Function0 {
            public final void run() {
                // A null widget id becomes 0; type and position are added only when present, while
                // WidgetViewEvent puts them unconditionally.
                int id = BooleanUtils.intOrZero(widgetId);
                GaDimensionMap dimMap = new GaDimensionMap();
                if (widgetType != null) {
                    dimMap.put(175, widgetType);
                }
                if (position != null) {
                    dimMap.put(100, position);
                }
                SearchPage1Logger.dispatchWidgetViewed(SearchPage1Logger.this, screenName, id, dimMap);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public WidgetViewedLogEvent() {
                super(0);
            }
        }
        CoroutinesExtensionKt.executeJob(scope, new WidgetViewedLogEvent());
    }

    /**
     * A null screen name falls back to "Search Page 1". The id is sent as the label, so 42 becomes
     * "42". A separate "search_page_1_widget_viewed" event carries the same id as the widget_id
     * attribute.
     */
    public final void sendWidgetViewed(String screenName, int widgetId, GaDimensionMap extras) {
        String eventScreenName;
        AnalyticsParams analyticsParams;
        if (screenName == null) {
            eventScreenName = "Search Page 1";
        } else {
            eventScreenName = screenName;
        }
        sendEvent(eventScreenName, "Widget Viewed", String.valueOf(widgetId), extras);
        analyticsParams = new AnalyticsParams();
        analyticsParams.addAttribute("widget_id", String.valueOf(widgetId));
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("search_page_1_widget_viewed", analyticsParams);
    }

    /**
     * Same fallback and label as sendWidgetViewed, but with no second analytics-helper event.
     */
    public final void sendWidgetClicked(String screenName, int widgetId, GaDimensionMap extras) {
        String eventScreenName;
        if (screenName == null) {
            eventScreenName = "Search Page 1";
        } else {
            eventScreenName = screenName;
        }
        sendEvent(eventScreenName, "Widget Clicked", String.valueOf(widgetId), extras);
    }

    /**
     * Joins type, underscore and id; a null config would throw here, which is why the log methods
     * check for null first.
     */
    public final String widgetKey(OyoWidgetConfig oyoWidgetConfig) {
        return oyoWidgetConfig.getType() + "_" + oyoWidgetConfig.getId();
    }

}
