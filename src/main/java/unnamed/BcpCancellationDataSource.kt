package unnamed

import com.google.android.gms.maps.model.LatLng
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData
import com.lormevan.consumer.hotelmap.model.PlaceAutocompletePrediction

/**
 * The booking confirmation page's data calls that its meals, nearby, referral and wizard
 * repositories make; BookingConfirmationInteractor serves them.
 */
interface BcpCancellationDataSource {
    suspend fun getBooking(url: String?): Resource<Booking>

    suspend fun getMealServices(url: String?): Resource<BcpMealServices>

    suspend fun updateMealServices(url: String?, body: String?): Resource<BcpMealServices>

    suspend fun getPlaceSuggestions(query: String?, latitude: Double, longitude: Double, radius: Long):
        Resource<List<PlaceAutocompletePrediction>>

    suspend fun getNearbyPlaceRoute(origin: LatLng?, mode: String?, destination: LatLng?): Resource<NearbyPlaceRouteData>

    suspend fun getNearbyData(id: String?): Resource<BcpNearbyData>

    suspend fun getReferralData(id: String?): Resource<BcpReferral>

    suspend fun getWizardData(id: String?): Resource<BcpWizard>
}
