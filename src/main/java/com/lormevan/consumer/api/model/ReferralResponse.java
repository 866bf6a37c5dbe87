/*
 * The user's referral: their code, the link to share, the texts to share it with, and whether to
 * invite phone-book contacts.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

public class ReferralResponse extends BaseModel {

    @SerializedName("code")
    public String code;
    @SerializedName("link")
    public String link;
    @SerializedName("referral_data")
    public ReferralData referralData;
    @SerializedName("invite_phonebook_contacts")
    public boolean invitePhoneBookContacts;

    public ReferralResponse() {
    }
}
