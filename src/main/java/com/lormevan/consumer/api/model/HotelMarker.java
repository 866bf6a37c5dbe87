/*
 * A hotel on the results map, as an item the cluster manager groups: the hotel, where it stands, the
 * fewest rooms it has left (0 means sold out), whether it is the selected marker, and its index in the
 * listing.
 */
package com.lormevan.consumer.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class HotelMarker implements ClusterItem {

    private final Hotel hotel;
    private final LatLng position;
    public int availableRooms;
    public boolean selected;
    public int index;

    public HotelMarker(Hotel hotel, int availableRooms, boolean selected, int index) {
        this.hotel = hotel;
        this.position = new LatLng(hotel.latitude, hotel.longitude);
        this.availableRooms = availableRooms;
        this.selected = selected;
        this.index = index;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public int getHotelId() {
        return hotel.id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return hotel.name;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
