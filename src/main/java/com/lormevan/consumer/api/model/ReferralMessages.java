/*
 * The texts a referral is shared with: by email, by instant message and on Facebook.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReferralMessages implements Parcelable {

    @SerializedName("email_message")
    public ShareMessage emailMessage;
    @SerializedName("im_message")
    public ImMessage imMessage;
    @SerializedName("facebook")
    public ShareMessage facebook;

    public ReferralMessages() {
    }

    protected ReferralMessages(Parcel in) {
        emailMessage = in.readParcelable(ShareMessage.class.getClassLoader());
        imMessage = in.readParcelable(ImMessage.class.getClassLoader());
        facebook = in.readParcelable(ShareMessage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(emailMessage, flags);
        dest.writeParcelable(imMessage, flags);
        dest.writeParcelable(facebook, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReferralMessages> CREATOR = new Creator<ReferralMessages>() {
        @Override
        public ReferralMessages createFromParcel(Parcel source) {
            return new ReferralMessages(source);
        }

        @Override
        public ReferralMessages[] newArray(int size) {
            return new ReferralMessages[size];
        }
    };
}
