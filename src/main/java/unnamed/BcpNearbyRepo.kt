/*
 * Serves a booking's nearby-places screen: place search and routing are passed straight to the
 * data source, while the initial nearby data is fetched on the IO dispatcher and cached per group.
 * setInvoiceNumber must come before getNearbyInitData, or the request goes out with a null invoice
 * number. getPlacesFromPosition only reads that cache, so it returns null until an init load has
 * succeeded.
 */
package unnamed

import kotlin.Unit

import com.google.android.gms.maps.model.LatLng
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData
import com.lormevan.consumer.bookingconfirmation.model.api.HotelData
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData
import com.lormevan.consumer.hotelmap.model.PlaceAutocompletePrediction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BcpNearbyRepo(private val dataSource: BcpCancellationDataSource,
                    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher()) :
    NearbyRepository {

    /**
     * Keyed by the index of each group in the response's places list; each value holds that
     * group's places with nulls removed.
     */
    private var nearbyPlacesMap: HashMap<Int, List<NearbyPlace>>? = null
    private var hotelData: HotelData? = null
    private var invoiceNumber: String? = null

    override fun setInvoiceNumber(invoiceNumber: String) {
        this.invoiceNumber = invoiceNumber
    }

    override suspend fun searchPlaces(
        query: String?,
        latitude: Double,
        longitude: Double,
        radius: Long
    ): Resource<List<PlaceAutocompletePrediction>> {
        return dataSource.getPlaceSuggestions(query, latitude, longitude, radius)
    }

    override suspend fun fetchRoute(origin: LatLng?, mode: String?, destination: LatLng?): Resource<NearbyPlaceRouteData> {
        return dataSource.getNearbyPlaceRoute(origin, mode, destination)
    }

    override suspend fun getPlacesFromPosition(position: Int): List<NearbyPlace>? {
        // Reads the cache only, with no network call; a position outside the loaded groups gives
        // null.
        return withContext(ioDispatcher) { nearbyPlacesMap?.get(position) }
    }

    override suspend fun getNearbyInitData(): Resource<BcpNearbyData?> = withContext(ioDispatcher) {
        val responseApiVo = dataSource.getNearbyData(invoiceNumber)
        // Only a successful response replaces the cache and hotel data; any other status leaves
        // the previous cache untouched, and the response is returned to the caller either way.
        when (responseApiVo.status) {
            Resource.Status.SUCCESS -> {
                nearbyPlacesMap = null
                hotelData = responseApiVo.data?.nearbyPlacesData?.hotelData
                nearbyPlacesMap = hashMapOf()
                // For example, two groups in the response produce keys 0 and 1, and a group whose
                // places list is null maps to an empty list.
                responseApiVo.data?.nearbyPlacesData?.places?.forEachIndexed { index, nearbyPlaces ->
                    nearbyPlacesMap?.put(index, nearbyPlaces.places.orEmpty().filterNotNull())
                }
            }
            else -> Unit
        }
        return@withContext responseApiVo
    }
}
