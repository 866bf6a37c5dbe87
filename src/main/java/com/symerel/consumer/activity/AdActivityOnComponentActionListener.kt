/*
 * Handles taps on the full-screen ad shown in AdActivity. Action 0 opens the ad. For URL ads it
 * loads typeValue in WebviewActivity and posts a click event. For NATIVE ads it posts a route
 * request, but only when typeValue is a hotel detail URI. Action 1 posts a skip event. After every
 * action, including unknown codes, the listener clears the activity's container and finishes the
 * activity.
 */
package com.symerel.consumer.activity

import android.content.Intent
import android.view.View
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.home.model.FullScreenAdRespBean
import com.symerel.consumer.homepage.event.ClickFullAdvsSkipViewEvent
import com.symerel.consumer.homepage.event.ClickFullAdvsViewEvent
import com.symerel.consumer.widgets.FullScreenAdvsView
import java.io.Serializable

class AdActivityOnComponentActionListener(private val activity: AdActivity,
                                          private val advs: Serializable) : FullScreenAdvsView.OnComponentActionListener {

    override fun onAction(action: Int, view: View?) {
        when (action) {
            0 -> if ("URL" == ad!!.type) {
                val intent1 = Intent(activity, WebviewActivity::class.java)
                intent1.putExtra("url", ad!!.typeValue)
                activity.startActivity(intent1)
                ClickFullAdvsViewEvent(ad!!.title).post()
            } else if ("NATIVE" == ad!!.type) {
                val url = ad!!.typeValue
                if(url.startsWith("cnoyoconsumer://hotel/hotelDetailIdentifier")){
                    RouteRequest<Any>(ad!!.typeValue).post()
                }
            }
            1 -> ClickFullAdvsSkipViewEvent().post()
        }
        AdActivity.getContainer(activity).removeAllViews()
        activity.finish()
    }

    /**
     * The cast runs on every read and throws ClassCastException when advs is not a
     * FullScreenAdRespBean.
     */
    private val ad: FullScreenAdRespBean?
        get() = advs as FullScreenAdRespBean
}
