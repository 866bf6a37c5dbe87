/*
 * Holds a rating count, with an optional value and subtext string.
 */
package com.symerel.consumer.api.model.hotel

data class Ratings(
        val count: Int,
        val value: String? = null,
        val subtext: String?=null
)
