package unnamed;

import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;

/**
 * The upcoming booking container as its presenter sees it: a config to show in the card of the
 * given type, and a payload (a widget diff) for the card already shown.
 */
public interface BookingContainerView {

    void bindInlineConfig(UpcomingBookingV2Config inlineConfig, int inlineViewType);

    void bindInlinePayload(BookingInlineData inlineData, Object payload);
}
