/*
 * Extends OrderAvailablePaymentModesData with a country code, a source and a payable amount, which
 * Gson maps to the keys in the SerializedName annotations.
 */
package com.lormevan.consumer.payament.v2.models;

import com.lormevan.consumer.payament.model.OrderAvailablePaymentModesData;

import com.google.gson.annotations.SerializedName;

public class WizardAvailablePaymentModesDataV2 extends OrderAvailablePaymentModesData{

    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("source")
    private String source;
    @SerializedName("payable_amount")
    private double payableAmount;

    public WizardAvailablePaymentModesDataV2(int iconId, int paymentModeId, String title,
                                             String countryCode,
                                             String source, double payableAmount,
                                             boolean isPreferred) {
        // The fourth argument to the parent constructor is fixed at true for every instance.
        super(iconId, paymentModeId, title, true, isPreferred);
        this.countryCode = countryCode;
        this.source = source;
        this.payableAmount = payableAmount;
    }

    @Override
    public String getMode() {
       // Returns the fixed string wizard whatever the field values.
       return "wizard";
    }
}
