/*
 * Handles push message routes. A click message logs a click analytics event and then opens the
 * message's "url" extra, while a receive message only logs a receive event. App-scheme URLs are
 * posted as routes directly, "http"-prefixed URLs go through the web view route, and any other URL
 * is dropped. Exceptions are logged, not rethrown.
 */
package com.symerel.consumer.route

import android.text.TextUtils
import android.util.Log

import cn.symerel.android.core.modules.PushMessageBean
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.push.ClickPushMessageEvent
import com.symerel.consumer.push.ReceivePushMessageEvent

class PushMessageHandler : RouteHandler<PushMessageBean> {

    override fun getUrl(): String {
        return "cnoyoconsumer://biz/push"
    }

    private val clickType = 1
    private val receiveType = 2
    private val urlKey = "url"
    private var httpPrefix = "http"



    override fun post(request: RouteRequest<PushMessageBean>?) {
        // A null request or null data leaves all three values null. Then no type branch matches
        // and the null url ends at the empty-url return.
        val messageType = request?.getData(PushMessageBean::class.java)?.messageType
        val msgTitle = request?.getData(PushMessageBean::class.java)?.title
        val msgId = request?.getData(PushMessageBean::class.java)?.messageId
        try {
            val extraMap = request?.getData(PushMessageBean::class.java)?.extra
            val url = extraMap?.get(urlKey)
            Log.i("OYOPush", "msgId = $msgId ")

            if (messageType == clickType) {
                // The area is a fixed label, the content is the message ID, and the target is the
                // url.
                var clickEvent = ClickPushMessageEvent(
                    "推送消息",
                    msgId,
                    url
                )
                clickEvent.post()
            } else if (messageType == receiveType) {
                // URLs containing "/orderGradeIdentifier" get a fixed title in place of msgTitle.
                // A null url makes let yield null, which is handled below.
                var event =
                    url?.contains("/orderGradeIdentifier")?.let {
                        if (it) {
                            ReceivePushMessageEvent(
                                "订单评价",
                                msgId
                            )
                        } else {
                            ReceivePushMessageEvent(
                                msgTitle,
                                msgId
                            )
                        }
                    }
                if (event == null){
                    event = ReceivePushMessageEvent(msgTitle,msgId)
                }
                event.post()
                // Receive messages stop here and never navigate.
                return
            }

            // Reached by click messages and by any other type. An app-scheme url is posted
            // unchanged as a route.
            if(!TextUtils.isEmpty(url) && url!!.startsWith("cnoyoconsumer://")){
                RouteRequest<Any>(url!!).post()
            }else if(TextUtils.isEmpty(url)){
                return
            }else if(!url!!.startsWith(httpPrefix)){
                return
            }else {
                RouteRequest<Any>("cnoyoconsumer://webview/normalWebIdentifier?data=$url").post()
            }

        } catch (e: Exception) {
            // Any exception from reading the data, posting events or routing is logged and
            // swallowed.
            Log.e("sensors err or push", e.toString())
        }

    }
}
