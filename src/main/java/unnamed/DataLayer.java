package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.booking.ui.BookingsActivity;

/**
 * The bookings screen (BookingsActivity) as its list presenter sees it: the login of a guest, and
 * the booking, payment, help and hotel pages a booking card opens.
 */
public class DataLayer extends BookingNavigator implements BookingsListView {

    /** The request code under which the payment page reports back to BookingsActivity. */
    private static final int MANAGE_PAYMENT_REQUEST = 1024;

    private final BookingsActivity bookingsActivity;
    /** Set by setAuthListener; until then activity results are dropped. */
    private ActivityResultHandler activityResultHandler;

    public DataLayer(BookingsActivity activity) {
        super(activity);
        this.bookingsActivity = activity;
    }

    @Override
    public void onUserLoggedIn() {
        bookingsActivity.setupViews();
        bookingsActivity.registerBookingReceiver();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void setAuthListener(AuthCallback authCallback) {
        activityResultHandler = new LoginInterceptor.Builder()
                .setActivity(activity)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createBookingsModel())
                .setAuthMode(2)
                .setCallback(authCallback)
                .build();
        activityResultHandler.start();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(resultCode, requestCode, data);
        }
    }

    @Override
    public void openBookNow() {
        activity.startActivity(new HomePageIntentBuilder().createIntent(activity, activity.getSource()));
    }

    @Override
    public void openBookingDetails(Booking booking) {
        if (booking != null) {
            openBookingDetails(booking, activity.getSource(), booking.id);
        }
    }

    @Override
    public void openBookingPage(BookingPageRequest request) {
        openHotel(request.hotel, request.searchParams);
    }

    @Override
    public void openPaymentPage(String invoiceNumber, String hotelId) {
        activity.startActivityForResult(new PaymentIntentFactory()
                .createPrepaidPaymentIntent(activity, invoiceNumber, hotelId, null), MANAGE_PAYMENT_REQUEST);
    }

    @Override
    public void openOyoAssist(Booking booking) {
        activity.startActivity(new WebViewIntentBuilder(activity).withBooking(booking).buildIntent());
    }

    /** A refund to claim starts the self-serve refund; otherwise the help page shows the refund's state. */
    @Override
    public void openRefundStatus(Booking booking) {
        activity.startActivity(new WebViewIntentBuilder(activity).withBooking(booking).withShowRefund(true)
                .withStart(booking != null && booking.claimRefund).buildIntent());
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void openNearbyHotels(String title, double latitude, double longitude) {
        DeepLinkRouter2.openNearbyLocation(activity, latitude, longitude, title);
    }
}
