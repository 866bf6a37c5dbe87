package unnamed

import com.android.volley.VolleyError
import com.lormevan.consumer.base.Interactor
import com.lormevan.consumer.hotel_v2.model.RoomCategoriesPageResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Posts the room-categories request (the page url, its body) and resumes with the page, or with an
 * error when the call fails or the page holds no category.
 */
open class RoomCategoriesDataSource : Interactor() {

    open suspend fun fetchRoomCategoriesData(
        hotelId: String,
        payload: String,
        shouldRefetch: Boolean
    ): Resource<RoomCategoriesPageResponse> = suspendCancellableCoroutine { continuation ->
        val listener = object : ResponseListener<RoomCategoriesPageResponse> {
            override fun onResponse(response: RoomCategoriesPageResponse?) {
                val categories = response?.data?.data?.mrcList
                continuation.resume(
                    if (response == null || categories.isNullOrEmpty()) Resource.error(ErrorMapper.unknownError())
                    else Resource.success(response)
                )
            }

            override fun onErrorResponse(error: VolleyError?) {
                continuation.resume(Resource.error(ErrorMapper.toServerError(error)))
            }
        }
        startRequest(
            RequestBuilder<RoomCategoriesPageResponse>().responseClass(RoomCategoriesPageResponse::class.java)
                .url(ApiQueryBuilder.ratePlanQuery(hotelId, shouldRefetch))
                .headers(RequestHeaders.getApiKeyHeaders())
                .body(payload)
                .listener(listener)
                .tag(requestTag)
                .build()
        )
    }
}
