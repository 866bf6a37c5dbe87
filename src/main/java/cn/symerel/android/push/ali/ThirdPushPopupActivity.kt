/*
 * Screen that the push SDK's popup base activity opens when a user taps a system notification.
 * onSysNoticeOpened stores the title, content and extras, then posts the "url" extra to the app
 * router as a RouteRequest. It closes itself when the url is missing or routing throws, and stays
 * open after a successful post. The options-menu handler wraps the Up action and the default
 * handling in paired instrumentation enter/exit and tracking calls. actionStart launches it from
 * any Context.
 */
package cn.symerel.android.push.ali

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem

import cn.symerel.android.core.route.RouteRequest

import com.lormevan.consumer.R

import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 默认的通知栏打开后显示activity，可自定义更换
 */
@NBSInstrumented
class ThirdPushPopupActivity : AndroidPopupActivity() {

    /**
     * These hold the data of the most recently opened notification and are written only in
     * onSysNoticeOpened.
     */
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mExtraMap: Map<String,String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.demo_activity_third_push)
    }

    /**
     * Returning true shows the options menu without adding any items to it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every return path below calls onOptionsItemSelectedExit, so each enter stays paired with
        // its exit.
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item,this)

        if (item.itemId == android.R.id.home) {
            this.finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)

            NBSActionInstrumentation.onOptionsItemSelectedExit()
            return true
        }
        // The base result is captured first so tracking and the exit call still run before it is
        // returned.
        val onOptionsItemSelected = super.onOptionsItemSelected(item)

        SensorsDataAutoTrackHelper.trackMenuItem(this, item)

        NBSActionInstrumentation.onOptionsItemSelectedExit()
        return onOptionsItemSelected
    }

    override fun onSysNoticeOpened(title: String, content: String, extraMap: Map<String, String>) {
        this.mTitle = title
        this.mContent = content
        this.mExtraMap = extraMap

        try{
            // A missing "url" or any exception from building or posting the route
            // is logged and closes the screen.
            var url = mExtraMap?.get("url")
            if (url == null) {
                Log.w("ThirdPushPopupActivity", "notification opened without url")
                finish()
                return
            }
            // The url extra itself becomes the route key, with Any as the request type.
            val routeRequest = RouteRequest<Any>(url)
            routeRequest.post()

        }catch (error:Exception){
            Log.e("ThirdPushPopupActivity", "route failed", error)
            finish()
        }
    }

    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
        }
    }

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
         * application context; without it, startActivity from such a context throws.
         */
        fun actionStart(context: Context){
            val intent = Intent(context, ThirdPushPopupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
