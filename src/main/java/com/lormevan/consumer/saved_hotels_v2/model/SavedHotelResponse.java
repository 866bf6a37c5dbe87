/*
 * Top-level saved hotels response: its data JSON key is parsed into a WidgetsModel holding the
 * list of widget configurations to show.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.JsonField;
import com.google.gson.annotations.SerializedName;

public class SavedHotelResponse extends BaseModel {


    @JsonField
    @SerializedName("data")
    private WidgetsModel widgetsModel;



    public WidgetsModel getWidgetsModel() {
        return widgetsModel;
    }

    public void setWidgetsModel(WidgetsModel widgetsModel) {
        this.widgetsModel = widgetsModel;
    }
}
