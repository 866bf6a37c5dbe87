/*
 * Turns an inbox timestamp string into display text: dates from earlier years become
 * month/day/year, and other dates become a short month and day. Any failure gives an empty string.
 */
package com.moengage.inbox.ui.internal

import android.text.format.DateFormat
import com.moengage.core.internal.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val tag = "InboxUi_1.0.01_Utils"

internal fun getDate(dateStr: String): String {
    try {
        // The pattern has no zone field, so the text is read in the device's default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val data = format.parse(dateStr) ?: return ""

        val calendar = Calendar.getInstance()
        calendar.time = data
        val onlyYear = calendar.get(Calendar.YEAR)

        val currentCalendar = Calendar.getInstance()
        val currentYear = currentCalendar.get(Calendar.YEAR)

        // For example, "2019-03-05T10:00:00" read in 2021 gives "3/5/2019", while the same date
        // read in 2019 gives "Mar 05". Future years also take the short form.
        return if (currentYear > onlyYear) {
            String.format(
                "%d/%d/%d",
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.YEAR)
            )
        } else {
            val day = DateFormat.format("dd", data) as String
            val monthString = DateFormat.format("MMM", data)
            return String.format("%s %s", monthString, day)
        }
    } catch (e: Exception) {
        Logger.e(tag + " getDate() : ", e)
    }
    return ""
}
