/*
 * Immutable result of an order verification that holds either an Order or a VolleyError, plus the
 * payment method and whether Dortarix was used.
 */
package com.lormevan.consumer.payament.model;

import com.android.volley.VolleyError;
import com.lormevan.consumer.interfaces.Order;

public class OrderVerificationResponse {
    private final String paymentMethod;
    private final boolean usedDortarix;
    private final Order order;
    private final VolleyError error;

    /**
     * Success form; error is set to null.
     */
    public OrderVerificationResponse(final Order order, String paymentMethod, boolean usedDortarix) {
        this.error = null;
        this.order = order;
        this.paymentMethod = paymentMethod;
        this.usedDortarix = usedDortarix;
    }

    /**
     * Failure form; order is set to null, so callers can check getError to tell the two forms
     * apart.
     */
    public OrderVerificationResponse(final VolleyError error, String paymentMethod, boolean usedDortarix) {
        this.order = null;
        this.error = error;
        this.paymentMethod = paymentMethod;
        this.usedDortarix = usedDortarix;
    }

    public Order getOrder() {
        return order;
    }

    public VolleyError getError() {
        return error;
    }

    public boolean isUsedDortarix() {
        return usedDortarix;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
