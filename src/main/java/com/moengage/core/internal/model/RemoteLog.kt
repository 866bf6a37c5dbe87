/*
 * Groups a log type and a time string with its LogMessage.
 */
package com.moengage.core.internal.model

data class RemoteLog(
    val logType: String,
    val time: String,
    val logMessage: LogMessage
)
