/*
 * Holds the nearby-places screen state: it calls the repository inside viewModelScope coroutines
 * and publishes each result through a private MutableLiveData that views read through the matching
 * get method. The initial-data and route fetches set the shared loading flag around their calls.
 * They convert the repository's Resource into a Resource2 by matching status names, so Status2
 * needs a constant for every Resource status. Analytics events go to the optional listener on the
 * default dispatcher.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearbyPlacesViewModel(private val repo: NearbyRepository) : BaseViewModel() {
    private val visible = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    private val nearbyData = MutableLiveData<Resource2<BcpNearbyData>>()
    private val routeData = MutableLiveData<Resource2<NearbyPlaceRouteData>>()
    private val suggestions = MutableLiveData<List<INearbyPlaceSuggestion>>()
    private val nearbyPlaces = MutableLiveData<List<NearbyPlace>>()
    /**
     * When this is null, every tracking call is skipped without error.
     */
    var listener:NearbyAnalytics? = null


    fun fetchInitData() {
        viewModelScope.launch {
            // The loading flag is shared with fetchRouteData, so it turns false as soon as either
            // fetch finishes.
            loading.value = true
            nearbyData.value = repo.fetchInitData().toResource2()
            loading.value = false
        }
    }

    fun fetchRouteData(
        source: LatLng,
        sourceName: String?,
        destination: LatLng?,
        searchType:String,
        avenue: String?
    ) {
        viewModelScope.launch {
            loading.value = true
            routeData.value = repo.fetchRouteData(source, sourceName, destination).toResource2()
            loading.value = false
            // Tracking runs only after the route result and the loading flag have been published,
            // and it runs off the main thread.
            withContext(CoroutineDispatchers.getDefaultDispatcher()) {
                listener?.trackNearbyWidgetUsed(searchType, avenue)
            }
        }
    }

    fun fetchSearchSuggestions(
        query: String?,
        lat: Double,
        lng: Double,
        radius: Long
    ) {
        viewModelScope.launch {
            val response = repo.fetchSearchSuggestions(query, lat, lng, radius)
            // Suggestions change only on a successful, non-empty response, so a failure or an
            // empty result keeps the previous list on screen.
            if (response.status == Resource.Status.SUCCESS) {
                if (!AppUtils2.isNullOrEmptyCollection(response.data)) {
                    suggestions.value = response.data
                }
            }
        }
    }

    fun resolveGaCategory(bundle: Bundle?): String {
        // A null bundle, or one without this key, gives the fixed fallback category.
        return bundle?.getString("ga_category") ?: "Booking Confirmed Page"
    }

    fun getNearbyData(): LiveData<Resource2<BcpNearbyData>> {
        return nearbyData
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getSuggestions(): LiveData<List<INearbyPlaceSuggestion>> {
        return suggestions
    }

    fun getRouteData(): LiveData<Resource2<NearbyPlaceRouteData>> {
        return routeData
    }

    fun getNearbyPlaces(): LiveData<List<NearbyPlace>> {
        return nearbyPlaces
    }

    fun getVisible(): LiveData<Boolean> {
        return visible
    }

    fun logPageOpen() {
        // The default dispatcher keeps the listener's work off the main thread; the fragment's
        // lifecycle does not cancel it, only the ViewModel's scope does.
        viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()) {
            listener?.trackNearbyWidgetOpened()
        }
    }

    fun onPageSelection(tab:String?){
        viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()) {
            listener?.trackTabSelected(tab)
        }
    }

    fun updateCurrentTabSelection(index: Int) {
        viewModelScope.launch {
            // The index goes to the repository unchanged, and the returned list replaces the
            // current tab's places.
            nearbyPlaces.value = repo.getNearbyPlaces(index)
        }
    }

    // Shows the page only when an invoice number is present; hides it when no bundle is given
     fun handleInvoiceBundle(invoiceBundle: Bundle?) {
        // A bundle without an invoice number saves nothing and leaves visibility as it was.
        invoiceBundle?.getString("invoice_number")?.let {
            repo.saveInvoice(it)
            visible.value = true
            // The page-open event is logged once for each call that carries an invoice number.
            logPageOpen()
        }

        if (invoiceBundle == null) {
            visible.value = false
        }
    }

    /** The repository's result in the form the nearby screen reads. */
    private fun <R> Resource<R?>.toResource2(): Resource2<R> =
        Resource2(Resource2.Status2.valueOf(status.name), data, (this as? Resource.Error)?.serverError)
}
