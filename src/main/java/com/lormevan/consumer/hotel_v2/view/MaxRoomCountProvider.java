/*
 * Reads the maximum allowed room count from the shared CacheManager instance each time it is
 * invoked; the single INSTANCE serves as a lazy initializer.
 */
package com.lormevan.consumer.hotel_v2.view;

import unnamed.CacheManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MaxRoomCountProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final MaxRoomCountProvider INSTANCE = new MaxRoomCountProvider();

    public MaxRoomCountProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return CacheManager.getInstance().getMaxAllowedRooms();
    }
}
