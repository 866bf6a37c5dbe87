/*
 * Carries the week number for a weekly contest event.
 */
package com.lormevan.consumer.softcheckin.model

data class WeeklyContestEventObject(val weekCount: Int)
