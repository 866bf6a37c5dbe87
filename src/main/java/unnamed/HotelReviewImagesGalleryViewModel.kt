/*
 * Loads review image gallery pages through a use case and exposes the results as LiveData for a
 * view to observe. It also sends analytics for page load, page open and back events. fetchData
 * runs in defaultScope. The first successful response also clears ReportStateStore and publishes
 * the toolbar title and the total item count, and every success publishes filtered content widgets
 * or signals empty. onPageLoaded records the page id and index that onBackClicked reports later.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import kotlin.Unit

import androidx.lifecycle.LiveData
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.datasource.ReviewImageGalleryDataSource
import com.lormevan.consumer.hotel_v2.model.datasource.ReviewImageGalleryDataSourceImp
import com.lormevan.consumer.hotel_v2.model.usecase.ReviewImageGalleryUseCase
import com.lormevan.consumer.hotel_v2.model.usecase.ReviewImageGalleryUseCaseImpl
import kotlinx.coroutines.launch

class HotelReviewImagesGalleryViewModel : BaseViewModel() {

    private var pageIndex: Int = 0
    /**
     * Cleared only on a Success, so after an Error or an empty result the next success still does
     * the one-time work.
     */
    private var isFirstFetch: Boolean = true
    private val widgetMapper = WidgetConfigHelper()
    private val analyticsTracker = EcommerceAnalytics()
    /**
     * Stays -1 until onPageLoaded runs. A back click before that reports "-1" with page index 0.
     */
    private var reviewPageId: Int = -1

    private val reviewImageGalleryDataSource: ReviewImageGalleryDataSource =
        ReviewImageGalleryDataSourceImp()
    private val reviewImageGalleryUseCase: ReviewImageGalleryUseCase =
        ReviewImageGalleryUseCaseImpl(reviewImageGalleryDataSource)

    private val emptyState = MutableLiveData<Unit>()
    private val errorLiveData = MutableLiveData<Unit>()
    private val reviewsCount = MutableLiveData<Int>()
    private val toolbarTitle = MutableLiveData<String>()
    private val contentWidgetConfig = MutableLiveData<List<OyoWidgetConfig>?>()

    fun fetchData(pageId: Int, rating: Int) {
        defaultScope.launch {
            val resource = reviewImageGalleryUseCase.fetchData(pageId, rating)
            if (resource is Resource.Success) {
                val data = resource.data?.data
                if (isFirstFetch) {
                    ReportStateStore.getInstance().clear()
                    isFirstFetch = false
                    toolbarTitle.postValue(data?.toolbarTitle)
                    // The count is read from metaData converted to a JSON object, at the key
                    // total_no_of_items. Null metaData or a missing key posts null.
                    reviewsCount.postValue(
                        data?.metaData?.let { ConfigCopier.toJsonObject(it) }?.get("total_no_of_items")?.asInt
                    )
                }
                val contentWidgets = data?.contentWidgets
                if (contentWidgets != null) {
                    // Checking and filtering each get their own filter instance and their own
                    // toList copy of the widget list.
                    WidgetConfigFilter().checkReviewImageWidgets(contentWidgets.toList())
                    contentWidgetConfig.postValue(
                        WidgetConfigFilter().filterWidgets(
                            contentWidgets.toList(),
                            widgetMapper
                        )
                    )
                } else {
                    // A success without a contentWidgets list signals empty rather than error. An
                    // empty but non-null list is still filtered and posted.
                    emptyState.postValue(Unit)
                }
            } else if (resource is Resource.Error) {
                errorLiveData.postValue(Unit)
            } else {
                // Any Resource that is neither Success nor Error is treated as empty.
                emptyState.postValue(Unit)
            }
        }
    }

    fun getContentWidgetConfigLiveData(): LiveData<List<OyoWidgetConfig>?> = contentWidgetConfig

    fun getErrorLiveData(): LiveData<Unit> = errorLiveData

    fun getToolbarTitleLiveData(): LiveData<String> = toolbarTitle

    fun getReviewsCountLiveData(): LiveData<Int> = reviewsCount

    fun onBackClicked() {
        analyticsTracker.sendEvent(
            "Review Image Gallery",
            "Back Clicked",
            reviewPageId.toString(),
            GaDimensionMap().apply {
                // dimension 107 carries the page index
                put(107, pageIndex)
            }
        )
    }

    fun onPageLoaded(reviewPageId: Int, pageIndex: Int) {
        // Stored before the event is sent so that onBackClicked can reuse the same id and index.
        this.reviewPageId = reviewPageId
        this.pageIndex = pageIndex
        analyticsTracker.sendEvent(
            "Review Image Gallery",
            "Page Load",
            reviewPageId.toString(),
            GaDimensionMap().apply {
                put(107, pageIndex)
            }
        )
    }

    /**
     * Sends the index as the event label with no dimension map and leaves the stored pageIndex
     * unchanged.
     */
    fun onPageOpened(pageIndex: Int) {
        analyticsTracker.sendEvent(
            "Review Image Gallery",
            "Page Open",
            pageIndex.toString()
        )
    }
}
