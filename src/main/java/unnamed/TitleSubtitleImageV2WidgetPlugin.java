package unnamed;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig;

/**
 * Plugin of the booking confirmation page's title-subtitle-image widget: the first bind is logged
 * as the widget's view and each tap as a click, through the page's logger when one is set.
 */
public final class TitleSubtitleImageV2WidgetPlugin extends WidgetPlugin {
    private final TitleSubtitleImgV2WidgetConfig config;
    private BookingConfirmationLogger logger;
    private boolean viewLogged;

    public TitleSubtitleImageV2WidgetPlugin(TitleSubtitleImgV2WidgetConfig config) {
        this.config = config;
    }

    public void setLogger(BookingConfirmationLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onBound() {
        if (viewLogged) {
            return;
        }
        viewLogged = true;
        if (logger != null) {
            logger.logWidgetViewed(payload());
        }
    }

    @Override
    public void onTapped() {
        if (logger != null) {
            logger.logWidgetClicked(payload());
        }
    }

    private BcpLoggingPayload payload() {
        return new EventDataBuilder().setEventId(config.getId()).setEventName(config.getTitle())
                .setSource(config.getType()).build();
    }
}
