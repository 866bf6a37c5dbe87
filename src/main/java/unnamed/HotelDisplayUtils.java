package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.api.model.Hotel;

/**
 * The texts a hotel card shows for a hotel; a missing hotel shows nothing.
 */
public final class HotelDisplayUtils {

    private HotelDisplayUtils() {
    }

    public static String getDisplayName(Hotel hotel) {
        return hotel == null ? null : hotel.name;
    }

    /** The short address when the hotel has one, else its full address. */
    public static String getDisplayAddress(Hotel hotel) {
        if (hotel == null) {
            return null;
        }
        return TextUtils.isEmpty(hotel.shortAddress) ? hotel.address : hotel.shortAddress;
    }
}
