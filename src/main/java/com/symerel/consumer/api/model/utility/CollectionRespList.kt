/*
 * Describes one collected hotel; only COLLECTSTATUS can be set from outside and isCollected reads
 * it, while the other fields have private setters and start null.
 */
package com.symerel.consumer.api.model.utility

/**
 * @ClassName CollectionRespList
 * @Description 收藏
 */
class CollectionRespList {

    /**
     * 收藏状态 1 取消收藏 2 收藏*/
    var COLLECTSTATUS : String? = "2"
    var city: String? = null
        private set
    /**评论描述*/
    var commentDesc: String? = null
        private set
    /**底价，最低价格*/
    var floorPrice: String? = null
        private set
    var hotelId: Int? = null
        private set
    var hotelName: String? = null
        private set
    var hotelPic: String? = null
        private set
    var rateCount: Int? = null
        private set
    var rateValue: Double? = null
        private set
    var showPrice: String? = null
        private set
    var status: String? = null
        private set
    var typeName: String? = null
        private set
    var upOrLowStatus: Int? = null
        private set

    /**
     * 是否被收藏
     * true则收藏
     * false则取消收藏
     */
    val isCollected: Boolean
        get() = COLLECTSTATUS == "2"
}
