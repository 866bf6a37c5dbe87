/*
 * Bundles a list of contacts with a timestamp; this class neither fills nor checks either field.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class ContactItemsModel extends BaseModel {

    public List<ContactItem> contacts;
    public long timestamp;
}
