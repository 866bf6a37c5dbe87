/*
 * Holds one calendar day's availability. A missing check-in or check-out status counts as allowed,
 * so only an explicit status whose available flag is false blocks that action.
 */
package com.lormevan.consumer.booking.model;

import com.google.gson.annotations.SerializedName;

public class AvailabilityCalendarItem {

    public String date;
    @SerializedName("checkin_status")
    public AvailabilityStatus checkInStatus;
    @SerializedName("checkout_status")
    public AvailabilityStatus checkOutStatus;
    @SerializedName("available_rooms")
    public int availableRooms;

    public boolean isCheckInAllowed() {
        return checkInStatus == null || checkInStatus.available;
    }

    public boolean isCheckOutAllowed() {
        return checkOutStatus == null || checkOutStatus.available;
    }

}
