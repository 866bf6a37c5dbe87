/*
 * Popup metadata mapped from JSON: an image url, a list of actions, a target screen name, and a
 * frequency that LazyInitResponse.getNextPopUp uses as the per-popup view cap.
 */
package com.lormevan.consumer.core.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GenericPopupMetaData extends BaseModel {

    @SerializedName("image_url")
    public String imageUrl;

    public List<GenericPopupAction> actions;

    public int frequency; // Times this popup should be seen

    @SerializedName("screen_name")
    public String screenName;
}
