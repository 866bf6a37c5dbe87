/*
 * Groups comments, room type descriptions and tags with count and page fields; every property has
 * a default, so it can be built with no arguments.
 */
package com.symerel.consumer.model.comment

data class HotelComment(
    var count: Int? = null,
    var value: String? = null,
    var subtext: String? = null,
    var rating_level: String? = null,
    var salesCount: Int = 0,
    var limit: Int = 0,
    var page: Int = 0,
    var totalPage: Int = 0,
    var commentListDto: List<CommentsBean>? = null,
    var hotelRoomTypeDesc: List<RoomTypeBean>? = null,
    var tagsDto: List<CommentTagBean>? = null
)
