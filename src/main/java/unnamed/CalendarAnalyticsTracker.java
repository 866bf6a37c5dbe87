package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Sends the date and room picker's events, with the dimensions of the page that opened it.
 */
public class CalendarAnalyticsTracker {
    public static final String CATEGORY = "Date & Guest Selector";

    public HotelGaTracking gaTracking;

    public void attachGaTracking(HotelGaTracking gaTracking) {
        this.gaTracking = gaTracking;
    }

    public void trackViewed() {
        logEvent("Page Viewed", null);
    }

    public void trackClosedWithoutSelection() {
        logEvent("Closed Without Selection", null);
    }

    public void trackDurationModeChanged(Calendar checkInDate) {
        logEvent("Duration Mode Changed",
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(checkInDate.getTime()));
    }

    public void trackRoomCount(int roomCount) {
        logEvent("Room Count", roomCount);
    }

    public void logEvent(String action, Object label) {
        GaDimensionMap dimensions = gaTracking != null ? gaTracking.getClickEvent() : new GaDimensionMap();
        GaEventTracker.sendEventWithDimensions(CATEGORY, action, label == null ? null : String.valueOf(label),
                dimensions);
    }

    /** The label of a picker page: 0 check-in, 1 check-out, 2 rooms and guests. */
    public String getLabel(int eventId) {
        switch (eventId) {
            case 0:
                return "Check In";
            case 1:
                return "Check Out";
            case 2:
                return "Rooms and Guests";
            default:
                return "";
        }
    }
}
