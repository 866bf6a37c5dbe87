/*
 * Sends booking-screen analytics events. The two on... methods hand their tracking work to
 * BackgroundExecutor, so their dimension maps are built off the calling thread from roomConfig and
 * bookingType as those fields stand when the task runs. Maps from buildAnalyticsEvent start from
 * the room config's click-event dimensions when one is set and always add dimension 152, telling
 * modification from creation. trackPageLoad sends a status event, then a reason event only when a
 * reason is given, then a stage marker.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.Calendar;

public class BookingAnalyticsTracker {
    public HotelGaTracking roomConfig;
    public int bookingType;

    public void onEarlyCheckinToggled(Calendar checkinTime) {
        BackgroundExecutor.getInstance().execute(() -> trackEarlyCheckinToggled(checkinTime));
    }


    public void trackPageLoad(String status, Object reason) {
        Tracker.getInstance().trackEvent("hotel_page_load", "status", status);
        if (reason != null) {
            Tracker.getInstance().trackEvent("hotel_page_load", "reason",
                    reason.toString());
        }
        Tracker.getInstance().trackStage("hotel_page_load",
                "stage_hotel_page_images");
    }

    public void reportMissingRoomConfig() {
        DebugLogger2.reportThrowable(new NullPointerException("Room Config Payload is Null :"));
    }


    public void onTripleOccupancyShown() {
        BackgroundExecutor.getInstance().execute(this::trackTripleOccupancyShown);
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public void setRoomConfig(HotelGaTracking roomConfig) {
        this.roomConfig = roomConfig;
    }

    /**
     * Maps step indexes 0 to 3 to their display names; any other index, negative ones included,
     * gives an empty string.
     */
    public String getStepName(int index) {
        switch (index) {
            case 0:
                return "check In";
            case 1:
                return "Check Out";
            case 2:
                return "Guests and Rooms";
            case 3:
                return "CTA clicked";
            default:
                return "";
        }
    }

    private void trackEarlyCheckinToggled(Calendar checkinTime) {
        // Dimension 128 gets the day count that DateUtils.daysBetweenCalendars computes, with the
        // current time as its first argument and the check-in time as its second.
        GaEventTracker.sendEventWithDimensions("Room and Guests", "Early checkin toggled",
                null, buildAnalyticsEvent()
                        .putNonNullValue(130, "Room and Guests")
                        .putNonNullValue(128, DateUtils.daysBetweenCalendars(
                                Calendar.getInstance(), checkinTime)));
    }

    private void trackTripleOccupancyShown() {
        GaEventTracker.sendEventWithDimensions("Room and Guests",
                "Triple Occupancy Message Shown", null, buildAnalyticsEvent());
    }

    public final GaDimensionMap buildAnalyticsEvent() {
        // Without a room config the map starts empty instead of failing, so events can still be
        // sent before setRoomConfig is called.
        GaDimensionMap dimensionMap = roomConfig == null ? new GaDimensionMap()
                : new GaDimensionMap(roomConfig.getClickEvent());
        // Only bookingType 2 is reported as a modification; every other value, including the
        // default 0, is reported as a creation.
        dimensionMap.putNonNullValue(152,
                bookingType == 2
                        ? "Booking modification" : "Booking creation");
        return dimensionMap;
    }
}
