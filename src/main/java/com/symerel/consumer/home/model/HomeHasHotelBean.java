package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

/**
 * Whether the located city has hotels on offer.
 */
public class HomeHasHotelBean extends BaseModel {

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }
}
