/*
 * Links a room type id to its activity rate entries; both may be null.
 */
package com.symerel.consumer.api.model.hotel

data class ActivityRoomVO (
    var roomTypeId:Long? = null,
    var roomRateList:List<ActivityRateVO>? = null
)
