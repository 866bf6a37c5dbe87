/*
 * Abstract, immutable base that holds an order id, a hotel id, a coupon code and two flags;
 * subclasses supply only getMode.
 */
package com.lormevan.consumer.payament.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public abstract class OrderAvailablePaymentModesData extends BaseModel{
    private final boolean lazyPaymentOptionsEnabled;
    /**
     * isWizardMode and orderId are transient, so by default Gson and Java serialization leave them
     * out and write only the other three fields.
     */
    private final transient boolean isWizardMode;
    public final int hotelId;
    public final transient int orderId;
    public final String couponCode;


    /**
     * All values are fixed here and there are no setters, so a change needs a new instance.
     */
    public OrderAvailablePaymentModesData(final int orderId,
                                          final int hotelId,
                                          final String couponCode,
                                          final boolean isWizardMode,
                                          final boolean lazyPaymentOptionsEnabled) {
        this.orderId = orderId;
        this.hotelId = hotelId;
        this.couponCode = couponCode;
        this.isWizardMode = isWizardMode;
        this.lazyPaymentOptionsEnabled = lazyPaymentOptionsEnabled;
    }

    public abstract String getMode();

    public int getOrderId() {
        return orderId;
    }

    public int getHotelId() {
        return hotelId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public boolean isWizardMode() {
        return isWizardMode;
    }

    public boolean isLazyPaymentOptionsEnabled() {
        return lazyPaymentOptionsEnabled;
    }

}
