/*
 * Fetches app-init data for the selected country, asking only for segment_config, and hands the
 * returned user segment to AbConfigManager. Invoking the object runs fetchVersionInfo, which
 * builds a request and starts it on the RequestInteractor that AppInitFilteredDataSource holds.
 * VersionInfoCallback receives the outcome: a response updates the segment and an error is only
 * logged.
 */
package unnamed

import kotlin.Unit

import androidx.collection.ArrayMap
import com.android.volley.VolleyError
import com.lormevan.consumer.core.api.model.VersionInfoResponse

object FetchVersionInfoAction : () -> Unit {
    override fun invoke() {
        fetchVersionInfo()
    }

    fun fetchVersionInfo() {
        val url =
            ApiQueryBuilder.appInitQuery(AppUtils.getSelectedCountryCode(false), listOf("segment_config"))
        // Logged-in users get the app headers; everyone else gets basic-auth headers with the
        // language.
        val header: ArrayMap<String, String> =
            if (UserSession.isLoggedIn()) ApiHeaders.getAppHeaders() else ApiHeaders.getBasicAuthHeadersWithLanguage()
        val call = RequestBuilder<VersionInfoResponse>()
            .setResponseClass(VersionInfoResponse::class.java)
            .setUrl(url)
            .setHeaders(header)
            .setListener(VersionInfoCallback())
            .setRequestTag("oyoAppRequestTag")
            .build()
        AppInitFilteredDataSource.getRequestQueue().startRequest(call)
    }

    class VersionInfoCallback : ResponseListener<VersionInfoResponse> {
        override fun onResponse(versionInfoResponse: VersionInfoResponse?) {
            AbConfigManager.getInstance().setUserSegment(versionInfoResponse?.getUserSegmentConfig())
        }

        override fun onErrorResponse(volleyError: VolleyError?) {
            // A null error or a null message logs an empty string.
            DebugLogger.logWithTag("AppInitFilteredDataSource", volleyError?.message ?: "")
        }
    }
}
