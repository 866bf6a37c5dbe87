package com.symerel.consumer.api.model.booking;

/**
 * The answer to a cancellation: the booking's new status.
 */
public class UpdateBookingResponse {

    public String status;
}
