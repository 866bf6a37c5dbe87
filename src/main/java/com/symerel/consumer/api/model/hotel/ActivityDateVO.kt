/*
 * Groups activity room entries under one date; both fields may be null.
 */
package com.symerel.consumer.api.model.hotel

data class ActivityDateVO (
    var date:String? = null,
    var dateRateList:List<ActivityRoomVO>? = null
)
