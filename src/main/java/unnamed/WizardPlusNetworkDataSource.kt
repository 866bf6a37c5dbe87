/*
 * Fetches wizard plus page data over the network and hands it to coroutine callers as a Response.
 * Each public method picks a URL from WizardUrls or from a CTA and builds a request with
 * RequestBuilder2. It then suspends inside suspendCoroutine until the listener resumes it with
 * Response.Error on failure or Response.Success with the parsed body. The first four methods and
 * the CTA method pass the URL through ClosestBookingRequest and set a body. The four page methods
 * go through fetchPage, which uses the URL as given and turns a null body into NullResponse.
 */
package unnamed

import com.android.volley.VolleyError
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.wizardplus.model.Response
import com.lormevan.consumer.wizardplus.model.WizardPageResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WizardPlusNetworkDataSource : BaseRequestInteractor() {

    /**
     * Suspends until one of the two listener callbacks runs. suspendCoroutine allows only a single
     * resume, and if no callback arrives the caller stays suspended.
     */
    suspend fun fetchWizardPage(): Response<WizardPageResponse?> {
        val wizardPageUrl = WizardUrls.getWizardPageUrl()
        return suspendCoroutine { continuation ->
            val builder = RequestBuilder2<WizardPageResponse>()
            builder.get(WizardPageResponse::class.java)
            // Sends a GET with an empty body, with the URL passed through ClosestBookingRequest
            // first.
            val request = builder
                .url(ClosestBookingRequest(wizardPageUrl).build())
                .body("")
                .listener(object : ResponseListener<WizardPageResponse> {
                    override fun onErrorResponse(error: VolleyError?) {
                        // A Volley failure resumes the caller with Response.Error carrying the
                        // error, which may itself be null.
                        continuation.resume(Response.Error(error))
                    }

                    override fun onResponse(data: WizardPageResponse?) {
                        // A null body still comes back as Response.Success(null).
                        continuation.resume(Response.Success(data))
                    }
                })
                .build()
            // The listener is attached before startRequest runs inside the suspendCoroutine block,
            // so the continuation exists before any callback can fire.
            startRequest(request)
        }
    }

    suspend fun fetchWizardPageForMethod() : Response<WizardPageResponse?> {
        val wizardPageUrl = WizardUrls.getWizardActionUrl()
        // The method is fixed to POST, so the when below picks builder.post for the wizard action
        // URL.
        val requestMethod: RequestMethod? = RequestMethod.POST

        return suspendCoroutine { continuation ->
            val builder = RequestBuilder2<WizardPageResponse>()
            when (requestMethod) {
                RequestMethod.GET -> builder.get(WizardPageResponse::class.java)
                RequestMethod.POST -> builder.post(WizardPageResponse::class.java)
                else -> builder.get(WizardPageResponse::class.java)
            }
            val request = builder
                    .url(ClosestBookingRequest(wizardPageUrl).build())
                    .body("")
                    .listener(object : ResponseListener<WizardPageResponse> {
                        override fun onErrorResponse(error: VolleyError?) {
                            continuation.resume(Response.Error(error))
                        }

                        override fun onResponse(data: WizardPageResponse?) {
                            continuation.resume(Response.Success(data))
                        }
                    })
                    .build()
            startRequest(request)
        }

    }

    /**
     * Follows the same GET flow as fetchWizardPage, against the V2 URL.
     */
    suspend fun fetchWizardPageV2(): Response<WizardPageResponse?> {
        val wizardPageUrl = WizardUrls.getWizardPageV2Url()
        return suspendCoroutine { continuation ->
            val builder = RequestBuilder2<WizardPageResponse>()
            builder.get(WizardPageResponse::class.java)
            val request = builder
                    .url(ClosestBookingRequest(wizardPageUrl).build())
                    .body("")
                    .listener(object : ResponseListener<WizardPageResponse> {
                        override fun onErrorResponse(error: VolleyError?) {
                            continuation.resume(Response.Error(error))
                        }

                        override fun onResponse(data: WizardPageResponse?) {
                            continuation.resume(Response.Success(data))
                        }
                    })
                    .build()
            startRequest(request)
        }
    }

    /**
     * Follows the same GET flow as fetchWizardPage, against the V3 URL.
     */
    suspend fun fetchWizardPageV3(): Response<WizardPageResponse?> {
        val wizardPageUrl = WizardUrls.getWizardPageV3Url()
        return suspendCoroutine { continuation ->
            val builder = RequestBuilder2<WizardPageResponse>()
            builder.get(WizardPageResponse::class.java)
            val request = builder
                    .url(ClosestBookingRequest(wizardPageUrl).build())
                    .body("")
                    .listener(object : ResponseListener<WizardPageResponse> {
                        override fun onErrorResponse(error: VolleyError?) {
                            continuation.resume(Response.Error(error))
                        }

                        override fun onResponse(data: WizardPageResponse?) {
                            continuation.resume(Response.Success(data))
                        }
                    })
                    .build()
            startRequest(request)
        }

    }

    /**
     * Takes the URL, body and method from the CTA's request data. A missing URL falls back to the
     * wizard action URL, and a missing body to an empty string. Only the exact lowercase types get
     * and post start a request. A null type or any other value, such as GET in capitals, sends
     * nothing and returns Response.NullResponse.
     */
    suspend fun fetchWizardResponseFromCTA(cta: CTA): Response<WizardPageResponse?> {
        val url = cta.ctaData?.request?.url ?: WizardUrls.getWizardActionUrl()
        // The nested body object is sent as its toString text.
        val body = cta.ctaData?.request?.body?.body?.toString() ?: ""
        val method = cta.ctaData?.request?.type
        val response = method?.let {
            when (method) {

                "get" -> {
                    // Each branch fixes its own requestMethod, so its when selects the builder
                    // call that matches the branch.
                    val requestMethod: RequestMethod? = RequestMethod.GET
                    suspendCoroutine<Response<WizardPageResponse?>> { continuation ->
                        val builder = RequestBuilder2<WizardPageResponse>()
                        when (requestMethod) {
                            RequestMethod.GET -> builder.get(WizardPageResponse::class.java)
                            RequestMethod.POST -> builder.post(WizardPageResponse::class.java)
                            else -> builder.get(WizardPageResponse::class.java)
                        }
                        val request = builder
                            .url(ClosestBookingRequest(url).build())
                            .body(body)
                            .listener(object : ResponseListener<WizardPageResponse> {
                                override fun onErrorResponse(error: VolleyError?) {
                                    continuation.resume(Response.Error(error))
                                }

                                override fun onResponse(data: WizardPageResponse?) {
                                    continuation.resume(Response.Success(data))
                                }
                            })
                            .build()
                        // The request carries the CTA's body even though it goes out as a GET.
                        startRequest(request)
                    }
                }

                "post" -> {
                    val requestMethod: RequestMethod? = RequestMethod.POST
                    suspendCoroutine<Response<WizardPageResponse?>> { continuation ->
                        val builder = RequestBuilder2<WizardPageResponse>()
                        when (requestMethod) {
                            RequestMethod.GET -> builder.get(WizardPageResponse::class.java)
                            RequestMethod.POST -> builder.post(WizardPageResponse::class.java)
                            else -> builder.get(WizardPageResponse::class.java)
                        }
                        val request = builder
                            .url(ClosestBookingRequest(url).build())
                            .body(body)
                            .listener(object : ResponseListener<WizardPageResponse> {
                                override fun onErrorResponse(error: VolleyError?) {
                                    continuation.resume(Response.Error(error))
                                }

                                override fun onResponse(data: WizardPageResponse?) {
                                    continuation.resume(Response.Success(data))
                                }
                            })
                            .build()
                        startRequest(request)
                    }

                }
                else -> null

            }
        }

        // Reached with null only when the type was neither get nor post, or was missing.
        return response ?: Response.NullResponse()
    }

    /**
     * The four page fetchers differ only in the URL taken from WizardUrls.companion. Their
     * Response type is not nullable because fetchPage never puts a null body into Success.
     */
    suspend fun fetchHomePage(): Response<WizardPageResponse> = fetchPage(WizardUrls.companion.homeUrl)

    suspend fun fetchSettingsPage(): Response<WizardPageResponse> = fetchPage(WizardUrls.companion.plusSettingsPageUrl)

    suspend fun fetchPlansPage(): Response<WizardPageResponse> = fetchPage(WizardUrls.companion.plusPlansPageUrl)

    suspend fun fetchReferralPage(): Response<WizardPageResponse> = fetchPage(WizardUrls.companion.plusReferralUrl)

    /** A wizard plus page by GET; a network failure comes back as Response.Error, an empty body as NullResponse. */
    private suspend fun fetchPage(pageUrl: String): Response<WizardPageResponse> = suspendCoroutine { continuation ->
        val request = RequestBuilder2<WizardPageResponse>()
            .get(WizardPageResponse::class.java)
            .url(pageUrl)
            .listener(object : ResponseListener<WizardPageResponse> {
                override fun onErrorResponse(error: VolleyError?) {
                    continuation.resume(Response.Error(error))
                }

                override fun onResponse(data: WizardPageResponse?) {
                    // Unlike the other fetch methods in this class, a null body becomes
                    // NullResponse here.
                    continuation.resume(if (data != null) Response.Success(data) else Response.NullResponse())
                }
            })
            .build()
        startRequest(request)
    }
}
