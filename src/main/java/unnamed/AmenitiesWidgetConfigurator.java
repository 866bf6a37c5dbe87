/*
 * Holds an amenities widget config and a listener that handles events coming from copies of that
 * config. createCopy clones a config and attaches a relay around pluginListener, so the copy's
 * amenity events come back to this configurator. The listener logs a single widget-viewed event
 * through the optional logger. On a detail request it posts a task to the main thread, which logs
 * a click and passes the deeplink to HotelWidgetUtil with a navigator for the current activity.
 * The logger is injected through setLogger; until then events are built but not sent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelAmenitiesWidgetConfig;

public final class AmenitiesWidgetConfigurator extends BaseEventWidget implements CopyWidgetProvider<HotelAmenitiesWidgetConfig> {
    public HotelAmenitiesWidgetConfig config;

    /* Set once the impression event has been logged, so it is sent only once. */
    public boolean impressionLogged;
    /**
     * Optional and null until setLogger is called; every logging call checks for null and skips
     * the event.
     */
    public BookingConfirmationLogger logger;
    public final HotelWidgetUtil hotelWidgetUtil = new HotelWidgetUtil();
    /**
     * Listener placed into each copied config; its callbacks read config and logger from this
     * configurator at call time, so later changes to either are seen.
     */
    public final AmenitiesPluginListener pluginListener = new AmenitiesPluginListener() {

        // Carries out the click handling for one detail request, using the screen, context and
        // deeplink captured when the request was made.
        public static final class DeeplinkClickTask implements Runnable {
            public final AmenitiesWidgetConfigurator configurator;
            public final String screen;
            public final Context context;
            public final String deeplink;

            public DeeplinkClickTask(AmenitiesWidgetConfigurator configurator, String screen, Context context, String deeplink) {
                this.configurator = configurator;
                this.screen = screen;
                this.context = context;
                this.deeplink = deeplink;
            }

            @Override
            public final void run() {
                OyoWidgetConfig widgetConfig = this.configurator.getConfig();
                EventDataBuilder builder = new EventDataBuilder().setEventId(widgetConfig == null ? null : Integer.valueOf(widgetConfig.getId()));
                HotelAmenitiesWidgetConfig titleConfig = this.configurator.getConfig();
                builder = builder.setEventName(titleConfig == null ? null : titleConfig.getTitle());
                HotelAmenitiesWidgetConfig typeConfig = this.configurator.getConfig();
                // Each field falls back to null when config is null. A null screen is sent as an
                // empty string, while the view event sets no screen at all.
                BcpLoggingPayload build = builder.setSource(typeConfig != null ? typeConfig.getType() : null).setScreen(this.screen == null ? "" : this.screen).build();
                BookingConfirmationLogger bookingConfirmationLogger = this.configurator.logger;
                if (bookingConfirmationLogger != null) {
                    bookingConfirmationLogger.logWidgetClicked(build);
                }
                // The context must be a BaseActivity; any other Context fails this cast after the
                // click has already been logged and before the deeplink is handled.
                HotelPageNavigator hotelPageNavigator = new HotelPageNavigator((BaseActivity) this.context);
                HotelWidgetUtil hotelWidgetUtil = this.configurator.hotelWidgetUtil;
                hotelWidgetUtil.handleAmenitiesDeeplink(this.deeplink, hotelPageNavigator);
            }
        }

        @Override
        public void onAmenityClicked() {
            if (AmenitiesWidgetConfigurator.this.impressionLogged) {
                return;
            }
            // The flag is set before the logger check, so a first call made before setLogger uses
            // up the single event without sending it.
            AmenitiesWidgetConfigurator.this.impressionLogged = true;
            OyoWidgetConfig widgetConfig = AmenitiesWidgetConfigurator.this.getConfig();
            EventDataBuilder builder = new EventDataBuilder().setEventId(widgetConfig == null ? null : Integer.valueOf(widgetConfig.getId()));
            HotelAmenitiesWidgetConfig titleConfig = AmenitiesWidgetConfigurator.this.getConfig();
            builder = builder.setEventName(titleConfig == null ? null : titleConfig.getTitle());
            HotelAmenitiesWidgetConfig typeConfig = AmenitiesWidgetConfigurator.this.getConfig();
            BcpLoggingPayload build = builder.setSource(typeConfig != null ? typeConfig.getType() : null).build();
            BookingConfirmationLogger bookingConfirmationLogger = AmenitiesWidgetConfigurator.this.logger;
            if (bookingConfirmationLogger != null) {
                bookingConfirmationLogger.logWidgetViewed(build);
            }
        }

        @Override
        public void onAmenityDetailRequested(String screen, String deeplink, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            TaskExecutor2 executor = BackgroundExecutor.getExecutor();
            // The task is posted to the main thread, so logging and navigation happen after this
            // method returns.
            executor.runOnMainThread(new DeeplinkClickTask(AmenitiesWidgetConfigurator.this, screen, context, deeplink));
        }
    };

    public AmenitiesWidgetConfigurator(HotelAmenitiesWidgetConfig hotelAmenitiesWidgetConfig) {
        this.config = hotelAmenitiesWidgetConfig;
    }

    @Override
    public HotelAmenitiesWidgetConfig createCopy(HotelAmenitiesWidgetConfig sourceConfig) {
        HotelAmenitiesWidgetConfig copyConfig = ConfigCopier.copy(sourceConfig, HotelAmenitiesWidgetConfig.class);
        // The relay wraps this configurator's own pluginListener, which ties the copy's callbacks
        // back to this instance.
        copyConfig.setPlugin(new WeakAmenitiesRelay(this.pluginListener));
        Intrinsics.checkNotNullExpressionValue(copyConfig, "copyConfig");
        return copyConfig;
    }

    public final HotelAmenitiesWidgetConfig getConfig() {
        return this.config;
    }

    @Override
    public int getInitialValue() {
        return 4;
    }

    /**
     * Rejects null; logging stays off until this is called.
     */
    public final void setLogger(BookingConfirmationLogger bookingConfirmationLogger) {
        Intrinsics.checkNotNullParameter(bookingConfirmationLogger, "bookingConfirmationLogger");
        this.logger = bookingConfirmationLogger;
    }
}
