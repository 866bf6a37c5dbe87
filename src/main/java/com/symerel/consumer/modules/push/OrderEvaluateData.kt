/*
 * Holds booking, hotel and stay details. The ids default to 0 and the strings to null.
 */
package com.symerel.consumer.modules.push

class OrderEvaluateData {

    var bookingId: Int = 0
    var hotelId: Int = 0
    var commentUserId: String? = null
    var checkin: String? = null
    var checkout: String? = null
    var hotelName: String? = null

}
