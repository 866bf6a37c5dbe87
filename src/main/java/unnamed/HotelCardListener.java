package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.model.SearchMultimediaModel;

/**
 * What the items of the search results list report to the results presenter. It is the list
 * adapter's listener (the screen hands it on through getUserRepository): the list's calls reach
 * it under these names.
 */
public interface HotelCardListener extends ListingActionListener {
    void onHotelCardClick(Hotel hotel, int position, int subPosition);

    void onRatingsClick(Hotel hotel);

    void onLoginCardClick(int hotelId);

    void onMessageClick(HotelListMessage message);

    void onCtaClick(HotelListMessageCTA headerCta);

    void onRoomCategoryClick(Hotel hotel, int position);

    void onImagesStatus(String status, Object reason);

    void onGuidedFilterViewed();

    void onGuidedCardClick(HotelListMessage message, int position);

    void onMultimediaClick(SearchMultimediaModel searchMultimediaModel);

    void onCalendarSelected(CalendarData calendarData);

    void onCouponClick(int index);

    void onSearchKeyword(String keyword);

    void onSortSelected(int sortType);

    void openMapForHotel(int hotelId);

    @Override
    default void onHotelSelected(Hotel hotel, int position, int action) {
        onHotelCardClick(hotel, position, action);
    }

    /** The card's book action opens the hotel's room categories. */
    @Override
    default void onHotelBooked(Hotel hotel) {
        onRoomCategoryClick(hotel, -1);
    }

    /** The card's rating tap. */
    @Override
    default void onHotelViewed(Hotel hotel, int position) {
        onRatingsClick(hotel);
    }

    /** The card's map badge tap, with the hotel's id. */
    @Override
    default void onPageChanged(int hotelId) {
        onLoginCardClick(hotelId);
    }

    /** The card images' load result ("success" or "fail") and what was loaded. */
    @Override
    default void onEventTracked(String eventName, Object eventVal) {
        onImagesStatus(eventName, eventVal);
    }

    @Override
    default void onMessageSelected(HotelListMessage message) {
        onMessageClick(message);
    }

    @Override
    default void onMessageCta(HotelListMessageCTA messageCTA) {
        onCtaClick(messageCTA);
    }

    @Override
    default void onMessageCtaDeselected(HotelListMessage message, int ctaPosition) {
        onGuidedCardClick(message, ctaPosition);
    }

    @Override
    default void onCorrectionQueryClick(String query) {
        onSearchKeyword(query);
    }

    @Override
    default void openFilter(int filterSection) {
        onSortSelected(filterSection);
    }

    @Override
    default void onShowMedia(SearchMultimediaModel multimediaModel) {
        onMultimediaClick(multimediaModel);
    }

    /** The full-night offer is the list's guided filter. */
    @Override
    default void onFullNightCtaShown() {
        onGuidedFilterViewed();
    }

    @Override
    default void onFullNightCtaClick(CalendarData calendarData) {
        onCalendarSelected(calendarData);
    }

    /** The guest (login) card's tap, with its list position. */
    @Override
    default void onItemClick(int position) {
        onCouponClick(position);
    }
}
