package com.lormevan.consumer.oyocash.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the wallet's transaction list (OyoCashTransactionsResponse's data): its title, date,
 * amount and whether it is a credit or a debit.
 */
public class OyoCashTransaction {
    @SerializedName("type")
    public String type;

    @SerializedName("amount")
    public Double amount;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("title")
    public String title;
}
