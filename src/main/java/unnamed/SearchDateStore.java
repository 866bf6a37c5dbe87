package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.search.calendar.CalendarData;

/**
 * The dates and rooms of the last search, kept for the app's run.
 */
public final class SearchDateStore {

    public static final SearchDateStore INSTANCE = new SearchDateStore();

    public SearchDate checkInDate;

    public SearchDate checkOutDate;

    public RoomsConfig roomsConfig;

    private SearchDateStore() {
    }

    public synchronized void saveSearchDates(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomsConfig = roomsConfig;
    }

    public void saveDates(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        saveSearchDates(checkInDate, checkOutDate, roomsConfig);
    }

    public synchronized void setDates(SearchDate checkInDate, SearchDate checkOutDate) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    public synchronized void setRoomsConfig(RoomsConfig roomsConfig) {
        this.roomsConfig = roomsConfig;
    }

    public void register(CalendarData calendarData) {
        saveSearchDates(calendarData.checkInDate, calendarData.checkOutDate, calendarData.roomsConfig);
    }
}
