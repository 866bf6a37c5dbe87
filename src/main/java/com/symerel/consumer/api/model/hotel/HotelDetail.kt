/*
 * Holds the detail data for one hotel, such as location, images, amenities, room types, rates,
 * tags and status flags, with one derived off-shelf check.
 */
package com.symerel.consumer.api.model.hotel

/**
 * Only id, isDisplayHoo and upOrLowStatus have no defaults, so every construction must pass these
 * three.
 */
data class HotelDetail(
    val address: String? = null,
    val amenityList: List<AmenityBean>? = null,
    val id: Int,
    val allImageList: List<AllImage>? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val name: String? = null,
    val ratings: Ratings? = null,
    val roomTypeInfoList: List<RoomTypeInfo>? = null,
    val sharePath: String? = null,
    val shareTitle: String? = null,
    var typeName: String? = null,
    var isDisplayHoo: Boolean,
    var hooVo: HooVoBean? = null,
    var collectStatus: Boolean? = false,
    /**
     * 酒店上下架状态，下架状态为2
     */
    var upOrLowStatus: Int?,
    /**
     * 酒店标签
     */
    var tagsVoList: List<TagVoBean>? = null,

    /**
     * 活动说明
     */
    var activityInfo: String? = null,

    /**
     * 酒店指南
     */
    var guideContent: String? = null,
    /**
     * 全时房开关
     */
    var hourRoomSwitch: String? = null,
    /**
     * 歇业标签
     */
    var closeStatus: Boolean? = false,
    /**
     * 酒店特色
     */
    var hotelFeature: String? = null,
    /**
     * 酒店电话
     */
    var phone: String? = null,
    var allRates: List<ActivityDateVO>? = null
) {
    /**
     * 酒店是否已下架
     */
    fun isHotelOffShelves(): Boolean {
        // Only the exact status 2 means off the shelves, so null or any other status gives false.
        return upOrLowStatus == 2
    }
}
