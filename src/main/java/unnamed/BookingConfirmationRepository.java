package unnamed;

import kotlin.coroutines.Continuation;

import com.google.android.gms.maps.model.LatLng;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.booking.model.CancelDiscountAcceptanceData;
import com.lormevan.consumer.booking.model.CancelDiscountData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardPurchaseData;
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets;
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData;
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.hotelmap.model.PlaceAutocompletePrediction;
import java.util.List;

/**
 * The booking confirmation page's requests, as suspending calls: each takes the continuation
 * to resume with its resource and returns the resource, or the suspended marker until it comes.
 */
public interface BookingConfirmationRepository {
    Object getMealServices(String url, Continuation<? super Resource<BcpMealServices>> completion);

    Object acceptCancelDiscount(String id, Continuation<? super Resource<CancelDiscountAcceptanceData>> completion);

    Object logCancellation(String id, int value, Continuation<? super Resource<BcpCancelLoggerModel>> completion);

    Object getPlaceSuggestions(String query, double latitude, double longitude, long radius, Continuation<? super Resource<? extends List<? extends PlaceAutocompletePrediction>>> completion);

    Object getNearbyPlaceRoute(LatLng origin, String mode, LatLng destination, Continuation<? super Resource<NearbyPlaceRouteData>> completion);

    Object submitBookingUpdate(String id, String value, Continuation<? super Resource<kotlin.Unit>> completion);

    Object getReferralData(String id, Continuation<? super Resource<BcpReferral>> completion);

    Object getNearbyData(String id, Continuation<? super Resource<BcpNearbyData>> completion);

    Object getWizardData(String id, Continuation<? super Resource<BcpWizard>> completion);

    Object cancelRequest(String tagPrefix, Continuation<? super kotlin.Unit> completion);

    Object getHomeHotels(String url, String tagPrefix, Continuation<? super Resource<? extends HomeHotelResponseV2>> completion);

    Object getCancelDiscountData(String url, Continuation<? super Resource<CancelDiscountData>> completion);

    Object getCancelReasonOptions(String url, Continuation<? super Resource<CancelReasonOptionsData>> completion);

    Object getPaymentNavigationData(String id, double amount, boolean enabled, Continuation<? super Resource<BcpPaymentNavigationData>> completion);

    Object submitRequest(String url, String body, Continuation<? super Resource<kotlin.Unit>> completion);

    Object getWizardPurchaseData(String url, Continuation<? super Resource<BcpWizardPurchaseData>> completion);

    Object getBooking(String url, Continuation<? super Resource<? extends Booking>> completion);

    Object getOfferData(String url, Continuation<? super Resource<OfferData>> completion);

    Object updateMealServices(String url, String body, Continuation<? super Resource<BcpMealServices>> completion);

    Object getWidgets(String url, Continuation<? super Resource<BookingConfirmationWidgets>> completion);
}
