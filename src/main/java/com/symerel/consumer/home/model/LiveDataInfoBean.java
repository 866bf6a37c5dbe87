package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

/**
 * One live message of the home page's bubble, under the row number the next request continues from.
 */
public class LiveDataInfoBean extends BaseModel {

    private String rowno;
    private String liveDataInfo;

    public String getRowno() {
        return rowno;
    }

    public String getLiveDataInfo() {
        return liveDataInfo;
    }
}
