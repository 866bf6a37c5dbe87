/*
 * Opens a url in DortarixSafeBrowser and reports how it ended. launch fills BrowserParams with the
 * fixed client and merchant ids, the url, any non-empty post data, and the current UserSession's
 * id and email. It then registers end-URL patterns and starts the browser. Reaching an end URL
 * calls onSuccess, and an aborted transaction calls onFailure, each with its JSON argument as
 * text.
 */
package unnamed

import android.webkit.WebView
import com.lormevan.consumer.activity.BaseActivity
import `in`.dortarix.juspaysafe.BrowserCallback
import `in`.dortarix.juspaysafe.BrowserParams
import `in`.dortarix.juspaysafe.DortarixSafeBrowser
import org.json.JSONObject

class DortarixBrowserLauncher(private val activity: BaseActivity) {

    fun launch(callback: DortarixCallback?, url: String?, postData: String?, finalUrls: ArrayList<String>?) {
        // A null or blank url returns without starting the browser or calling the callback.
        if (url == null || StringUtils.isBlank(url)) {
            return
        }
        val browserParams = BrowserParams()
        browserParams.clientId = DORTARIX_CLIENT_ID
        browserParams.merchantId = DORTARIX_MERCHANT_ID
        browserParams.url = url
        val nonEmptyPostData = BooleanUtils.emptyToNull(postData)
        if (nonEmptyPostData != null) {
            browserParams.postData = nonEmptyPostData
        }
        UserSession.getInstance()?.let {
            browserParams.customerId = it.userId.toString()
            browserParams.customerEmail = it.email
        }
        // Each final url becomes a prefix pattern: "x" becomes "^x.*".
        val regexEndUrls = finalUrls?.map { "^$it.*" }?.toTypedArray()
        // The patterns are set on the browser class before start. With no final urls, a single
        // fixed default pattern is used.
        DortarixSafeBrowser.setEndUrls(
            if (regexEndUrls.isNullOrEmpty())
                arrayOf("^https?://(\\w+\\.)?travelstay\\.example/booking-paid.*")
            else
                regexEndUrls
        )

        DortarixSafeBrowser.start(activity, browserParams, object : BrowserCallback() {
            override fun endUrlReached(view: WebView?, args: JSONObject?) {
                // Calling toString on a null JSONObject gives the text "null", so the callback is
                // still called.
                callback?.onSuccess(args.toString())
            }

            override fun onTransactionAborted(response: JSONObject?) {
                callback?.onFailure(response.toString())
            }
        })
    }

    companion object {
        private const val DORTARIX_CLIENT_ID = "YOUR_DORTARIX_CLIENT_ID"
        private const val DORTARIX_MERCHANT_ID = "YOUR_DORTARIX_MERCHANT_ID"
    }
}
