package com.symerel.consumer.api.model.search

/**
 * 时租房信息
 */
class Rate(
    val checkInTime: String? = null,
    val checkOutTime: String? = null,
    val lengthOfStay: Int? = null,
    val rateId: Int? = null,
    val rateName: String? = null,
    val ratePrice: Int? = null,
    val rateType: String? = null,

    val searchStartTime: String? = null,
    val searchEndTime: String? = null,

    val canBeBooked: Boolean? = null
)
