/*
 * A wizard plan as offered for purchase: its policy name, prices and discounts, currency, validity,
 * messages, border colour and country.
 */
package com.lormevan.consumer.payament.model;

import com.google.gson.annotations.SerializedName;

public class WizardPlusPaymentModel {

    @SerializedName("policy_name")
    private String policyName;
    @SerializedName("slasher_price")
    private double slasherPrice;
    @SerializedName("actual_price")
    private double actualPrice;
    @SerializedName("price")
    private double price;
    @SerializedName("discount_percentage")
    private double discountPercentage;
    @SerializedName("flat_discount")
    private double flatDiscount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("validity")
    private String validity;
    @SerializedName("messages")
    private MessageData messages;
    @SerializedName("promo_box_enabled")
    private boolean promoBoxEnabled;
    @SerializedName("border_color")
    private String borderColor;
    @SerializedName("country_id")
    private int countryID;
    @SerializedName("country_name")
    private String countryName;

    public WizardPlusPaymentModel() {
    }

    public String getPolicyName() {
        return policyName;
    }

    public double getSlasherPrice() {
        return slasherPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getFlatDiscount() {
        return flatDiscount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getValidity() {
        return validity;
    }

    public MessageData getMessages() {
        return messages;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean getPromoBoxEnabled() {
        return promoBoxEnabled;
    }
}
