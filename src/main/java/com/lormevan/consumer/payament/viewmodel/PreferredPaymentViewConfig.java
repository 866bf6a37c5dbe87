/*
 * Payment-page item that carries a header and a list of stored cards. It reports widget id 1004
 * and a null type, and getDiffableChangeInConfig always returns null, so no diff payload is ever
 * produced.
 */
package com.lormevan.consumer.payament.viewmodel;

import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import java.util.List;

import unnamed.CouponDiffPayload;
import unnamed.PaymentCard;

public class PreferredPaymentViewConfig extends PaymentPageItemConfig {
    public String header;
    public List<PaymentCard> storedCards;

    public String getType() {
        return null;
    }

    public int getWidgetId() {
        return 1004;
    }

    public CouponDiffPayload<Object> getDiffableChangeInConfig(PaymentPageItemConfig itemConfig) {
        return null;
    }
}
