/*
 * Holds the state of a review-detail screen: the reviews and positions read from the launching
 * Intent, the report reasons the user ticks, and paging of more reviews as the pager nears the
 * end. Results reach the screen through one-shot SingleLiveEvent fields exposed as LiveData. A
 * successful report is written both into the ReviewData image and into the two ReportStateStore
 * maps, keyed by (review index, image index), and parseIntent reads those maps back to restore
 * report flags. parseIntent must run first, since the analytics and paging methods read the
 * reviews, reviewPosition and hotelId it sets.
 */
package unnamed

import kotlin.Unit
import kotlin.Triple

import android.content.Intent
import androidx.lifecycle.LiveData
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.GridAllReviewImagesConfig
import com.lormevan.consumer.hotel_v2.model.ReportData
import com.lormevan.consumer.hotel_v2.model.ReviewDetailData
import com.lormevan.consumer.hotel_v2.model.ReviewImageGalleryResponse
import com.lormevan.consumer.hotel_v2.model.datasource.ReviewImageGalleryDataSource
import com.lormevan.consumer.hotel_v2.model.datasource.ReviewImageGalleryDataSourceImp
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData
import com.lormevan.consumer.hotel_v2.model.usecase.ReviewImageGalleryUseCase
import com.lormevan.consumer.hotel_v2.model.usecase.ReviewImageGalleryUseCaseImpl
import kotlinx.coroutines.launch

class ReviewDetailViewModel : BaseViewModel() {

    /**
     * Stays null until parseIntent succeeds. Paging appends to it, so its size is both the loaded
     * review count and the next fetch offset.
     */
    private var reviews: ArrayList<ReviewData>? = null
    var reviewPosition: Int = -1
    var imagePositionInReview: Int = -1
    var imagePosition: Int = 0
    var reportData: ReportData? = null
    var totalCount: Int = 0
    var hotelId: Int = -1
    private val reportReasons = ArrayList<String>()
    private val analytics = EcommerceAnalytics()
    private val imageGalleryDataSource: ReviewImageGalleryDataSource = ReviewImageGalleryDataSourceImp()
    private val imageGalleryUseCase: ReviewImageGalleryUseCase = ReviewImageGalleryUseCaseImpl(imageGalleryDataSource)
    private val repository: ReviewRepository = ReviewRepository()
    private var isLoadingMore = false

    val reviewsLiveData = SingleLiveEvent<List<ReviewData>>()
    private val reportSuccessEvent = SingleLiveEvent<Unit>()
    private val reportErrorEvent = SingleLiveEvent<Unit>()
    val reportSubmittingEvent = SingleLiveEvent<Unit>()
    private val noReasonEvent = SingleLiveEvent<Unit>()
    private val imageReportEvent = SingleLiveEvent<Triple<ReviewData, Int, Int>>()
    private val reviewDetailLiveData = SingleLiveEvent<ReviewDetailData>()

    fun parseIntent(intent: Intent?) {
        // The list extra is required: without it, or without an Intent, nothing is read and only
        // reportErrorEvent fires.
        val list = intent?.getParcelableArrayListExtra<ReviewData>("review_data_list")
        if (intent != null && list != null) {
            reviews = list
            reviewPosition = intent.getIntExtra("review_data_positio", -1)
            imagePositionInReview = intent.getIntExtra("image_position_in_review", -1)
            imagePosition = intent.getIntExtra("image_position", 0)
            reportData = intent.getParcelableExtra("review_image_report_data")
            totalCount = intent.getIntExtra("total items count", 0)
            hotelId = intent.getIntExtra("hotel_id", -1)
            // Each map entry's key is (review index, image index), and its value overwrites that
            // image's reportStatus, re-applying reports made on the screen named by source. Any
            // other source leaves the statuses as they came in the Intent.
            when (intent.getStringExtra("source")) {
                "grid_review_images" -> {
                    ReportStateStore.getGridReportMap().entries.forEach { entry ->
                        list[entry.key.first].images?.get(entry.key.second)?.reportStatus = entry.value
                    }
                }
                "horizontal_review_image_list" -> {
                    ReportStateStore.getHorizontalReportMap().entries.forEach { entry ->
                        list[entry.key.first].images?.get(entry.key.second)?.reportStatus = entry.value
                    }
                }
            }
            reviewDetailLiveData.value = ReviewDetailData(list, reviewPosition, imagePositionInReview, reportData, hotelId)
        } else {
            reportErrorEvent.value = Unit
        }
    }

    fun getReviewDetail(): LiveData<ReviewDetailData> {
        return reviewDetailLiveData
    }

    fun getReviews(): LiveData<List<ReviewData>> {
        return reviewsLiveData
    }

    fun getReportSuccess(): LiveData<Unit> {
        return reportSuccessEvent
    }

    fun getReportError(): LiveData<Unit> {
        return reportErrorEvent
    }

    fun getReportSubmitting(): LiveData<Unit> = reportSubmittingEvent

    fun getNoReasonEvent(): LiveData<Unit> = noReasonEvent

    fun getImageReportEvent(): LiveData<Triple<ReviewData, Int, Int>> = imageReportEvent

    fun trackPageOpen() {
        val label = hotelId.toString()
        val dimension = GaDimensionMap()
        // Sends the image count of the review at reviewPosition under dimension 107, with the
        // hotel id as the label.
        dimension.putNonNullValue(107, reviews?.get(reviewPosition)?.images?.size)
        analytics.sendEvent("Review Detail Page", "Page Open", label, dimension)
    }

    fun logPageOpen() {
        val label = hotelId.toString()
        val dimension = GaDimensionMap()
        // Builds and sends exactly the same event as trackPageOpen.
        dimension.putNonNullValue(107, reviews?.get(reviewPosition)?.images?.size)
        analytics.sendEvent("Review Detail Page", "Page Open", label, dimension)
    }

    /**
     * Keeps reportReasons free of duplicates, so ticking a reason twice, or unticking one never
     * ticked, leaves the list unchanged.
     */
    fun setReportReasonSelected(reason: String, isSelected: Boolean) {
        if (isSelected) {
            if (!reportReasons.contains(reason))
                reportReasons.add(reason)
        } else {
            if (reportReasons.contains(reason))
                reportReasons.remove(reason)
        }

    }

    fun submitReport(hotelId: Int,
                     reviewId: Int,
                     review: ReviewData?,
                     reviewPosition: Int,
                     imagePosition: Int,
                     reportType: String?,
                     comment: String?) {
        // At least one reason is required; with none, only noReasonEvent fires and no request is
        // made.
        if (reportReasons.size == 0) {
            noReasonEvent.value = Unit
            return
        }
        // Fired before the coroutine starts, so the screen can show progress while the request
        // runs.
        reportSubmittingEvent.value = Unit
        getViewModelScope().launch {
            // The reasons are copied to an array for the request; they are not cleared afterwards,
            // which is left to clearReportReasons.
            val result = repository.reportReview(hotelId, reviewId, reportType, reportReasons.toTypedArray(), comment)
            if (result is Resource.Success<*>) {
                review?.let {
                    // Marks the image as reported in the given ReviewData and records it in both
                    // store maps, so a later parseIntent from either source restores the flag.
                    // With a null review only reportSuccessEvent fires.
                    it.images?.get(imagePosition)?.reportStatus = true
                    imageReportEvent.value = Triple(review, reviewPosition, imagePosition)
                    ReportStateStore.getGridReportMap()[Pair(reviewPosition, imagePosition)] = true
                    ReportStateStore.getHorizontalReportMap()[Pair(reviewPosition, imagePosition)] = true
                }
                reportSuccessEvent.value = Unit
            } else {
                reportErrorEvent.value = Unit
            }
        }
    }

    fun onViewPagerIndexChanged(position: Int) {
        // totalShowing counts reviews, while imageCount sums their images to compare against
        // totalCount.
        val totalShowing = reviews?.size.orZero()
        var imageCount = 0
        reviews?.forEach {
            imageCount += it?.images?.size.orZero()
        }
        // Loads more only when no load is running, fewer than 4 reviews remain after position, and
        // fewer than totalCount images are loaded. For example, 10 reviews at position 7 gives 10
        // - 7 = 3 < 4, which fetches with offset 10.
        if (!isLoadingMore && totalShowing - position < 4 && imageCount < totalCount) {
            isLoadingMore = true
            getViewModelScope().launch {
                val response = imageGalleryUseCase.fetchData(hotelId, totalShowing)
                if (response is Resource.Success) {
                    val reviewImageGalleryResponse: ReviewImageGalleryResponse? = response.data
                    reviewImageGalleryResponse?.data?.contentWidgets?.forEach {
                        if (it?.type == "grid_review_images") {
                            val galleryReviews = (it as GridAllReviewImagesConfig).data?.reviews?.let { list ->
                                CollectionUtils.filterNotNull(list)
                            }
                            // Only the newly fetched page is posted, then appended to reviews, so
                            // observers receive the new reviews rather than the whole list.
                            reviewsLiveData.value = galleryReviews
                            galleryReviews?.let {
                                reviews?.addAll(it)
                            }
                        }
                    }
                }
                // Reset after success and failure alike, so the next index change can page again.
                isLoadingMore = false
            }
        }
        // Logged on every index change, whether or not paging starts: dimension 107 takes the
        // first image id of the review at position, and 152 takes its review id.
        val label = hotelId.toString()
        val dimension = GaDimensionMap()
        dimension.putNonNullValue(107, reviews?.get(position)?.images?.get(0)?.imageId)
        dimension.putNonNullValue(152, reviews?.get(position)?.reviewId)
        analytics.sendEvent("Review Detail Page", "Review View", label, dimension)
    }

    fun clearReportReasons() {
        reportReasons.clear()
    }

}
