/*
 * Requires a room type description; roomType is optional and defaults to null.
 */
package com.symerel.consumer.model.comment

data class RoomTypeBean(
    var roomTypeDesc: String,
    var roomType: String? = null
)
