/*
 * Supplies a new HotelGalleryTracker each time invoke runs. The presenter passes the shared
 * INSTANCE to mb7.a when it builds the field behind getLogger, which records gallery open, tag
 * clicks and close.
 */
package com.lormevan.consumer.hotel_v2.view.hotelmediadetails.presenter;

import unnamed.HotelGalleryTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotelMediaDetailsPresenter$LoggerFactory extends Lambda<HotelGalleryTracker> implements Function0<HotelGalleryTracker> {
    public static final HotelMediaDetailsPresenter$LoggerFactory INSTANCE = new HotelMediaDetailsPresenter$LoggerFactory();

    public HotelMediaDetailsPresenter$LoggerFactory() {
        super(0);
    }

    @Override
    public final HotelGalleryTracker invoke() {
        return new HotelGalleryTracker();
    }
}
