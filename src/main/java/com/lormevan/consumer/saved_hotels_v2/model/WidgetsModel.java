/*
 * Holds the widget list from the widgets JSON key. Entries are typed as the base widget config,
 * which both HotelSmallItemsConfig and WizardWidgetConfig extend, so either can sit in the list.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import unnamed.JsonField;
import com.google.gson.annotations.SerializedName;

public class WidgetsModel extends BaseModel {

    @JsonField
    @SerializedName("widgets")
    public List<OyoWidgetConfig> savedHotelWidgetResponse;

    public List<OyoWidgetConfig> getSavedHotelWidgetResponse() {
        return savedHotelWidgetResponse;
    }

    public void setSavedHotelWidgetResponse(List<OyoWidgetConfig> savedHotelWidgetResponse) {
        this.savedHotelWidgetResponse = savedHotelWidgetResponse;
    }
}
