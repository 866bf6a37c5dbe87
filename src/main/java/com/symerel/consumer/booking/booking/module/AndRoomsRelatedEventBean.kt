/*
 * Plain holder for a nullable price strategy name and room type, both null until assigned.
 */
package com.symerel.consumer.booking.booking.module

class AndRoomsRelatedEventBean {


    var price_strategy_name: String? = null
    var room_type: String? = null
}
