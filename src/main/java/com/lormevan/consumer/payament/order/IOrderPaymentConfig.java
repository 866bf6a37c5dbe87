package com.lormevan.consumer.payament.order;

import android.os.Parcelable;

/**
 * Config to pass to payment page.
 */
public interface IOrderPaymentConfig extends Parcelable {
    /**
     * @return whether the order was newly created.
     */
    boolean isNew();

    /**
     * @return type of the order, 1 for a booking or 2 for a wizard cart
     */
    int getType();

    /**
     * @return whether the order is new or already known to the backend.
     */
    boolean isNewOrder();

    // Names the callers use for the methods above.
    default boolean isBookingFlow() { return isNew(); }

    default boolean shouldCreateOrder() { return isNewOrder(); }
}
