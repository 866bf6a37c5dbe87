/*
 * Receives the rate currently selected on the room price card.
 */
package com.symerel.consumer.view

import com.symerel.consumer.api.model.hotel.Rate

interface HotelRoomPriceListener {
    fun onRatePriceSelected(rate: Rate?)
}
