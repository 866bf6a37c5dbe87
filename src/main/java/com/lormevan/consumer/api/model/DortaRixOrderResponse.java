/*
 * Holds an order result: order id, status and transaction id bound to order_id, status and txn_id,
 * plus a payment object.
 */
package com.lormevan.consumer.api.model;

import unnamed.JsonFieldName;
import unnamed.DortaRixPayment;

public class DortaRixOrderResponse {

    @JsonFieldName(value = "order_id")
    public String orderId;

    @JsonFieldName(value = "status")
    public String status;

    @JsonFieldName(value = "txn_id")
    public String txnId;

    public DortaRixPayment payment;

}
