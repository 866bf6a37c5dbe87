/*
 * Pairs a rate code id with an activity id; either may be null.
 */
package com.symerel.consumer.api.model.hotel

data class ActivityRateVO (
    var rateCodeId:Long? = null,
    var activityId:Long? = null
)
