/*
 * Holds one hotel's address, coordinates, images, ratings, rates and share text.
 */
package com.symerel.consumer.api.model.hotel

/**
 * Only id and upOrLowStatus lack defaults; the off-shelf check is true only for status 2, so a
 * null status is not off shelf.
 */
data class HourRoomHotelBean(
  val address: String? = null,
  val amenityList: List<AmenityBean>? = null,
  val id: Int,
  val allImageList: List<AllImage>? = null,
  val latitude: String? = null,
  val longitude: String? = null,
  val name: String? = null,
  val ratings: Ratings? = null,
  val rateList: List<Rate>? = null,
  val sharePath: String? = null,
  val shareTitle: String? = null,
  var upOrLowStatus: Int?,
  var allDayRoomSwitch: String? = null
) {
  //2:下架
  fun isHotelOffShelves() = upOrLowStatus == 2
}
