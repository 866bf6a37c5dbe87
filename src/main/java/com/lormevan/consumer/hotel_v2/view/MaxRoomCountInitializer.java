/*
 * Supplies the maximum room count from LazyInitManager as the factory behind HotelDetailsActivity's
 * maxRoomCountLazy; every activity shares the single INSTANCE.
 */
package com.lormevan.consumer.hotel_v2.view;

import unnamed.LazyInitManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxRoomCountInitializer extends Lambda<Integer> implements Function0<Integer> {
    public static final MaxRoomCountInitializer INSTANCE = new MaxRoomCountInitializer();

    public MaxRoomCountInitializer() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        LazyInitManager lazyInitData = LazyInitManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(lazyInitData, "LazyInitManager.getInstance()");
        return lazyInitData.getMaxRoomCount();
    }
}
