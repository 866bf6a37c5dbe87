/*
 * Holds map search state in LiveData: hotel configs deduplicated by hotel id, markers built from
 * them, and several UI state values. Each set method posts to a LiveData that a matching get
 * method exposes. setPageLimits feeds getSearchResultsLiveData, setPriceFilter feeds
 * getPriceFilterLiveData, setMapState feeds getLoadingLiveData, and setSelectedIndex feeds
 * getCountLiveData. Config and marker work runs on ioScope under one lock shared with the config
 * reads and clearResults.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.consumer.search_v2.presentation.ui.map.HotelListingMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultMapUseCaseImpl(
		private val uiScope: CoroutineScope,
		private val ioScope: CoroutineScope
) : HotelListingViewModel {

	private val lock = Any()
	private val hotelConfigs = mutableSetOf<SearchResultsHotelConfig>()
	/**
	 * Tracks which hotel ids are already stored, so a hotel is kept once under its first config.
	 */
	private val hotelIds = mutableSetOf<Int>()
	private val markersLiveData = MutableLiveData<List<HotelListingMarker>>()

	override fun setPageLimits(pageStart: Int, pageLimit: Int) = mapPositionLiveData.postValue(Pair(pageStart, pageLimit))

	private val errorLiveData = MutableLiveData<Pair<Boolean, String?>>()

	override fun getErrorLiveData(): LiveData<Pair<Boolean, String?>?> {
		return errorLiveData
	}

	override fun setPriceFilter(state: Pair<Int, Boolean>) = hotelCardStateLiveData.postValue(state)

	override fun getHotelConfig(hotelId: Int): SearchResultsHotelConfig? {
		return synchronized(lock) {
			hotelConfigs.firstOrNull { it.hotelId == hotelId }
		}
	}

	override fun setWidgets(hotelConfigs: List<OyoWidgetConfig>, position: Int) {
		ioScope.launch {
			synchronized(lock) {
				for (config in hotelConfigs) {
					if (config is SearchResultsHotelConfig) {
						val hotelId = config.hotelId
						// Configs of other types, or with a null id, are skipped.
						if (hotelId != null && !hotelIds.contains(hotelId)) {
							this@SearchResultMapUseCaseImpl.hotelConfigs.add(config)
							hotelIds.add(hotelId)
						}
					}
				}
				// Markers are rebuilt only for the first page or an empty batch. Configs added for
				// later pages appear in markers at the next such call. The nested synchronized in
				// rebuildMarkers re-enters the lock this thread already holds.
				if (position == 0 || hotelConfigs.isEmpty()) rebuildMarkers()
			}

		}
	}

	override fun setMapState(state: Pair<Boolean?, Boolean?>) = filterStateLiveData.postValue(state)

	override fun setSelectedIndex(index: Int) = selectedPositionLiveData.postValue(index)

	override fun getHotelConfigsFlow(): MutableLiveData<List<SearchResultsHotelConfig>> {
		return hotelConfigsLiveData
	}

	override fun getMarkersFlow(): MutableLiveData<List<HotelListingMarker>> = markersLiveData

	/**
	 * Posts nothing, so observers keep the last markers and configs until the next rebuild or
	 * favourites update.
	 */
	override fun clearResults() {
		synchronized(lock) {
			hotelConfigs.clear()
			hotelIds.clear()
		}
	}

	/**
	 * setValue, unlike the other setters, must be called on the main thread.
	 */
	override fun setErrorState(loadingData: Pair<Boolean, String?>) = errorLiveData.setValue(loadingData)

	override fun getLoadingLiveData(): MutableLiveData<Pair<Boolean?, Boolean?>> = filterStateLiveData

	private val selectedPositionLiveData = MutableLiveData<Int>()
	private val hotelCardStateLiveData = MutableLiveData<Pair<Int, Boolean>>()
	private val filterStateLiveData = MutableLiveData<Pair<Boolean?, Boolean?>>()
	private val hotelConfigsLiveData = MutableLiveData<List<SearchResultsHotelConfig>>()

	override fun getCountLiveData(): MutableLiveData<Int> {
		return selectedPositionLiveData
	}

	override fun setFavourites(favouriteIds: Set<Int>?) {
		ioScope.launch {
			synchronized(lock) {
				val favHotelConfigs = mutableListOf<SearchResultsHotelConfig>()
				hotelConfigs.forEach {
					it.hotelId?.apply {
						// A null favouriteIds matches nothing, so an empty list is posted. Matches
						// are copied, so the stored configs are not handed out.
						if (BooleanUtils.isTrue(favouriteIds?.contains(BooleanUtils.orZero(it.hotelId)))) favHotelConfigs.add(SearchResultMapper.copyConfig(it) as SearchResultsHotelConfig)
					} ?: return@forEach
				}
				hotelConfigsLiveData.postValue(favHotelConfigs)
			}
		}
	}

	override fun getSearchResultsLiveData() = mapPositionLiveData

	override fun getPriceFilterLiveData() = hotelCardStateLiveData

	private val mapPositionLiveData = MutableLiveData<Pair<Int, Int>>()

	private fun rebuildMarkers() {
		synchronized(lock) {
			val markers = mutableListOf<HotelListingMarker>()
			// mutableSetOf keeps insertion order, so marker indexes follow the order configs were
			// first added. Example: ids 5, 5, 7 give two markers with indexes 0 and 1.
			for ((index, item) in hotelConfigs.iterator().withIndex()) {
				markers.add(HotelListingMarker(item, false, index))
			}
			markersLiveData.postValue(markers)
		}
	}
}
