package cn.symerel.android.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.lormevan.consumer.AppController
import unnamed.DeviceIdentifier
import java.lang.ref.WeakReference

/**
 * The app as the symerel modules see it: its context, the activity in front, the route scheme,
 * the device id, the API base URL and the push ids the push services report.
 */
class AppContext private constructor() {

    companion object {
        @JvmField
        val instance: Companion = this

        private const val SCHEME = "cnoyoconsumer://"

        private var currentActivity: WeakReference<Activity>? = null
        private var tracking = false
        private var baseUrl: String? = null
        /** No push service here reports an Ali push id or a vendor name, so these stay null. */
        private val aliPushId: String? = null
        private var vendorPushId: String? = null
        private var vendorPushToken: String? = null
        private val pushVendor: String? = null
        private var currentPushId: String? = null

        /** The device's id, kept across launches. */
        val guid: String
            get() = DeviceIdentifier.getDeviceId()

        /** The application context; the first call starts following which activity is in front. */
        fun getContext(): Context {
            val app = AppController.getInstance()
            if (!tracking) {
                tracking = true
                app.registerActivityLifecycleCallbacks(ActivityTracker)
            }
            return app.applicationContext
        }

        fun getCurrentActivity(): Activity? = currentActivity?.get()

        /** The activity in front, or the application context when there is none. */
        fun peekContext(): Context = getCurrentActivity() ?: getContext()

        /** Starts intent from the activity in front, or as a new task when no activity is shown. */
        fun startActivity(intent: Intent) {
            val activity = getCurrentActivity()
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

        /** Route URLs begin with this, as in "cnoyoconsumer://account/accountPage". */
        fun getScheme(): String = SCHEME

        fun isDebug(): Boolean = (getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        fun getAppVersion(): String {
            val context = getContext()
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        /** The channel the app was distributed through: the "CHANNEL" meta-data, or "" without it. */
        fun getChannel(): String {
            val context = getContext()
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return info.metaData?.get("CHANNEL")?.toString() ?: ""
        }

        fun getBaseUrl(): String? = baseUrl

        fun setBaseUrl(url: String?) {
            baseUrl = url
        }

        fun getAliPushId(): String? = aliPushId

        fun getVendorPushId(): String? = vendorPushId

        fun getVendorPushToken(): String? = vendorPushToken

        /** The vendor whose push service gave the vendor push id, such as "huawei". */
        fun getPushVendor(): String? = pushVendor

        /** Records what a vendor's push service reported: its id for this device and its token. */
        fun setPushTokenInfo(pushId: String?, token: String?) {
            vendorPushId = if (pushId.isNullOrEmpty()) token else pushId
            vendorPushToken = token
        }

        fun setCurrentPushId(pushId: String?) {
            currentPushId = pushId
        }

        private object ActivityTracker : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity?.get() === activity) {
                    currentActivity = null
                }
            }
        }
    }
}
