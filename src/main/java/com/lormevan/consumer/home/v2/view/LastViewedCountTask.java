/*
 * Counts the hotels returned by LastViewedHotelCache and stores the count in field a of the shared
 * IntRef holder; a null list passes null to intOrZero.
 */
package com.lormevan.consumer.home.v2.view;

import com.lormevan.consumer.search.model.LastViewedListingHotel;

import java.util.List;

import unnamed.BooleanUtils;
import unnamed.LastViewedHotelCache;
import kotlin.jvm.internal.Ref.IntRef;

public final class LastViewedCountTask implements Runnable {
    public final IntRef count;

    @Override
    public final void run() {
        List<LastViewedListingHotel> hotels = LastViewedHotelCache.Companion.getHotels();
        this.count.element = BooleanUtils.intOrZero(hotels != null ? Integer.valueOf(hotels.size()) : null);
    }

    public LastViewedCountTask(IntRef count) {
        this.count = count;
    }
}
