/*
 * Loads a hotel's rate-plan configuration through the repository and exposes loading, error and
 * config updates to the UI as LiveData. loadRatePlans records the source, passes it to the tracker
 * and starts a coroutine fetch. On success the config is cached in mrcConfig and posted, and a
 * page-open event is tracked. The click and view handlers look up categories in that cached
 * config, so before a successful load they pass null to the tracker.
 */
package unnamed

import kotlin.Unit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig
import kotlinx.coroutines.launch

class HotelRatePlanViewModel(
    private val roomCategoriesRepo: RoomCategoriesRepo
) : BaseViewModel() {

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = SingleLiveEvent<String>()
    private val mrcConfigLiveData = MutableLiveData<HotelMrcConfig>()
    private val refreshLiveData = SingleLiveEvent<Unit>()

    val loading: LiveData<Boolean>
        get() = loadingLiveData
    val error: LiveData<String>
        get() = errorLiveData
    val mrcConfigUpdates: LiveData<HotelMrcConfig>
        get() = mrcConfigLiveData
    val refreshEvent: LiveData<Unit>
        get() = refreshLiveData

    var mrcConfig: HotelMrcConfig? = null
        private set

    private var selectedSource: HotelWizardContract? = null

    /**
     * Created on first use, which is either loadRatePlans with a non-null source or the first
     * tracked event.
     */
    private val tracker by lazy {
        MrcAnalyticsTracker("Rate Plans Page")
    }

    fun loadRatePlans(requestUrl: String, requestParam: String?, selectedSource: HotelWizardContract?) {
        // Loading is set true here and false at the end of the fetch coroutine for every status,
        // including statuses that fall into the else branch.
        loadingLiveData.postValue(true)
        this.selectedSource = selectedSource
        selectedSource?.let { tracker.setEnvironmentInfo(it) }
        fetchRatePlanData(url = requestUrl, requestParam = requestParam)
    }

    private fun fetchRatePlanData(url: String, requestParam: String?) {
        viewModelScope.launch {
            // A null requestParam is sent as an empty string.
            val resource = roomCategoriesRepo.fetchRoomCategories(url, requestParam ?: "")
            when (resource.status) {
                Resource2.Status2.SUCCESS -> {
                    // If a SUCCESS result carries no data, mrcConfig keeps any earlier value and
                    // nothing is posted, but page-open tracking below still runs with the cached
                    // config.
                    resource.data?.data?.let { config ->
                        mrcConfig = config
                        mrcConfigLiveData.postValue(mrcConfig)
                    }
                    // Tracking runs in its own job on the view model scope, off the main thread
                    viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
                        // mrcConfig is read when this job runs, not when it is launched.
                        tracker.trackPageOpen(mrcConfig?.data?.mrcList)
                    }
                }
                Resource2.Status2.ERROR -> {
                    // A missing error or message is posted as an empty string rather than skipped.
                    errorLiveData.postValue(resource.error?.message.orEmpty())
                }
                else -> Unit
            }
            loadingLiveData.postValue(false)
        }
    }

    fun onAmenityMoreClick(categoryId: Int) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            // find takes the first category with this id and gives null if none matches or no
            // config has loaded yet; the tracker then receives null.
            val category = mrcConfig?.data?.mrcList?.find { it.categoryId == categoryId }
            tracker.trackMoreAmenitiesClick(category)
        }
    }

    fun onBookingBtnClick(categoryId: Int, bundleId: Int, ctaText: String?) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            val category = mrcConfig?.data?.mrcList?.find { it.categoryId == categoryId }
            // Entries in ratePlanList may be null, and the bundle is null whenever the category
            // lookup failed.
            val bundle = category?.ratePlanList?.find { it?.bundleId == bundleId }
            tracker.trackRatePlanClick(category, bundle, ctaText)
        }
    }

    fun onCategoryViewed(categoryId: Int) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            val category = mrcConfig?.data?.mrcList?.find { it.categoryId == categoryId }
            tracker.trackRoomCategoryViewed(category)
        }
    }

    fun onGalleryClick(categoryId: Int) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            val category = mrcConfig?.data?.mrcList?.find { it.categoryId == categoryId }
            tracker.trackHotelGalleryClick(category)
        }
    }
}
