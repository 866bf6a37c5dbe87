/*
 * Holds the fields of a user payment request: payment type, amount, service parameters, payment
 * method, a long upmId and a cancellation discount id. Most of them are named by vv1 keys.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.vv1;

public class UserPaymentRequestModel extends BaseModel {
    @vv1("payment_type")
    public String paymentType;
    public double amount;

    @vv1("payment_service_params")
    public PaymentServiceParams paymentServiceParams;

    @vv1("payment_method")
    public String paymentMethod;

    @vv1("upm_id")
    public long upmId;

    @vv1("cancellation_discount_id")
    public String cancelDiscountId;
}
