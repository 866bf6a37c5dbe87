/*
 * Sets up cloud push: on Android 8.0+ it first creates a high-importance notification channel,
 * then initializes the push SDK, fetches the push service and starts registration, then registers
 * the HuaWei channel. Registration is asynchronous, and both of its callbacks store the id from
 * PushControlUtils in AppContext, so an id is recorded whether registration succeeds or fails.
 * defaultIcon is shared state that InitDefaultPushHandler sets before calling initCloudChannel.
 */
package cn.symerel.android.push.ali

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.alipushUtils.PushControlUtils

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.HuaWeiRegister

object AlipushSerivce {

    /**
     * Nullable and starts at 0; InitDefaultPushHandler overwrites it with the app's icon resource
     * id.
     */
    var defaultIcon: Int? = 0

    fun initCloudChannel(applicationContext: Context,XIAOMI_ID:String,XIAOMI_KEY:String) {
        createNotificationChannel(applicationContext)
        PushServiceFactory.init(applicationContext)
        val pushService = PushServiceFactory.getCloudPushService()

        // The result arrives later through the callback, so HuaWeiRegister below runs without
        // waiting for it.
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                PushControlUtils.getPushId().let {
                    AppContext.setCurrentPushId(it)
                }
            }

            // The failure path also stores whatever id PushControlUtils reports; errorCode and
            // errorMessage are not used here.
            override fun onFailed(errorCode: String, errorMessage: String) {
                PushControlUtils.getPushId().let {
                    AppContext.setCurrentPushId(it)
                }
            }
        })
        HuaWeiRegister.register(applicationContext)
    }

    private fun createNotificationChannel(context: Context) {
        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= 26) {
            // 通知渠道的id
            val id = "oyo"
            // 用户可以看到的通知渠道的名字.
            val name = "oyo酒店"
            // 用户可以看到的通知渠道的描述
            val description = "oyo酒店"
            // Once a channel with this id exists, Android keeps the user's settings for it, so
            // changing importance, lights or vibration here will not affect existing installs.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            // 配置通知渠道的属性
            mChannel.description = description
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true)
            // Values alternate wait and vibrate times in milliseconds, starting with a wait: 100
            // ms off, 200 ms on, 300 ms off, and so on, for a total of 2800 ms.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            //最后在notificationmanager中创建该通知渠道
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            mNotificationManager!!.createNotificationChannel(mChannel)
        }
    }


}
