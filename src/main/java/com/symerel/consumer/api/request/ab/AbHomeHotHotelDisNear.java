package com.symerel.consumer.api.request.ab;

/**
 * The nearest-hotel experiment's fields: whether the user's location is known.
 */
public class AbHomeHotHotelDisNear extends AbCustom {

    private boolean location;

    public void setLocation(boolean location) {
        this.location = location;
    }
}
