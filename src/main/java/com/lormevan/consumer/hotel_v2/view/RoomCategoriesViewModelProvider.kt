/*
 * Supplies a new RoomCategoriesViewModel over a RoomCategoriesRepoImpl and
 * RoomCategoriesInteractor each time it is invoked, for use with ViewModelFactory.
 */
package com.lormevan.consumer.hotel_v2.view

import unnamed.RoomCategoriesInteractor
import unnamed.RoomCategoriesRepoImpl
import unnamed.RoomCategoriesViewModel

object RoomCategoriesViewModelProvider : Function0<RoomCategoriesViewModel> {
    override fun invoke(): RoomCategoriesViewModel {
        return RoomCategoriesViewModel(RoomCategoriesRepoImpl(RoomCategoriesInteractor()))
    }
}
