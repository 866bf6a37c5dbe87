/*
 * Pairs a log message with an optional error string that defaults to null.
 */
package com.moengage.core.internal.model

data class LogMessage(
    val message: String,
    val errorString: String? = null
)
