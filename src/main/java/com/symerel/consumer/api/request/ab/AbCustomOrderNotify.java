package com.symerel.consumer.api.request.ab;

/**
 * The order reminder experiment's fields: whether the user has an upcoming order.
 */
public class AbCustomOrderNotify extends AbCustom {

    private boolean hasorder;

    public void setHasorder(boolean hasorder) {
        this.hasorder = hasorder;
    }
}
