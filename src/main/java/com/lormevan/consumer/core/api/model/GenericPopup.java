package com.lormevan.consumer.core.api.model;

import android.text.TextUtils;

import unnamed.km6;

/**
 * Popup shown on the screen named in its metadata.
 */
public class GenericPopup extends BaseModel {

    public static final String SEARCH_SCREEN = "search";
    public static final String HOTEL_SCREEN = "hotel";
    public static final String HOME_SCREEN = "home";

    public int id;
    public String name;

    @km6("start_date")
    public String startDate;

    @km6("end_date")
    public String endDate;

    @km6("meta_data")
    public GenericPopupMetaData metaData;

    @km6(value = "alert_type")
    public String alertType;

    /**
     * False when the metadata or its screen name is missing. Otherwise it is an exact,
     * case-sensitive match against constants like SEARCH_SCREEN.
     */
    public boolean isForScreen(String screenName) {
        return (metaData != null && !TextUtils.isEmpty(metaData.screenName) && metaData.screenName.equals(screenName));
    }
}
