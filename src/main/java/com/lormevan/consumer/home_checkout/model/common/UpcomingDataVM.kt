/*
 * Groups an optional subtitle, image URL and booking number, all mutable.
 */
package com.lormevan.consumer.home_checkout.model.common

data class UpcomingDataVM(var subtitle: String? = null, var imageUrl: String? = null,
                          var bookingNumber : String ?= null)
