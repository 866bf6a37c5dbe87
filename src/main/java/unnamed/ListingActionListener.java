package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.search.model.SearchMultimediaModel;

/**
 * What the search results list reports to its screen: hotels picked, booked and seen, messages and
 * their actions, filters and media to open.
 */
public interface ListingActionListener extends ListActionListener, ItemClickListener {

    void onHotelSelected(Hotel hotel, int position, int action);

    void onHotelBooked(Hotel hotel);

    void onHotelViewed(Hotel hotel, int position);

    void onPageChanged(int position);

    void onEventTracked(String eventName, Object eventVal);

    void onMessageSelected(HotelListMessage message);

    void onMessageCta(HotelListMessageCTA messageCTA);

    void onMessageCtaDeselected(HotelListMessage message, int ctaPosition);

    void onCorrectionQueryClick(String query);

    void openFilter(int filterSection);

    void onShowMedia(SearchMultimediaModel multimediaModel);
}
