package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.Booking;

/**
 * What the bookings list presenter asks of its screen: login for a guest, leaving the page, and the
 * pages a booking card leads to.
 */
public interface BookingsListView {
    void onUserLoggedIn();

    void closePage();

    void setAuthListener(AuthCallback authCallback);

    void openBookNow();

    void openBookingDetails(Booking booking);

    void openBookingPage(BookingPageRequest request);

    void openPaymentPage(String invoiceNumber, String hotelId);

    void openOyoAssist(Booking booking);

    void openRefundStatus(Booking booking);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void showError(String message);

    void openNearbyHotels(String title, double latitude, double longitude);

    void openDeepLink(String url);
}
