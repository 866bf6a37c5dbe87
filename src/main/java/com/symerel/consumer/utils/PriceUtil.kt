/*
 * Drops a fraction made only of zeros, so "12.00" becomes "12", while "12.50", "12." and null come
 * back unchanged.
 */
package com.symerel.consumer.utils

object PriceUtil {

    fun removeTrailingZeros(price:String?):String?{
        if(price != null) {
            if (!price.contains(".") || price.endsWith(".")) return price
            val end = price.indexOf(".") + 1
            val result = price.substring(end).replace("0", "")
            if (result.trim().isEmpty()) {
                return price.substring(0, price.indexOf("."))
            }
        }
        return price
    }
}
