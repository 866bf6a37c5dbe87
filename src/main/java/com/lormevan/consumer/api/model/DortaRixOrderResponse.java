/*
 * Holds an order result: order id, status and transaction id bound to order_id, status and txn_id,
 * plus a payment object.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;
import in.dortarix.godel.core.PaymentDetails;

public class DortaRixOrderResponse {

    @SerializedName(value = "order_id")
    public String orderId;

    @SerializedName(value = "status")
    public String status;

    @SerializedName(value = "txn_id")
    public String txnId;

    public PaymentDetails payment;

}
