/*
 * Holds the referral response, a success flag plus the widget payload, and lets it travel through
 * an Android Parcel. The Parcel constructor reads in exactly the order writeToParcel writes: one
 * byte for success, then data as a nested Parcelable. Changing one side without the other
 * misaligns every later field.
 */
package com.lormevan.consumer.oyocash.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.inviteandearn.InviteAndEarnWidgetsResponse;
import com.lormevan.consumer.core.api.model.BaseModel;

public class OyoCashInviteEarnResponse extends BaseModel implements Parcelable {
    private boolean success;
    private InviteAndEarnWidgetsResponse data;

    public InviteAndEarnWidgetsResponse getData() {
        return data;
    }

    public static final Creator<OyoCashInviteEarnResponse> CREATOR = new Creator<OyoCashInviteEarnResponse>() {
        @Override
        public OyoCashInviteEarnResponse createFromParcel(Parcel in) {
            return new OyoCashInviteEarnResponse(in);
        }

        @Override
        public OyoCashInviteEarnResponse[] newArray(int size) {
            return new OyoCashInviteEarnResponse[size];
        }
    };

    public OyoCashInviteEarnResponse(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        success = in.readByte() != 0x00;
        // The widget class's loader lets Android resolve the nested Parcelable's type; a null
        // written by writeParcelable reads back as null.
        data = in.readParcelable(InviteAndEarnWidgetsResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
