package unnamed;

import android.content.Context;
import android.net.Uri;

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineConfig;

/**
 * Plugin of the booking confirmation page's inline title-subtitle-image widget: the first render
 * is logged as the widget's view, and a tap on its CTA is logged as a click (the action as the
 * event's screen) before its link opens, through the page's logger when one is set.
 */
public final class TitleSubtitleImageInlineWidgetPlugin extends WidgetPlugin
        implements ConfigurableWidget<TitleSubtitleImageInlineConfig> {
    private final TitleSubtitleImageInlineConfig config;
    private BookingConfirmationLogger logger;
    private boolean viewLogged;

    public TitleSubtitleImageInlineWidgetPlugin(TitleSubtitleImageInlineConfig config) {
        this.config = config;
    }

    /** Flag 4: the page hands the widget its config through this plugin (as it is), so the view still finds the plugin. */
    @Override
    public int getInitialValue() {
        return 4;
    }

    public void setLogger(BookingConfirmationLogger logger) {
        this.logger = logger;
    }

    public void onAttach() {
        if (viewLogged) {
            return;
        }
        viewLogged = true;
        if (logger != null) {
            logger.logWidgetViewed(payload().build());
        }
    }

    public void trackAndOpen(String action, String actionUrl, Context context) {
        if (logger != null) {
            logger.logWidgetClicked(payload().setScreen(action).build());
        }
        DeepLinkRouter2.routeUri(context, Uri.parse(actionUrl));
    }

    private EventDataBuilder payload() {
        return new EventDataBuilder().setEventId(config.getId())
                .setEventName(config.getData() != null ? config.getData().getTitle() : null)
                .setSource(config.getType());
    }
}
