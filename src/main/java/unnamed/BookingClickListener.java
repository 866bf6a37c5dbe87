package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTAData;

/**
 * Told when a room card's book button is tapped, with the widget type, the button's CTA and the
 * pages it may open.
 */
public interface BookingClickListener {
    void onBookingBtnClick(int widgetType, CTAData cta, String storePageUrl, String popUpUrl);
}
