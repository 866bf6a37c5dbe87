/*
 * Pairs a start time and an end time, both Long, into one immutable value.
 */
package com.moengage.rtt.internal.model

internal data class DndTime(val startTime: Long, val endTime: Long)
