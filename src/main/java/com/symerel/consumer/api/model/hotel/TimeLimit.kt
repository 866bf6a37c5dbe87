/*
 * Carries a start and end time string pair as a Serializable value.
 */
package com.symerel.consumer.api.model.hotel

import java.io.Serializable

data class TimeLimit(
        val startTime: String? = null,
        val endTime: String? = null) : Serializable
