package unnamed

import com.android.volley.Request
import com.android.volley.VolleyError
import com.lormevan.consumer.base.Interactor
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reports a review: posts its hotel, review, report type, the chosen reasons and the comment, and
 * resumes with the server's answer, or with its error when the call fails.
 */
class ReviewRepository : Interactor() {

    suspend fun reportReview(
        hotelId: Int,
        reviewId: Int,
        reportType: String?,
        reasons: Array<String>,
        comment: String?
    ): Resource<String> = suspendCancellableCoroutine { continuation ->
        val listener = object : ResponseListener<String> {
            override fun onResponse(response: String?) {
                continuation.resume(Resource.success(response ?: ""))
            }

            override fun onErrorResponse(error: VolleyError?) {
                continuation.resume(Resource.error(ErrorMapper.toServerError(error)))
            }
        }
        startRequest(
            RequestBuilder<String>().setRawResponseClass(String::class.java)
                .method(Request.Method.POST)
                .url(ApiQueryBuilder.reportReviewQuery(hotelId, reviewId, reportType, reasons, comment))
                .headers(ApiHeaders.getApiKeyHeaders())
                .listener(listener)
                .tag(requestTag)
                .build()
        )
    }
}
