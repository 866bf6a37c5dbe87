/*
 * Wraps a marquee widget config and logs a single widget-viewed event. decorateConfig attaches a
 * WeakMarqueeListener around actionListener to the config it returns; when that listener fires,
 * actionListener builds a payload from the config's id, data title and type and sends it to
 * whichever of bookingLogger and trackingLogger are set. setBookingLogger and onCompleted supply
 * those loggers, and since nothing here resets logSent, a logger set after the first event misses
 * it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.hotel_v2.model.MarqueeColorWidgetConfig;

public final class MarqueeColorWidget extends BaseEventWidget implements ConfigurableWidget<MarqueeColorWidgetConfig>, ResultCallback9 {
    public BookingConfirmationLogger bookingLogger;
    public boolean logSent;
    public GaTracker trackingLogger;
    public final MarqueeColorWidgetEvents actionListener;
    public MarqueeColorWidgetConfig widgetConfig;

    public MarqueeColorWidget(MarqueeColorWidgetConfig marqueeColorWidgetConfig) {
        super();
        Intrinsics.checkNotNullParameter(marqueeColorWidgetConfig, "widgetConfig");
        this.widgetConfig = marqueeColorWidgetConfig;
        this.actionListener = new MarqueeColorWidgetEvents() {

            @Override
            public void onMarqueeEvent() {
                // Only the first onMarqueeEvent call logs; later calls return here, so repeated events
                // never log twice.
                if (MarqueeColorWidget.this.logSent) {
                    return;
                }
                MarqueeColorWidget.this.logSent = true;
                EventDataBuilder builder = new EventDataBuilder();
                // Event id is null when there is no config; otherwise it is the config's id,
                // boxed.
                Integer valueOf = MarqueeColorWidget.this.getWidgetConfig() != null ? Integer.valueOf(MarqueeColorWidget.this.getWidgetConfig().getId()) : null;
                // Event name is the config data's title, or null when the config has no data; the
                // source is the config type.
                BcpLoggingPayload build = builder.setEventId(valueOf).setEventName(MarqueeColorWidget.this.getWidgetConfig().getData() != null ? MarqueeColorWidget.this.getWidgetConfig().getData()
                        .getTitle() : null).setSource(MarqueeColorWidget.this.getWidgetConfig().getType()).build();
                BookingConfirmationLogger bookingConfirmationLogger = MarqueeColorWidget.this.bookingLogger;
                if (bookingConfirmationLogger != null) {
                    bookingConfirmationLogger.logWidgetViewed(build);
                }
                GaTracker trackingLogger = MarqueeColorWidget.this.trackingLogger;
                if (trackingLogger != null) {
                    trackingLogger.logWidgetViewed(MarqueeColorWidget.this.getWidgetConfig().getType(), MarqueeColorWidget.this.getWidgetConfig().getId(), null);
                }
            }

        };
    }

    @Override
    public MarqueeColorWidgetConfig decorateConfig(MarqueeColorWidgetConfig marqueeColorWidgetConfig) {
        MarqueeColorWidgetConfig copy = ConfigCopier.copy(marqueeColorWidgetConfig, MarqueeColorWidgetConfig.class);
        copy.setPlugin(new WeakMarqueeListener(this.actionListener));
        Intrinsics.checkNotNullExpressionValue(copy, "viewConfig");
        return copy;
    }

    public final MarqueeColorWidgetConfig getWidgetConfig() {
        return this.widgetConfig;
    }

    @Override
    public int getInitialValue() {
        return 4;
    }

    @Override
    public void onCompleted(ElapsedTimeModel elapsedTimeModel) {
        Intrinsics.checkNotNullParameter(elapsedTimeModel, "baseLogger");
        // Only a model whose getElapsedMillis() is exactly 2 is considered; any other value leaves
        // trackingLogger unchanged.
        if (elapsedTimeModel.getElapsedMillis() != 2) {
            return;
        }
        // A model with value 2 that is not a GaTracker clears any tracker set earlier.
        this.trackingLogger = elapsedTimeModel instanceof GaTracker ? (GaTracker) elapsedTimeModel : null;
    }

    public final void setBookingLogger(BookingConfirmationLogger bookingConfirmationLogger) {
        // Throws for a null logger, so bookingLogger can only be unset before the first call.
        Intrinsics.checkNotNullParameter(bookingConfirmationLogger, "marqueeColorWidgetLogger");
        this.bookingLogger = bookingConfirmationLogger;
    }
}
