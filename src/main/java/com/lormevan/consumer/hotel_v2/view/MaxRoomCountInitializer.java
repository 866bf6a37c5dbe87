/*
 * Supplies the maximum room count from LazyInitData as the factory behind HotelDetailsActivity's
 * maxRoomCountLazy; every activity shares the single INSTANCE.
 */
package com.lormevan.consumer.hotel_v2.view;

import unnamed.LazyInitData;
import unnamed.ie7;
import unnamed.pf7;
import unnamed.qf7;

public final class MaxRoomCountInitializer extends qf7<Integer> implements ie7<Integer> {
    public static final MaxRoomCountInitializer INSTANCE = new MaxRoomCountInitializer();

    public MaxRoomCountInitializer() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        LazyInitData lazyInitData = LazyInitData.get();
        pf7.a(lazyInitData, "LazyInitData.get()");
        return lazyInitData.getMaxRoomCount();
    }
}
