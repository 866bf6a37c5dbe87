/*
 * Groups the caller id, check-in and check-out dates, early check-in flag, room configuration and
 * selected room category into one value.
 */
package com.lormevan.consumer.hotel_v2.model

import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.api.model.SearchDate
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm

/**
 * Not parcelable; only earlyCheckIn is read-only.
 */
data class HotelDetailRefreshRequest(
        var callerId: Int,
        var checkInDate: SearchDate?,
        var checkOutDate: SearchDate?,
        val earlyCheckIn: Boolean,
        var roomConfig: RoomsConfig?,
        var selectedRoomCategoryVm: SelectedRoomCategoryVm?
)
