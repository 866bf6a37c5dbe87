/*
 * Adds an int view mode and a node id string to BaseModel.
 */
package com.lormevan.consumer.booking.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class BookingListIntentData extends BaseModel {

    public int bookingListViewMode;

    public String nodeId;
}
