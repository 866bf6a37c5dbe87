/*
 * Holds a contact invite's phone numbers and a timestamp that may be null. getPhones returns phone
 * when it has entries and otherwise falls back to phones, so an empty phone list with phones unset
 * gives null.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import unnamed.AppUtils2;

public class ContactInviteModel extends BaseModel {

    public List<String> phone;
    public Long timestamp;
    // Fallback used when phone is empty
    private List<String> phones;

    public List<String> getPhones() {
        return AppUtils2.isNullOrEmptyCollection(phone) ? phones : phone;
    }
}
