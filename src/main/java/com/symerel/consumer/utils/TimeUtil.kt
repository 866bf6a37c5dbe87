/*
 * Splits a duration in arbitrary units into days, hours, minutes, seconds and a remainder, and
 * returns only the minutes and seconds.
 */
package com.symerel.consumer.utils

object TimeUtil {
    /**
     * 把时长格式化为 “X分Y秒”
     *
     * @param media 一秒对应的时间单位数
     * @param time 时长
     * @return
     */
    fun formatDuration(media: Int, time: Long): String {
        // media * 3600 is computed as Int before the multiplication by a Long value widens the
        // result.
        val secondOfDay = media * 60 * 60 * 24.toLong()
        val secondOfHour = media * 60 * 60.toLong()
        val day = time / secondOfDay
        var afterDaySecond = (time - day * secondOfDay)
        val hour = afterDaySecond / secondOfHour
        afterDaySecond -= hour * secondOfHour
        // With media 1000 and time 125500: day and hour are 0, minute is 2, second is 5, and the
        // remainder is 500.
        val minute = afterDaySecond / media / 60
        afterDaySecond -= minute * media * 60
        val second = afterDaySecond / media
        afterDaySecond -= second * media

        var dayStr = day.toString()
        if (day < 10) {
            dayStr = "0$day"
        }
        var hourStr = hour.toString()
        if (hour < 10) {
            hourStr = "0$hour"
        }
        var minuteStr = if (minute >= 10) "" + minute.toString() else '0'.toString() + minute
        var secondStr = if (second >= 10) second.toString() else '0'.toString() + second
        var mSecondStr = "" + if (afterDaySecond >= 10) "" + afterDaySecond else "0$afterDaySecond"
        mSecondStr = if (afterDaySecond < 100) "0$mSecondStr" else "" + mSecondStr

        // Whole days and hours are already subtracted, so with media 1 a time of 3700 gives
        // "01分40秒".
        return String.format("%s分%s秒", minuteStr, secondStr)
    }
}
