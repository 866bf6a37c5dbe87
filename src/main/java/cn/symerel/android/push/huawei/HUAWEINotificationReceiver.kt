package cn.symerel.android.push.huawei

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.modules.PushMessageBean
import cn.symerel.android.core.push.InitDefaultPushRequest
import cn.symerel.android.core.push.PushMessageRequest

import com.huawei.hms.support.api.push.PushReceiver
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus

import org.json.JSONException
import org.json.JSONObject

@NBSInstrumented
class HUAWEINotificationReceiver : PushReceiver() {

    private val TAG = ""
    private val MESSAGE_TYPE_CLICK = 1
    private val MESSAGE_TYPE_ARRIVE = 2

    /**
     * 当应用的token发生变化时，回调此接口。
     */
    override fun onToken(context: Context?, token: String?, extras: Bundle?) {
        Log.i(TAG, "old -> token =  $token")

        AppContext.getApp().setPushTokenInfo("",token)
        if(TextUtils.isEmpty(token)){
            InitDefaultPushRequest().post()
        }

    }

    /**
     * 接收透传消息事件的接口，这里只记录消息内容。
     */
    override fun onPushMsg(context: Context?, bytes: ByteArray?, extras: Bundle?): Boolean {
        try {
            val content = bytes?.let { String(it, charset(Charsets.UTF_8.name())) }
            Log.i(TAG, "old ->  收到PUSH透传消息,消息内容为:$content")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Push提供的所有事件都会触发此接口的回调，应用可根据提供的事件类型做对应的处理。
     */
    override fun onEvent(context: Context?, event: PushReceiver.Event?, extras: Bundle?) {
        Log.i(TAG, "old huawei push --> onEvent")
        RxBus.getInstance().post(MsgEvent("platform_push_id", true))
        if (event == PushReceiver.Event.NOTIFICATION_OPENED || event == PushReceiver.Event.NOTIFICATION_CLICK_BTN) {
            //通知栏事件
            //获取notify_id
            val notifyId = if (extras != null) extras.getInt("pushNotifyId", 0) else null
            val id: Int = notifyId!!
            if (0 != id) {
                val notificationManager: NotificationManager =
                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(id)
            }
            val pushMessage = extras?.getString("pushMsg")
            val bean = PushMessageBean()
            bean.title = "华为推送标题"
            bean.content = "华为推送内容"
            bean.pushChannel = ""
            bean.messageType = MESSAGE_TYPE_CLICK
            try {
                val pushArrays = NBSJSONArrayInstrumentation.init(pushMessage)
                val extra = HashMap<String, String>()
                for (i in 0..(pushArrays.length() - 1)) {
                    val obj: JSONObject = pushArrays.getJSONObject(i)
                    //将推送消息中的键值对转成extras 便于传到页面
                    val it: Iterator<String> = obj.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        if (null != key && null != obj.get(key)) {
                            extra.put(key.toString(), obj.get(key).toString())
                        }
                        if ("messageId" == key) {
                            bean.messageId = obj.get(key).toString()
                        }
                    }
                }
                bean.extra = (extra)
                // url为空串时不上报，也不交给父类处理
                if (extra["url"] != null && extra["url"]!!.isEmpty()) {
                    return
                }
                PushMessageRequest(bean).post()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        super.onEvent(context, event, extras)
    }

    /**
     *Push连接状态的事件，true为连接上了Push服务器，false为断开了与Push服务器的连接。
     */
    override fun onPushState(context: Context?, pushState: Boolean) {
        try {
            val state = ("The current push status： " + if (pushState) "Connected" else "Disconnected")
            Log.e(TAG, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
