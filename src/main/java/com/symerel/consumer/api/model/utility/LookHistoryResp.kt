/*
 * Describes one hotel in browsing history with the same fields as CollectionRespList, minus
 * COLLECTSTATUS and isCollected; every setter is private, so callers only read.
 */
package com.symerel.consumer.api.model.utility

/**
 * @ClassName LookHistoryResp
 * @Description 浏览历史
 */
class LookHistoryResp {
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
    /**
     * rateValue is a Double, so a fractional score fits, while rateCount is an Int.
     */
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
}
