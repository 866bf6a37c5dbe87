/*
 * Holds an amount and a count for one date, and every field may be null.
 */
package com.symerel.consumer.api.model.hotel

data class RateGroupByDate(
    val amount: String?,
    val count: Int?,
    val date: String? = null
)
