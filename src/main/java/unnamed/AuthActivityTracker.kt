package unnamed

import android.app.Activity
import com.symerel.consumer.utils.WXSender

/**
 * Starts a WeChat login for the auth screen: it asks the WeChat app for an auth code, which comes
 * back to the app's WeChat entry activity.
 */
class AuthActivityTracker(private val activity: Activity) {

    fun login() {
        val sender = WXSender(activity, WeChatConfig.appId)
        if (!sender.isWXAppInstalled) {
            DebugLogger2.logWithTag(tag, "WeChat app is not installed.")
            return
        }
        sender.sendAuthRequest()
    }

    companion object {
        const val tag = "WeChatLogin"

        /** The login mode the auth flow records for WeChat logins. */
        val loginMode = "WECHAT"
    }
}
