package unnamed

import com.android.volley.VolleyError
import com.google.gson.JsonObject
import com.lormevan.consumer.api.model.RoomCategoryInfo
import com.lormevan.consumer.api.model.ServiceRatingDetails
import com.lormevan.consumer.api.model.Shortlist
import com.lormevan.consumer.base.Interactor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The results' hotel detail requests, each suspending until its answer arrives. */
object SearchDetailsApi : Interactor() {

    suspend fun fetchServiceRatingDetails(url: String): Resource<ServiceRatingDetails> =
        fetch(url, ServiceRatingDetails::class.java, 0, null)

    suspend fun fetchRoomCategoryInfo(url: String): Resource<RoomCategoryInfo> =
        fetch(url, RoomCategoryInfo::class.java, 0, null)

    /** A "remove" or "delete" action takes the hotel off the shortlist; any other adds it. */
    suspend fun fetchShortlist(url: String, shortlistType: String): Resource<Shortlist> {
        val remove = shortlistType.equals("remove", true) || shortlistType.equals("delete", true)
        return fetch(url, Shortlist::class.java, if (remove) 3 else 1, null)
    }

    suspend fun fetchOfferDetails(referenceID: String?, url: String): Resource<JsonObject> =
        fetch(url, JsonObject::class.java, 0, referenceID)

    private suspend fun <T> fetch(url: String, type: Class<T>, method: Int, tag: String?): Resource<T> =
        suspendCoroutine { continuation ->
            val builder = RequestBuilder2<T>().setResponseType(type).setUrl(url).setMethod(method)
                .setListener(object : ResponseListener<T> {
                    override fun onResponse(response: T) = continuation.resume(Resource.Success(response))

                    override fun onErrorResponse(error: VolleyError) =
                        continuation.resume(Resource.Error(ErrorMessages.getErrorMessage(error)))
                })
            if (tag != null) builder.tag(tag)
            startRequest(builder.build())
        }
}
