package com.symerel.consumer.modules.booking;

/**
 * The body of a request to take a finished booking off the user's list.
 */
public class DeleteOrderReqInfo {

    public final String orderId;

    public DeleteOrderReqInfo(String orderId) {
        this.orderId = orderId;
    }
}
