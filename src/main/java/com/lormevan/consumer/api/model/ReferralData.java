/*
 * Referral texts: the messages to share and the message of the invite-and-earn page.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReferralData implements Parcelable {

    @SerializedName("invite_messages")
    public ReferralMessages inviteMessages;
    @SerializedName("invite_earn_page_msg")
    public String inviteEarnPageMsg;

    public ReferralData() {
    }

    protected ReferralData(Parcel in) {
        inviteMessages = in.readParcelable(ReferralMessages.class.getClassLoader());
        inviteEarnPageMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(inviteMessages, flags);
        dest.writeString(inviteEarnPageMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReferralData> CREATOR = new Creator<ReferralData>() {
        @Override
        public ReferralData createFromParcel(Parcel source) {
            return new ReferralData(source);
        }

        @Override
        public ReferralData[] newArray(int size) {
            return new ReferralData[size];
        }
    };
}
