/*
 * Acts as the controller for a check-in timer widget. withPlugin returns a copy of the widget
 * config carrying eventsListener, and that listener routes the widget's callbacks back to this
 * instance. A primary action sends an unlock_offer API event to the bound host. A secondary action
 * logs a widget-viewed analytics event. A dismiss builds one NotificationConfig from the content,
 * extras and clock builders and hands it to the dispatcher. bindConfig must run before a primary
 * action for the event to reach anyone, and setLogger must run before the first secondary action.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.core.api.model.NotificationClock;
import com.lormevan.consumer.core.api.model.NotificationConfig;
import com.lormevan.consumer.core.api.model.NotificationContent;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.softcheckin.model.ApiCallEventObject;
import com.lormevan.consumer.softcheckin.widgets.model.TimerWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.TimerWidgetData;

import java.util.HashMap;
import java.util.Map;

/*
 Timer widget presenter: schedules a local notification when dismissed and logs the widget view once.
*/
public final class CheckInTimerNotifier extends BaseEventWidget implements LifecycleAware2, ConfigurableWidget<TimerWidgetConfig> {


    public final TimerWidgetConfig config;
    public final NotificationConfigManager dispatcher;
    public final int notificationId;
    public EventBus3 host;
    public GaTracker2 logger;
    public boolean tracked;

    public CheckInTimerNotifier(TimerWidgetConfig config) {
        super();
        Intrinsics.checkNotNullParameter(config, "widgetConfig");
        this.config = config;
        this.dispatcher = new NotificationConfigManager();
        // The booking id becomes the notification id, with -1 passed as the fallback value.
        this.notificationId = StringUtils4.parseInt(SoftCheckInManager.INSTANCE.getBookingId(), -1);
    }

    /**
     * Each static helper below forwards to one member of the given notifier; eventsListener calls
     * them with the outer instance.
     */
    public static final EventBus3 getHost(CheckInTimerNotifier notifier) {
        return notifier.host;
    }

    public static final boolean isTracked(CheckInTimerNotifier notifier) {
        return notifier.tracked;
    }

    public static final Map<String, String> getNotificationExtras(CheckInTimerNotifier notifier) {
        return notifier.buildExtras();
    }

    public static final NotificationClock getNotificationClock(CheckInTimerNotifier notifier) {
        return notifier.buildClock();
    }

    public static final NotificationContent getNotificationContent(CheckInTimerNotifier notifier) {
        return notifier.buildContent();
    }

    public static final void setTracked(CheckInTimerNotifier notifier, boolean tracked) {
        notifier.tracked = tracked;
    }

    public static final void triggerTracking(CheckInTimerNotifier notifier) {
        notifier.trackEvent();
    }

    @Override
    public void bindConfig(EventBus3 host) {
        this.host = host;
    }

    @Override
    public TimerWidgetConfig withPlugin(TimerWidgetConfig widgetConfig) {
        // copy the config and attach the events listener to it
        TimerWidgetConfig tempConfig = ConfigCopier.getCopy(widgetConfig, TimerWidgetConfig.class);
        tempConfig.setPlugin(new WeakListener(eventsListener));
        Intrinsics.checkNotNullExpressionValue(tempConfig, "getCopy(widgetConfig, Ti\u2026ventsListener))\n        }");
        return tempConfig;
    }

    public final NotificationConfigManager getDispatcher() {
        return dispatcher;
    }

    /**
     * The deeplink goes under web_url and is null when the config has no data, which HashMap
     * accepts as a value.
     */
    public final Map<String, String> buildExtras() {
        Map<String, String> extras = new HashMap<>();
        extras.put("notification_type", "rich_content");
        TimerWidgetData data = config.getData();
        extras.put("web_url", data == null ? null : data.getDeeplink());
        extras.put("in_app", Boolean.toString(true));
        return extras;
    }

    public final NotificationClock buildClock() {
        // fires two seconds after the timer's timestamp
        long clockBase = config.getTimeStamp() + 2000;
        // The time fields come from clockBase, so a timestamp of 23:59:59 gives 00:00:01, with the
        // start date formatted after the shift. The end date is formatted from clockBase plus
        // 86400000 ms, one day later.
        return new NotificationClock(NotificationDataKeys.RepeatTypeValues.FREQUENCY.getCustom(),
                DateUtils.hourOfDay(clockBase),
                DateUtils.minuteOf(clockBase),
                DateUtils.secondOf(clockBase),
                null,
                DateUtils.formatMillis(clockBase + 86400000L, "dd-MM-yyyy"),
                DateUtils.formatMillis(clockBase, "dd-MM-yyyy"),
                1
        );
    }

    /**
     * Every notification from this instance uses the same notificationId. Title and subtitle are
     * null when the config has no data.
     */
    public final NotificationContent buildContent() {
        return new NotificationContent(
                notificationId,
                "check_in_vibrate",
                config.getData() == null ? null : config.getData().getNotificationTitle(),
                86400000L,
                config.getData() == null ? null : config.getData().getNotificationSubTitle(),
                null,
                true,
                false,
                false);
    }

    public final void setLogger(GaTracker2 baseLogger) {
        Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
        this.logger = baseLogger;
    }

    /**
     * Does nothing without a logger. A null page name becomes an empty string, and the widget
     * label is always empty.
     */
    public final void trackEvent() {

        GaTracker2 baseLogger = this.logger;
        if (baseLogger != null) {
            String pageName = config.getPageName();
            if (pageName == null) {
                pageName = "";
            }
            Integer id = config.getId();
            GaDimensionMap dimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(dimensionMap, config.getId());
            GaEventTracker.putWidgetLabel(dimensionMap, "");
            GaEventTracker.putWidgetType(dimensionMap, config.getType());
            baseLogger.trackWidgetViewed(pageName, id, dimensionMap);
        }
    }

    /**
     * Initialized as part of construction, before the constructor body runs, so withPlugin can
     * attach it on any instance.
     */
    public final LifecycleListener eventsListener = new LifecycleListener() {

        @Override
        public void onPrimaryAction() {
            EventBus3 host = getHost(CheckInTimerNotifier.this);
            // The cast throws if the bound host is not a ValueCallback2. With no host bound, the
            // null passes the cast and nothing is sent.
            ValueCallback2 valueCallback2 = (ValueCallback2) host;
            if (valueCallback2 != null) {
                valueCallback2.accept(7, new ApiCallEventObject("unlock_offer"));
            }
        }

        @Override
        public void onSecondaryAction() {
            // Only the first secondary action reaches trackEvent. The flag is set before tracking,
            // so if no logger is set at that moment, that one chance is used up without logging.
            if (!isTracked(CheckInTimerNotifier.this)) {
                setTracked(CheckInTimerNotifier.this, true);
                triggerTracking(CheckInTimerNotifier.this);
            }
        }

        @Override
        public void onDismiss() {
            // Passes the dispatcher a one-element list holding the config built from this
            // notifier's current widget config.
            CheckInTimerNotifier.this
                    .getDispatcher()
                    .updateConfigs(StringResources.toSingletonList(
                            new NotificationConfig(
                                    getNotificationContent(CheckInTimerNotifier.this),
                                    getNotificationExtras(CheckInTimerNotifier.this),
                                    getNotificationClock(CheckInTimerNotifier.this)
                            )), 1);
        }
    };

}
