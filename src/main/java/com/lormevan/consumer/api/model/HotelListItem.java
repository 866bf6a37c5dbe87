/*
 * One item of the hotel listing (a hotel, a guest card, a correction, a widget): the listing picks its
 * layout from viewType(). Items travel in Parcels.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcelable;

public abstract class HotelListItem implements Parcelable {

    public abstract int viewType();
}
