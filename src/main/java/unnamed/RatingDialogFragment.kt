/*
 * A transparent dialog fragment with no dimming that loads service-rating details for the hotel id
 * in its arguments. It shows a loader while the request runs. On success it opens a
 * RatingDetailDialog using the hotel name and image from its arguments, then dismisses itself. On
 * error it logs the failure, hides the loader and dismisses itself.
 */
package unnamed

import kotlin.Lazy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.android.volley.VolleyError
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.ServiceRatingDetails

class RatingDialogFragment : BaseDialogFragment() {
    /**
     * lazy delays the cast of context to BaseActivity until first use, after the fragment is
     * attached.
     */
    private val service: Lazy<HotelPageNavigator> =
        lazy { HotelPageNavigator(context as BaseActivity) }
    private val source = "Rating Dialog Fragment"

    override fun shouldDismissOnTouchOutside() = true

    override fun getScreenName(): String {
        return source
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            requestWindowFeature(STYLE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
        }
        // Bundle.getInt gives 0 for a missing key, so a request is made whenever arguments exist.
        arguments?.getInt("hotel_id")?.let { loadRatingDetails(it) }
    }

    private fun getRatingHelper(): HotelPageNavigator? {
        return service.value
    }

    private fun showRatingDialog(responseDto: ServiceRatingDetails) {
        activity?.run {
            val baseActivity = this as BaseActivity
            // The rating dialog is not shown when the host activity is finishing or destroyed.
            if (baseActivity.isFinishingOrDestroyed) {
                return
            }
            arguments?.run {
                val hotelName = getString("hotel_name") ?: ""
                val hotelImageUrl = getString("hotel_image_url") ?: ""
                val ratingDialog = RatingDetailDialog(baseActivity)
                ratingDialog.bindRating(hotelName, hotelImageUrl, responseDto, null)
                ratingDialog.show()
            }
        }
    }

    private fun loadRatingDetails(hotelId: Int) {
        getRatingHelper()?.showLoader()
        ApiRequests.get(ServiceRatingDetails::class.java,
            ApiQueryBuilder.hotelServiceRatingQuery(hotelId),
            object : ResponseListener<ServiceRatingDetails> {
                override fun onResponse(response: ServiceRatingDetails) {
                    // != false goes ahead when the dialog is showing or is null; a dialog that
                    // exists but is hidden drops the response.
                    if (dialog?.isShowing != false) {
                        getRatingHelper()?.hideLoader()
                        showRatingDialog(response)
                        // The state-loss variant allows dismissal even when the response arrives
                        // after the fragment's state has been saved.
                        dismissAllowingStateLoss()
                    }
                }

                override fun onErrorResponse(error: VolleyError) {
                    if (dialog?.isShowing != false) {
                        ErrorLogger.log(error)
                        getRatingHelper()?.hideLoader()
                        dismissAllowingStateLoss()
                    }
                }
            }, TAG
        )
    }

    companion object {
        /**
         * Also passed as the request tag in loadRatingDetails.
         */
        val TAG = RatingDialogFragment::class.java.simpleName
    }

}
