package unnamed;

import com.google.gson.JsonObject;

/**
 * The JSON body that sets the user's wizard hotel: the current hotel and the one it is swapped
 * for; -1 stands for none and leaves its field out.
 */
public final class WizardBodyBuilder {

    private WizardBodyBuilder() {
    }

    public static String build(int hotelId, int swapHotelId) {
        JsonObject body = new JsonObject();
        if (hotelId != -1) {
            body.addProperty("hotel_id", hotelId);
        }
        if (swapHotelId != -1) {
            body.addProperty("swap_hotel_id", swapHotelId);
        }
        return body.toString();
    }
}
