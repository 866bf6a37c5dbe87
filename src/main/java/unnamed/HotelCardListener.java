package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.model.SearchMultimediaModel;

/**
 * What the items of the search results list report to the results presenter.
 */
public interface HotelCardListener {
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
}
