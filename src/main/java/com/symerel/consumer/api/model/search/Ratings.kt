package com.symerel.consumer.api.model.search

/**
 * 评分
 */
class Ratings(
    val count: Int? = null,
    val subtext: String? = null,
    val value: String? = null
)
