package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.booking.ui.BookingsListActivity;

/**
 * Navigation of the bookings list: login for a guest, a booking's details, and booking anew.
 */
public class BookingsNavigator extends BookingNavigator {

    /** Set by addUserListener; until then activity results are dropped. */
    public ActivityResultHandler activityResultHandler;

    public BookingsNavigator(BookingsListActivity activity) {
        super(activity);
    }

    public void addUserListener(AuthCallback callback) {
        activityResultHandler = new LoginInterceptor.Builder()
                .setActivity(activity)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createBookingsModel())
                .setAuthMode(2)
                .setCallback(callback)
                .build();
        activityResultHandler.start();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(resultCode, requestCode, data);
        }
    }

    /** After a login the screen is built again, now with the user's bookings. */
    public void handleLoginSuccess() {
        activity.recreate();
    }

    public void handleLoginCancelled() {
        activity.finish();
    }

    public void showBooking(Booking booking) {
        if (booking != null) {
            openBookingDetails(booking, activity.getSource(), booking.id);
        }
    }

    public void onBookNow() {
        activity.startActivity(new HomePageIntentBuilder().createIntent(activity, activity.getSource()));
    }
}
