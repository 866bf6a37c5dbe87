/*
 * Payment option config whose subclasses must accept an eligibility flag together with a reason.
 */
package com.lormevan.consumer.payament.v2.models;

public abstract class EligibilityPaymentOptionItemConfig extends PaymentOptionItemConfig {
    public abstract void setEligibility(boolean eligible, String reason);
}
