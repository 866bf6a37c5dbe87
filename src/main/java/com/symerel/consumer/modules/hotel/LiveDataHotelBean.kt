/*
 * Payload of fetchHotelLiveData, holding a nullable list of LiveBean.
 */
package com.symerel.consumer.modules.hotel

class LiveDataHotelBean {

    var liveDataHotelVoList: List<LiveBean>? = null
}
