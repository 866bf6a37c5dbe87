/*
 * The body that syncs the user's phone book contacts.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class ContactItemsModelV2 extends BaseModel {

    @SerializedName("contacts")
    private List<? extends ContactItem> contacts;

    public void setContacts(List<? extends ContactItem> contacts) {
        this.contacts = contacts;
    }
}
