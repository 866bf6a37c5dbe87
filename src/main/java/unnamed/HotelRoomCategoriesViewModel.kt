/*
 * Loads hotel room categories through the repository in the view-model's coroutine scope and
 * exposes the result, a loading flag and error messages as LiveData. loadRoomCategories raises the
 * loading flag, then the coroutine stores a successful response in a field, publishes it, posts an
 * error message on failure and always lowers the flag. The three tracking handlers search that
 * stored response by category id, so before the first successful load they hand the tracker null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData


import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.hotel_v2.model.RoomCategoriesPageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HotelRoomCategoriesViewModel(
    private val roomCategoriesRepo: RoomCategoriesRepo
) : BaseViewModel() {

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorMessageLiveData = SingleLiveEvent<String>()
    private val roomCategoriesLiveData = MutableLiveData<RoomCategoriesPageResponse>()
    /**
     * Kept beside the LiveData so handlers can read the latest response directly; stays null until
     * a SUCCESS result, and an ERROR leaves any earlier response in place.
     */
    private var roomCategoriesResponse: RoomCategoriesPageResponse? = null
    /**
     * The tracker is built with this page name only on the first read of pageTracker.
     */
    private val pageTrackerLazy = lazy { MrcAnalyticsTracker("Hotel Details Page") }

    val errorMessage: LiveData<String>
        get() = errorMessageLiveData

    val loading: LiveData<Boolean>
        get() = loadingLiveData

    val pageTracker: MrcAnalyticsTracker
        get() = pageTrackerLazy.value

    val roomCategories: LiveData<RoomCategoriesPageResponse>
        get() = roomCategoriesLiveData

    fun loadRoomCategories(requestUrl: String, requestBody: String) {
        // postValue is used so the flag can be raised from any thread.
        loadingLiveData.postValue(true)
        fetchRoomCategories(requestUrl, requestBody)
    }

    private fun fetchRoomCategories(url: String, body: String) {
        viewModelScope.launch {
            val data = roomCategoriesRepo.fetchRoomCategories(url, body)
            when (data.status) {
                Resource2.Status2.SUCCESS -> {
                    roomCategoriesResponse = data.data
                    publishRoomCategories()
                }
                Resource2.Status2.ERROR -> {
                    // A missing error or missing message is posted as an empty string.
                    errorMessageLiveData.postValue(data.error?.message ?: "")
                }
                Resource2.Status2.LOADING -> {
                    // not-implemented
                }
            }
            // Runs after every branch, so loading is cleared on success, error and LOADING alike.
            loadingLiveData.postValue(false)
        }
    }

    private fun publishRoomCategories() {
        roomCategoriesResponse?.let {
            roomCategoriesLiveData.postValue(it)
        }
    }

    fun onAmenityMoreClick(categoryId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            // find returns the first category whose id matches, or null when no response is stored
            // or no id matches; the lookup runs on the Default dispatcher.
            pageTracker.trackMoreAmenitiesClick(roomCategoriesResponse?.data?.data?.mrcList?.find {
                it.categoryId == categoryId
            })
        }
    }

    fun onCategoryViewed(categoryId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            pageTracker.trackRoomCategoryViewed(roomCategoriesResponse?.data?.data?.mrcList?.find {
                it.categoryId == categoryId
            })
        }
    }

    fun onGalleryClick(categoryId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            pageTracker.trackHotelGalleryClick(roomCategoriesResponse?.data?.data?.mrcList?.find {
                it.categoryId == categoryId
            })
        }
    }
}
