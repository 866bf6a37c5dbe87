/*
 * Supplies a new HotelRoomCategoriesViewModel over a RoomCategoriesRepository and
 * RoomCategoriesInteractor each time it is invoked, for use with ViewModelFactory.
 */
package com.lormevan.consumer.hotel_v2.view

import unnamed.RoomCategoriesInteractor
import unnamed.RoomCategoriesRepository
import unnamed.HotelRoomCategoriesViewModel

object RoomCategoriesViewModelProvider : Function0<HotelRoomCategoriesViewModel> {
    override fun invoke(): HotelRoomCategoriesViewModel {
        return HotelRoomCategoriesViewModel(RoomCategoriesRepository(RoomCategoriesInteractor()))
    }
}
