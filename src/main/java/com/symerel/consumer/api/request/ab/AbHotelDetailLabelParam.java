package com.symerel.consumer.api.request.ab;

/**
 * The hotel detail label experiment's fields: whether the hotel has labels to show.
 */
public class AbHotelDetailLabelParam extends AbCustom {

    private boolean hasLabel;

    public AbHotelDetailLabelParam(boolean hasLabel) {
        this.hasLabel = hasLabel;
    }
}
