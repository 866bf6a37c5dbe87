package unnamed;

import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;

/**
 * What a message card of the hotel list reports: the message picked, one of its options
 * picked, or its CTA clicked.
 */
public interface HotelListMessageListener {
    void onMessage(HotelListMessage message);

    void onMessageCtaClicked(HotelListMessage message, int cta);

    void onMessageCta(HotelListMessageCTA messageCTA);
}
