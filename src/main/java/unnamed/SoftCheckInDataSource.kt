/*
 * Turns callback-based network requests into suspend functions. Each builds a RequestInfo with a
 * parse type, URL, body and ResponseListener, starts it through startRequest, and suspends in
 * suspendCoroutine until the listener resumes it. Results come back as Resource values: Success
 * with the parsed object, or Error with a message from ErrorMessages. fetchSoftCheckInScreenData
 * first gathers a raw Response and maps it afterwards, while the other two map inside the
 * listener. suspendCoroutine is not cancellable, so callers stay suspended until a listener
 * callback fires.
 */
package unnamed

import com.android.volley.VolleyError
import com.lormevan.consumer.hotel_v2.model.common.CTARequest
import com.lormevan.consumer.softcheckin.model.SoftCheckInBody
import com.lormevan.consumer.softcheckin.model.SoftCheckInScreenResponse
import com.lormevan.consumer.softcheckin.model.WinnersResponse
import com.lormevan.consumer.wizardplus.model.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object SoftCheckInDataSource : BaseRequestInteractor() {

    /**
     * Only type "post" or "get" sends a request; any other type skips the request and ends up
     * returning null.
     */
    suspend fun fetchSoftCheckInScreenData(request: CTARequest, header: List<Pair<String, Any>>? = null): Resource<SoftCheckInScreenResponse>? {
        val url = request.url.orEmpty()
        // A null body becomes the four-letter string "null" through Kotlin's nullable toString,
        // and that string is what gets sent.
        val body = request.body?.body.toString()
        val response = when (request.type) {
            "post" -> {
                suspendCoroutine<Response<Any?>> { continuation ->
                    val requestInfo: RequestInfo<SoftCheckInScreenResponse> = RequestBuilder<SoftCheckInScreenResponse>()
                        .parseObject(SoftCheckInScreenResponse::class.java)
                        .url(ClosestBookingRequest(url).build())
                        .body(body)
                        .listener(object : ResponseListener<SoftCheckInScreenResponse> {
                            override fun onErrorResponse(error: VolleyError) {
                                continuation.resume(Response.Error(error))
                            }

                            override fun onResponse(response: SoftCheckInScreenResponse?) {
                                continuation.resume(Response.Success(response))
                            }

                        }).build()
                    startRequest(requestInfo)
                }
            }

            "get" -> {
                // Same as the post branch except that it configures parseList.
                suspendCoroutine<Response<Any?>> { continuation ->
                    val requestInfo = RequestBuilder<SoftCheckInScreenResponse>()
                        .parseList(SoftCheckInScreenResponse::class.java)
                        .url(ClosestBookingRequest(url).build())
                        .body(body)
                        .listener(object : ResponseListener<SoftCheckInScreenResponse> {
                            override fun onErrorResponse(error: VolleyError) {
                                continuation.resume(Response.Error(error))
                            }

                            override fun onResponse(response: SoftCheckInScreenResponse?) {
                                continuation.resume(Response.Success(response))
                            }

                        }).build()
                    startRequest(requestInfo)
                }
            }
            else -> {
                null
            }
        }

        // Success only when the data is a SoftCheckInScreenResponse; null data or another type
        // gives the default error message. Loading maps through unchanged, and the null from an
        // unknown request type stays null.
        return when (response) {
            is Response.Error -> {
                Resource.Error(ErrorMessages.getErrorMessage(response.error))
            }
            is Response.Success -> {
                (response.data as? SoftCheckInScreenResponse)?.let { Resource.Success(it) }
                    ?: Resource.Error(ErrorMessages.getDefaultErrorMessage())
            }
            is Response.Loading -> {
                Resource.Loading
            }
            else -> {
                null
            }
        }

    }


    /**
     * The request JSON is parsed into an object and every header pair is added as a top-level
     * field before serializing, so a duplicate key overwrites the body's value. If parsing yields
     * null, the body becomes "null". The url is used as given.
     */
    suspend fun submitSoftCheckIn(url:String, requestData: SoftCheckInBody, header: List<Pair<String, Any?>>): Resource<SoftCheckInScreenResponse> {
        return suspendCoroutine { continuation ->
            val requestInfo: RequestInfo<SoftCheckInScreenResponse> = RequestBuilder<SoftCheckInScreenResponse>()
                .parseObject(SoftCheckInScreenResponse::class.java)
                .body(ConfigCopier.parseJsonObject(requestData.toJson())?.apply { header.forEach { put(it.first, it.second) } }.toString())
                .url(url)
                .listener(object : ResponseListener<SoftCheckInScreenResponse> {
                    override fun onErrorResponse(error: VolleyError) {
                        continuation.resume(Resource.Error(ErrorMessages.getErrorMessage(error)))
                    }

                    // A null parsed response counts as an error with the default message rather
                    // than a Success.
                    override fun onResponse(response: SoftCheckInScreenResponse?) {
                        continuation.resume(response?.let { Resource.Success(it) }
                            ?: Resource.Error(ErrorMessages.getDefaultErrorMessage()))
                    }

                }).build()
            startRequest(requestInfo)
        }
    }

    /**
     * Sends requestData's JSON unchanged, with no extra fields, to the given url; a null parsed
     * response also maps to the default error.
     */
    suspend fun fetchWinners(url:String, requestData: SoftCheckInBody): Resource<WinnersResponse> {
        return suspendCoroutine { continuation ->
            val requestInfo: RequestInfo<WinnersResponse> = RequestBuilder<WinnersResponse>()
                .parseObject(WinnersResponse::class.java)
                .body(requestData.toJson())
                .url(url)
                .listener(object : ResponseListener<WinnersResponse> {
                    override fun onErrorResponse(error: VolleyError) {
                        continuation.resume(Resource.Error(ErrorMessages.getErrorMessage(error)))
                    }

                    override fun onResponse(response: WinnersResponse?) {
                        continuation.resume(response?.let { Resource.Success(it) }
                            ?: Resource.Error(ErrorMessages.getDefaultErrorMessage()))
                    }

                }).build()
            startRequest(requestInfo)
        }
    }
}
