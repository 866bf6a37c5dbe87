/*
 * Holds one organization, website and IM value for a contact. ContactItem creates it on first use,
 * and each later value of a kind replaces the earlier one.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class ContactExtra extends BaseModel {

    public String org; // ORGANIZATION_TYPE
    public String web; // WEBSITE_TYPE
    public String im;  // IM_TYPE
}
