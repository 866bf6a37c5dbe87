/*
 * Entry holding an icon link and title text as public Strings.
 */
package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class Promises extends BaseModel {

    public String icon;//图片链接
    public String text;//标题描述
}
