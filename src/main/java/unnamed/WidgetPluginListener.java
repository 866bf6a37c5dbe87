package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/** What the booking confirmation widgets ask of their page: updates, refreshes and the booking actions. */
public interface WidgetPluginListener {
    void onWidgetUpdated(OyoWidgetConfig widgetConfig);

    void onFeedbackCtaClicked(CTA cta, Integer ratingValue);

    void onTitleCtaClicked(TitleIconCtaInfo titleInfo);

    void onRefreshRequested(boolean success);

    void onEditGuestNameClicked();

    void onCancelBookingClicked(BookingCancelData bookingCancelData);
}
