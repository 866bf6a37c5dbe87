package unnamed;

import com.lormevan.consumer.api.model.CenterPointOyoApi;
import com.lormevan.consumer.api.model.HotelSuggestion;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;

/**
 * What an autocomplete pick hands on: the hotel page model of a hotel suggestion, and whether a
 * suggestion's center point can be searched around without fetching its place details.
 */
public final class HotelPageMapper {

    private HotelPageMapper() {
    }

    public static HotelPageInitModel createHotelPageInitModel(HotelSuggestion suggestion, String bookingSource,
            CalendarData calendarData, String searchText, String screenName) {
        HotelPageInitModel model = new HotelPageInitModel();
        if (suggestion != null) {
            model.hotelId = NumberUtils.toInt(suggestion.getId());
            model.hotelName = suggestion.getName();
        }
        SearchParams searchParams = new SearchParams();
        searchParams.setCalendarData(calendarData.getCheckInDate(), calendarData.getCheckOutDate(),
                calendarData.getRoomsConfig());
        searchParams.setSearchText(searchText);
        model.searchParams = searchParams;
        model.bookingSource = bookingSource;
        model.screenName = screenName;
        return model;
    }

    /** -200 and 0 stand for a missing coordinate, as in the search filters. */
    public static boolean isValidCenterPoint(CenterPointOyoApi centerPoint) {
        return centerPoint != null && centerPoint.lat != 0.0d && centerPoint.lng != 0.0d
                && centerPoint.lat != -200.0d && centerPoint.lng != -200.0d;
    }
}
