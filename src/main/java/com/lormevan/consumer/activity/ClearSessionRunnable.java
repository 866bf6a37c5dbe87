/*
 * Shared stateless task that clears the stored last-viewed hotels; one INSTANCE serves every run.
 */
package com.lormevan.consumer.activity;

import unnamed.LastViewedHotelCache;

final class ClearSessionRunnable implements Runnable {

    public static final ClearSessionRunnable INSTANCE = new ClearSessionRunnable();

    public final void run() {
        LastViewedHotelCache.Companion.clearStoredHotels();
    }
}
