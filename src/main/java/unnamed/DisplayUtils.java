package unnamed;

import android.view.View;

import com.lormevan.consumer.api.model.Booking;

/**
 * Input focus helpers and display values taken from models.
 */
public class DisplayUtils {

    public static void focusInput(View input) {
        input.requestFocus();
    }

    public static void focusInputWithKeyBoard(View input) {
        focusInput(input);
        AppUtils2.showKeyboardForView(input);
    }

    /** The booked hotel's phone number, null when the booking has no hotel. */
    public static String getHotelPhone(Booking booking) {
        return booking.hotel == null ? null : booking.hotel.phone;
    }
}
