/*
 * Holds a booking's total rate and optional comment text.
 */
package com.symerel.consumer.model.comment

/**
 * source is declared in the body, so equals, hashCode, copy and toString ignore it.
 */
data class EvaluateComment(
    var bookingId: Int,
    var totalRate: Int,
    var comment: String?
) {
    /** 评价来源 */
    var source = 2
}
