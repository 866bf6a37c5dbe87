/*
 * Parses strings into numbers and falls back to the given default instead of throwing.
 */
package com.symerel.consumer.utils

import android.text.TextUtils

object ConvertUtil {
    fun toInt(number: String, defValue: Int): Int {
        if (TextUtils.isEmpty(number)) {
            return defValue
        }
        // Bad input is caught here, so "12a" or the overflowing "2147483648" both give defValue,
        // just as an empty string does.
        try {
            return number.toInt()
        } catch (ignore: Exception) {
        }

        return defValue
    }

    fun toFloat(number: String, defValue: Float): Float {
        if (TextUtils.isEmpty(number)) {
            return defValue
        }
        try {
            return number.toFloat()
        } catch (ignore: Exception) {
        }

        return defValue
    }

    fun toDouble(number: String, defValue: Double): Double {
        if (TextUtils.isEmpty(number)) {
            return defValue
        }
        try {
            return number.toDouble()
        } catch (ignore: Exception) {
        }

        return defValue
    }
}
