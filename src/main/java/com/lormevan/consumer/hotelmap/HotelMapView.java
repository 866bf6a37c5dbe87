package com.lormevan.consumer.hotelmap;

/**
 * The hotel location screen as HotelMapPresenter holds it (unnamed.HotelMapView is the results map's
 * presenter contract, another thing).
 */
public interface HotelMapView {
}
