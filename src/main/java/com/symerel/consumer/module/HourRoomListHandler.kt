/*
 * Handles a routed hour-room list request. It takes the HotelListIntentBean out of the request,
 * copies a non-empty poiName into displayName, and starts HourRoomListActivity with the bean
 * attached as a Parcelable extra.
 */
package com.symerel.consumer.module

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest

import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.ui.HourRoomListActivity

class HourRoomListHandler : RouteHandler<HotelListIntentBean> {
    /**
     * Returns a constant scheme-style route string.
     */
    override fun getUrl(): String = "cnoyoconsumer://hotel/hotelHourRoomListIdentifier"

    override fun post(request: RouteRequest<HotelListIntentBean>?) {
        // A null request gives a null bean through the safe call, and then nothing is started.
        val mHotelListIntentBean = request?.getData(HotelListIntentBean::class.java)
        if (mHotelListIntentBean != null) {
            val poiName = mHotelListIntentBean.poiName
            // A null or zero-length poiName leaves displayName as it was.
            if (poiName != null && poiName.length > 0) {
                mHotelListIntentBean.displayName = mHotelListIntentBean.poiName
            }
            val context = AppContext.getContext()
            val intent = Intent(context, HourRoomListActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The cast picks the Parcelable overload of putExtra and throws if the bean is not
            // Parcelable. Any reader of this extra has to use this exact key.
            intent.putExtra("hotel_list_intent_bean_keys", mHotelListIntentBean as Parcelable)
            context.startActivity(intent)
        }
    }
}
