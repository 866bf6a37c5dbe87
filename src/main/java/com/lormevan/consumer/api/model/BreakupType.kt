package com.lormevan.consumer.api.model

/**
 * The kinds of price breakup rows: the type string the server sends and the row type the list shows
 * it as.
 */
enum class BreakupType(val type: String, val typeInt: Int) {
    AMOUNT("amount", 1),
    TOTAL_AMOUNT("total_amount", 2),
    DISCOUNT_AMOUNT("discount_amount", 3)
}
