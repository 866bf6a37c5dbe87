/*
 * Callback contract for a hotel list screen. The list reports to one implementer its date and
 * filter choices, hotel binding, impressions and item actions, and message shows, CTA clicks and
 * dismissals. It also reports multimedia clicks, retries, and changes of section, scroll and sort.
 * The interface itself holds no state.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.model.SearchMultimediaModel;

public interface HotelListListener2 {
    void onDatesSelected(CalendarData calendarData);
    void onFilterApplied(String filterDeeplink);
    void onHotelBound(Hotel hotel);
    void onEventTracked(String eventName, Object data);
    void onHotelImpression(Hotel hotel, int position);
    void onHotelItemAction(Hotel hotel, int position, int listingItemAction);
    void onMessageCtaClicked(HotelListMessageCTA messageCTA);
    void onMessageDismissed(HotelListMessage hotelListMessage, int index);
    void onMultimediaClicked(SearchMultimediaModel multimediaModel);
    void onMessageShown(HotelListMessage hotelListMessage);
    void onRetry();
    void onSectionChanged(int section);
    void onScrolled(int value);
    void onSortChanged(int sortType);
}
