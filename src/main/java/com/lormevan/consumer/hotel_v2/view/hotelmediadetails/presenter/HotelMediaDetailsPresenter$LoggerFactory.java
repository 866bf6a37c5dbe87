/*
 * Supplies a new HotelGalleryTracker each time invoke runs. The presenter passes the shared
 * INSTANCE to mb7.a when it builds the field behind getLogger, which records gallery open, tag
 * clicks and close.
 */
package com.lormevan.consumer.hotel_v2.view.hotelmediadetails.presenter;

import unnamed.HotelGalleryTracker;
import unnamed.ie7;
import unnamed.qf7;

public final class HotelMediaDetailsPresenter$LoggerFactory extends qf7<HotelGalleryTracker> implements ie7<HotelGalleryTracker> {
    public static final HotelMediaDetailsPresenter$LoggerFactory INSTANCE = new HotelMediaDetailsPresenter$LoggerFactory();

    public HotelMediaDetailsPresenter$LoggerFactory() {
        super(0);
    }

    @Override
    public final HotelGalleryTracker invoke() {
        return new HotelGalleryTracker();
    }
}
