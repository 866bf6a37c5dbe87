package unnamed

import com.google.android.gms.maps.model.LatLng
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData
import com.lormevan.consumer.hotelmap.model.PlaceAutocompletePrediction

/**
 * Places near a booked hotel: the places by category for a booking (invoice), place search and
 * routes. The view model's names for these hand on to the repository's.
 */
interface NearbyRepository {

    fun setInvoiceNumber(invoiceNumber: String)

    suspend fun searchPlaces(query: String?, latitude: Double, longitude: Double, radius: Long): Resource<List<PlaceAutocompletePrediction>>

    suspend fun fetchRoute(origin: LatLng?, mode: String?, destination: LatLng?): Resource<NearbyPlaceRouteData>

    suspend fun getPlacesFromPosition(position: Int): List<NearbyPlace>?

    suspend fun getNearbyInitData(): Resource<BcpNearbyData?>

    fun saveInvoice(invoiceNumber: String) = setInvoiceNumber(invoiceNumber)

    suspend fun fetchInitData() = getNearbyInitData()

    /** The route to a place given by its coordinates or, for a searched place, by its id (sourceName). */
    suspend fun fetchRouteData(source: LatLng?, sourceName: String?, destination: LatLng?) = fetchRoute(source, sourceName, destination)

    suspend fun fetchSearchSuggestions(query: String?, latitude: Double, longitude: Double, radius: Long) =
        searchPlaces(query, latitude, longitude, radius)

    suspend fun getNearbyPlaces(position: Int) = getPlacesFromPosition(position)
}
