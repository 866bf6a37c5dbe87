/*
 * Supplies the lazy initializer that creates the gallery analytics tracker; one shared instance is
 * used, and each call to invoke builds a new tracker.
 */
package com.lormevan.consumer.hotel_v2.view.hotelmediadetails.presenter;

import kotlin.jvm.functions.Function0;
import unnamed.HotelGalleryTracker;
import kotlin.jvm.internal.Lambda;

public final class MediaTrackerFactory
extends Lambda<HotelGalleryTracker>
implements Function0<HotelGalleryTracker> {
    public static final MediaTrackerFactory instance = new MediaTrackerFactory();

    public MediaTrackerFactory() {
        super(0);
    }

    @Override
    public final HotelGalleryTracker invoke() {
        // Called once per presenter through its Lazy delegate.
        return new HotelGalleryTracker();
    }
}
