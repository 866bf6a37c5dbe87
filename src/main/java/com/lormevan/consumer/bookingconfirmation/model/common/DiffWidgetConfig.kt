/*
 * Pairs a mutable type string with optional change data of any result type.
 */
package com.lormevan.consumer.bookingconfirmation.model.common

data class DiffWidgetConfig<ResultType>(var type: String, var changeData: ResultType? = null)
