/*
 * JSON wrapper that holds the list of per-scheme card validation rules, with an updated flag and a
 * ts value.
 */
package com.lormevan.consumer.payament.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CardValidatorModel {
    @SerializedName("card_validations") public List<CardValidationData> cardValidationDataList;
    public boolean updated;
    public long ts;
}
