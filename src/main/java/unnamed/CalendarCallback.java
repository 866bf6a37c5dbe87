package unnamed;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search_v2.domain.SearchData;

/**
 * What the calendar screen tells the search screen that opened it: the dates and rooms chosen,
 * a new search, a changed selection, or a request to open the calendar page. A host handles only
 * the steps it takes part in.
 */
public interface CalendarCallback {

    default void onDatesChosen(SearchDate checkInDate, SearchDate checkOutDate, boolean safeStay,
                               RoomsConfig roomsConfig, boolean source) {
    }

    default void onSearchDataSelected(SearchData searchData) {
    }

    default void onCalendarDataChanged(CalendarData calendarData) {
    }

    default void onCalendarRequested(int calendarType, int openingMode, SearchDate checkInDate, SearchDate checkOutDate,
                                     RoomsConfig roomsConfig, ApiDataInfo apiDataInfo, boolean calendarFlag,
                                     ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot) {
    }

    default void onCalendarPageRequested(int calendarType, int openingMode, SearchDate checkInDate, SearchDate checkOutDate,
                                         RoomsConfig roomsConfig, ApiDataInfo apiDataInfo, boolean calendarFlag,
                                         ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot, int openingFrom) {
    }

    default void onRefresh() {
    }
}
