package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import org.json.JSONObject

/**
 * The app-event tracker (item views, purchases, installs). The hosted analytics service is not
 * part of this build: events are kept as JSON and written to the log, with the user id and push
 * token added when the caller asks for the user's properties.
 */
object ViewItemTracker {
    private const val TAG = "ViewItemTracker"

    var userId: String? = null
    var pushToken: String? = null
        private set

    @JvmStatic
    fun updatePushToken(token: String?) {
        pushToken = token
    }

    fun getGenderValue(gender: String?): Int = when (gender?.lowercase()) {
        "male", "m" -> 1
        "female", "f" -> 2
        else -> 0
    }

    fun trackEvent(name: String, data: JSONObject?, withUserProperties: Boolean) {
        val event = JSONObject(data?.toString() ?: "{}")
        if (withUserProperties) {
            userId?.let { event.put("user_id", it) }
            pushToken?.let { event.put("push_token", it) }
        }
        Log.d(TAG, "$name $event")
    }

    /** Events are logged as they come, so none wait to be sent. */
    fun flush() {}

    fun track(name: String, data: JSONObject?, withUserProperties: Boolean) = trackEvent(name, data, withUserProperties)

    fun logEvent(name: String, data: JSONObject?, withUserProperties: Boolean) = trackEvent(name, data, withUserProperties)

    fun trackView(name: String, data: JSONObject?, withUserProperties: Boolean) = trackEvent(name, data, withUserProperties)

    /** Records the campaign data that an opening intent carries. */
    fun trackIntent(intent: Intent?) {
        val uri = intent?.data ?: return
        trackEvent("app_open_intent", JSONObject().put("uri", uri.toString()), true)
    }

    /** Records the install referrer that the Play Store broadcast carries. */
    fun trackInstall(context: Context, intent: Intent?) {
        val referrer = intent?.getStringExtra("referrer") ?: return
        trackEvent("app_install", JSONObject().put("referrer", referrer).put("package", context.packageName), false)
    }
}
