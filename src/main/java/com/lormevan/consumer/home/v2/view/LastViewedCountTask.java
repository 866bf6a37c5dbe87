/*
 * Counts the hotels returned by LastViewedHotelCache and stores the count in field a of the shared
 * vf7 holder; a null list passes null to intOrZero.
 */
package com.lormevan.consumer.home.v2.view;

import com.lormevan.consumer.search.model.LastViewedListingHotel;

import java.util.List;

import unnamed.ExtensionsKt;
import unnamed.LastViewedHotelCache;
import unnamed.vf7;

public final class LastViewedCountTask implements Runnable {
    public final vf7 count;

    @Override
    public final void run() {
        List<LastViewedListingHotel> hotels = LastViewedHotelCache.companion.getHotels();
        this.count.a = ExtensionsKt.intOrZero(hotels != null ? Integer.valueOf(hotels.size()) : null);
    }

    public LastViewedCountTask(vf7 count) {
        this.count = count;
    }
}
