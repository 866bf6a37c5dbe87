/*
 * A plain holder for an availability flag and the reason text that goes with it.
 */
package com.lormevan.consumer.booking.model;

public class AvailabilityStatus {

    public boolean available;
    public String reason;
}
