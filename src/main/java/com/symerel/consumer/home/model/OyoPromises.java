/*
 * Entry with public id, title and icon id String fields.
 */
package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class OyoPromises extends BaseModel {

    public String id;
    public String title;//标题描述
    public String icon_id;//图片的id
}
