/*
 * Builds a new HotelRoomCategoriesViewModel on each invoke, backed by a repository that wraps a
 * fresh interactor and the IO coroutine dispatcher; the activity passes the shared instance to its
 * view-model factory.
 */
package com.lormevan.consumer.hotel_v2.view;

import kotlin.jvm.functions.Function0;
import unnamed.HotelRoomCategoriesViewModel;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import unnamed.RoomCategoriesInteractor;
import unnamed.RoomCategoriesRepository;

public final class ViewModelCreator extends Lambda<HotelRoomCategoriesViewModel> implements Function0<HotelRoomCategoriesViewModel> {

        public static final ViewModelCreator instance = new ViewModelCreator();
        public ViewModelCreator() {
            super(0);
        }


        @Override // kotlin.jvm.functions.Function0
        public final HotelRoomCategoriesViewModel invoke() {
            return new HotelRoomCategoriesViewModel(new RoomCategoriesRepository(new RoomCategoriesInteractor(), Dispatchers.getIO()));
        }
}
