/*
 * Popup definition read from JSON, with an id, a name, start and end date strings, an alert type
 * and metadata. isForScreen() tells whether the metadata targets a given screen.
 */
package com.lormevan.consumer.core.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GenericPopup extends BaseModel {

    public static final String SEARCH_SCREEN = "search";
    public static final String HOTEL_SCREEN = "hotel";
    public static final String HOME_SCREEN = "home";

    public int id;
    public String name;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("meta_data")
    public GenericPopupMetaData metaData;

    @SerializedName(value = "alert_type")
    public String alertType;

    /**
     * True only when the metadata exists and its screenName is non-empty and exactly equals the
     * argument. A null argument gives false.
     */
    public boolean isForScreen(String screenName) {
        return (metaData != null && !TextUtils.isEmpty(metaData.screenName) && metaData.screenName.equals(screenName));
    }
}
