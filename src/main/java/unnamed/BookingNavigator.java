/*
 * Turns actions on booking screens into navigation through the activity held by the base class. It
 * starts the booking confirmation screen, routes deep links, opens map navigation or directions,
 * and connects a payment view to the activity's own presenter. It keeps no state of its own, so
 * every call acts on whatever activity it was built with.
 */
package unnamed;

import android.net.Uri;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData;
import com.lormevan.consumer.payament.v2.view.PaymentViewV2;
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;

public class BookingNavigator extends ActionHandler2 {

    public BookingNavigator(BaseActivity activity) {
        super(activity);

    }

    public PaymentVerificationHelper createPaymentPresenter() {
        return new PaymentVerificationHelper(activity);
    }

    public IAttachablePaymentPresenter attachPaymentView(PaymentViewV2 view) {
        // An activity that does not implement PaymentHost gets null and has no view attached, so
        // callers must handle null. Otherwise the host's presenter is returned after the view is
        // attached.
        if (!(activity instanceof PaymentHost)) {
            return null;
        }
        IAttachablePaymentPresenter buyPresenter = ((PaymentHost) activity).getPaymentPresenter();
        buyPresenter.attachView(view);
        return buyPresenter;
    }

    public void openDeepLink(String url) {
        // A null or empty link does nothing, so Uri.parse is never called without a link.
        if (StringUtils4.isNullOrEmpty(url)) {
            return;
        }
        DeepLinkRouter2.routeUri(activity, Uri.parse(url));
    }

    public void openMap(Double lat, Double lng, String title) {
        MapUtils.openNavigation(activity, lat, lng, title);
    }

    public void openBookingDetails(Booking booking, String referrer, Integer position) {
        // String.valueOf takes the Integer as an Object, so position 3 becomes "3" and a null
        // position becomes the text "null".
        activity.startActivity(new BookingConfirmationIntentBuilder(activity).setBooking(booking)
                .setPosition(String.valueOf(position)).setReferrer(referrer).build());
    }

    /** The booking page for a booking known only by its id, which the page loads. */
    public void openBookingDetails(Booking booking, String referrer, String bookingId) {
        activity.startActivity(new BookingConfirmationIntentBuilder(activity).setBooking(booking)
                .setBookingId(bookingId).setReferrer(referrer).build());
    }

    /**
     * Directions to the hotel: under the China flag a map app opens at its coordinates, otherwise the
     * maps app navigates there (openMap); the directions text is the place's label.
     */
    public void openDirections(BookingInfoDirectionsData directionsData) {
        // The static AppFlags.enabled flag picks between the two launchers. Both get the same
        // latitude, longitude and directions text.
        if (AppFlags.enabled) {
            MapAppLauncher.INSTANCE.openMapApp(activity, directionsData.getLat(), directionsData.getLon(),
                    directionsData.getDirections());
        } else {
            openMap(directionsData.getLat(), directionsData.getLon(), directionsData.getDirections());
        }
    }
}
