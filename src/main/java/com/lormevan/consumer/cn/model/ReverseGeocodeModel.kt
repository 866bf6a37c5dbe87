/*
 * Pairs an integer status, defaulting to -1, with an optional nested result.
 */
package com.lormevan.consumer.cn.model

data class ReverseGeocodeModel(
    var status: Int = -1,
    var result: ResultInfoModel?
)
