package com.symerel.consumer.homepage.common.utils

import java.math.BigDecimal

/**
 * Prices as the home page cards show them: a number without trailing zeros ("199.00" gives "199",
 * "99.50" gives "99.5"); null gives "", and a value that is no number is shown as it came.
 */
object DigitFormatUtils {

    fun formatPrice(price: String?): String {
        if (price.isNullOrBlank()) {
            return ""
        }
        return try {
            BigDecimal(price.trim()).stripTrailingZeros().toPlainString()
        } catch (e: NumberFormatException) {
            price
        }
    }
}
