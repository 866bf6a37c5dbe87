/*
 * Plain mutable holder for a hotel's name and id, both null until assigned.
 */
package com.symerel.consumer.booking.booking.module

class AndHotelRelatedEventBean {

    var hotel_name: String? = null
    var hotel_id: String? = null
}
