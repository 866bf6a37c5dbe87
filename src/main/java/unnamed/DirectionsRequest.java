package unnamed;

import com.lormevan.consumer.booking.model.HotelShiftingInfo;

/**
 * A request for directions to a booked hotel: where it stands (coordinates, address) and, when the
 * booking was moved, the hotel it was shifted to.
 */
public final class DirectionsRequest {

    public final Location location = new Location();

    public static final class Location {
        public double latitude;
        public double longitude;
        public String address;
        public HotelShiftingInfo shiftingInfo;
    }
}
