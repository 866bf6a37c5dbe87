package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

/**
 * An item of the home page's content (carousel slide, banner): its image and the route it opens.
 */
public class HomeContentRespBean extends BaseModel {

    private String imgUrl;
    private String type;
    private String typeValue;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
