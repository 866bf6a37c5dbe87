/*
 * Pairs a nullable Record with a cancel charge that defaults to zero.
 */
package com.lormevan.consumer.bookingconfirmation.model.common

import unnamed.Record

data class BcpCancelLoggerModel (    val cancelItemVM: Record?,
    val cancelCharge: Long = 0
)
