/*
 * Collects one device contact's id, name, phone numbers, emails and extra fields under one-letter
 * JSON keys. updateContactMimeData routes each value by its contacts MIME type to the matching add
 * method. The private getters create the lists or the extra object on first use, so those fields
 * stay null until something is added. Each single phone number is stored as its own one-element
 * inner list, while addPhones copies whole inner lists. isValidContact needs at least one phone or
 * one email.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import com.google.gson.annotations.SerializedName;

public class ContactItem extends BaseModel {

    public static final String MIME_ORGANIZATION = "vnd.android.cursor.item/organization";
    public static final String MIME_WEBSITE = "vnd.android.cursor.item/website";
    public static final String MIME_IM = "vnd.android.cursor.item/im";
    public static final String MIME_EMAIL = "vnd.android.cursor.item/email_v2";
    public static final String MIME_PHONE = "vnd.android.cursor.item/phone_v2";

    @SerializedName("i")
    public String id;
    @SerializedName("n")
    public String name;
    @SerializedName("p")
    public List<List<String>> phones;
    @SerializedName("e")
    public List<String> emails;
    @SerializedName("x")
    public ContactExtra extra;

    private List<String> getEmails() {
        // The add methods go through these creators, so nothing is allocated for a kind of data
        // that a contact never gets.
        if (emails == null) {
            emails = new ArrayList<>();
        }

        return emails;
    }

    private ContactExtra getExtra() {
        if (extra == null) {
            extra = new ContactExtra();
        }

        return extra;
    }

    private List<List<String>> getPhones() {
        if (phones == null) {
            phones = new ArrayList<>();
        }

        return phones;
    }

    public void addEmail(String email) {
        getEmails().add(email);
    }

    public void addEmails(List<String> emails) {
        if (!AppUtils2.isNullOrEmptyCollection(emails)) {
            getEmails().addAll(emails);
        }
    }

    public void addExtraIm(String im) {
        // Each extra holds a single value, so a second IM, organization or website replaces the
        // first.
        getExtra().im = im;
    }

    public void addExtraOrg(String org) {
        getExtra().org = org;
    }

    public void addExtraWeb(String web) {
        getExtra().web = web;
    }

    public void addPhone(String number) {
        // Example: addPhone("12345") appends the one-element list ["12345"] to phones.
        List<String> phone = new ArrayList<>();
        phone.add(number);

        getPhones().add(new ArrayList<>(phone));
    }

    public void addPhones(List<List<String>> phones) {
        if (!AppUtils2.isNullOrEmptyCollection(phones)) {
            for (List<String> phone : phones) {
                // Each inner list is copied, so later changes to the caller's lists don't reach
                // this contact.
                getPhones().add(new ArrayList<>(phone));
            }
        }
    }

    public String getInitials() {
        return AppUtils2.getInitials(name);
    }

    public boolean hasEmails() {
        // Reads the field directly rather than through getEmails, so a check doesn't create an
        // empty list.
        return emails != null && !emails.isEmpty();
    }

    public boolean hasNumber() {
        return phones != null && !phones.isEmpty();
    }

    public boolean isValidContact() {
        return hasNumber() || hasEmails();
    }

    public void updateContactMimeData(String mimeType, String value) {
        // Unrecognised MIME types are ignored. A null mimeType throws NullPointerException from
        // the String switch.
        switch (mimeType) {
            case MIME_EMAIL:
                addEmail(value);

                break;
            case MIME_ORGANIZATION:
                addExtraOrg(value);

                break;
            case MIME_PHONE:
                addPhone(value);

                break;
            case MIME_WEBSITE:
                addExtraWeb(value);

                break;
            case MIME_IM:
                addExtraIm(value);

                break;
        }
    }
}
