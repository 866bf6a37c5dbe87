package unnamed

import com.lormevan.consumer.R

/**
 * The app's WeChat registration: the id the WeChat SDK is opened with for login, sharing and the
 * entry activity, set for a build in the "wechat_app_id" string (empty where a build has none).
 */
class WeChatConfig {
    companion object {
        val appId: String
            get() = ResourceUtils.getString(R.string.wechat_app_id)
    }
}
