package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

/**
 * Logs the calendar's events: dates and rooms applied, room details opened and a room option
 * picked, on the page that opened the calendar.
 */
public class CalendarTracker {
    private static final String CATEGORY = "Calendar";

    public final SearchDate checkInDate;
    public final SearchDate checkOutDate;
    public final RoomsConfig roomsConfig;
    public final HotelGaTracking source;
    public final String tertiaryCode;
    public final int children;

    public CalendarTracker(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig,
            HotelGaTracking source, String tertiaryCode, int children) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomsConfig = roomsConfig;
        this.source = source;
        this.tertiaryCode = tertiaryCode;
        this.children = children;
    }

    private String pageName() {
        return source == null ? null : source.getPageName();
    }

    public void trackCalendarApplied(int guests, int rooms, boolean datesChanged, boolean roomsChanged, String city) {
        GaEventTracker.sendEventWithLabel(CATEGORY, "Calendar Applied", "page " + pageName() + ", city " + city
                + ", guests " + guests + ", rooms " + rooms + ", dates changed " + datesChanged
                + ", rooms changed " + roomsChanged + ", children " + children + ", code " + tertiaryCode);
    }

    public void trackRoomDetailsClicked() {
        GaEventTracker.sendEventWithLabel(CATEGORY, "Room Details Clicked", pageName());
    }

    public void trackSelection(String category, String roomLabel, String label) {
        GaEventTracker.sendEventWithLabel(category, "Room Option Selected " + roomLabel, label);
    }
}
