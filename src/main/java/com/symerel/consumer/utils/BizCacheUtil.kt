/*
 * Gives out two fixed cache key names and loads app notice lines for one app version. A non-empty
 * list cached under that version string is served first; otherwise a notice request runs and a
 * non-empty reply is passed on and stored as JSON under the same key.
 */
package com.symerel.consumer.utils

import com.symerel.framework.data.DataConsumer
import com.google.gson.reflect.TypeToken
import com.symerel.consumer.api.request.AppNoticeRequest
import com.symerel.consumer.managers.PersistentManager
import io.reactivex.functions.Consumer

object BizCacheUtil {
    private var bookingInfoKey = "BOOKING_INFO"
    private var hourRoomBookingInfoKey = "HOUR_ROOM_BOOKING_INFO"
    
    
    fun getBookingInfoKey(): String {
        return bookingInfoKey
    }
    
    fun getHourRoomBookingInfoKey(): String {
        return hourRoomBookingInfoKey
    }
    
    //    关于：加载应用公告
   fun initAppNotice(currentAppVersion:String?,dataConsumer:DataConsumer<List<String>>?=null){
       // The cache is read only when a consumer is given, and a non-empty cached list returns
       // early, so no request goes out.
       dataConsumer?.let {
           val list =  PersistentManager.getStringList(currentAppVersion)
           if (list!=null && list.size> 0) {
               dataConsumer.consume(list)
               return
           }
       }
       // This also runs when dataConsumer is null, which refreshes the cache without notifying
       // anyone; an empty or null reply neither notifies nor overwrites the cache.
       AppNoticeRequest(currentAppVersion).subscribe(Consumer {
           it?.let {
               it?.data?.let {
                   if (it.isNotEmpty()){
                       dataConsumer?.consume(it)
                       //存储
                       val genericType = object : TypeToken<List<String>>() {}.type
                       val json =  Serializer.toJson(it,genericType)
                       PersistentManager.putString(currentAppVersion,json)
                   }
               }

           }
       })
   }
   
    
}
