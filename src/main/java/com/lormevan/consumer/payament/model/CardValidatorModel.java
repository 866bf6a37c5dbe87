package com.lormevan.consumer.payament.model;

import java.util.List;

import unnamed.km6;

/**
 * Server-sent list of card validation rules, with an update flag and timestamp.
 */
public class CardValidatorModel {
    @km6("card_validations") public List<CardValidationData> cardValidationDataList;
    public boolean updated;
    public long ts;
}
