/*
 * Enum of payment callback kinds; each value string equals its constant's name, so getValue
 * matches name().
 */
package com.lormevan.consumer.payament.model;

public enum PaymentCallbackType {
    VERIFY_CALLBACK("VERIFY_CALLBACK"),
    SDK_RESPONSE("SDK_RESPONSE"),
    USER_CANCELLED("USER_CANCELLED"),
    USER_ACTIVITY("USER_ACTIVITY"),
    CANCEL_TXN("CANCEL_TXN");

    PaymentCallbackType(String value) {
        this.value = value;
    }

    private final String value;

    public final String getValue() {
        return value;
    }
}
