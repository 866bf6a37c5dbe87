/*
 * Holds the payment options and the last booking's channel, from which a default channel is
 * picked.
 */
package com.symerel.consumer.api.model.hotel

data class AppPayChannelVo (val payItemVoList:List<PayItemVo>? = null
                            , val hasLastBooking:Int?
                            , val lastBookingPayChannel:String?){
    fun getDefaultPayChannel(default: String): String {
        var defaultPayChannel = default
        // Only hasLastBooking equal to 1 with a non-null channel overrides; for example, 0 or null
        // keeps the given default.
        if(hasLastBooking != null && 1 ==hasLastBooking && null != lastBookingPayChannel ){
            defaultPayChannel = lastBookingPayChannel
        }
        return defaultPayChannel
    }


}
