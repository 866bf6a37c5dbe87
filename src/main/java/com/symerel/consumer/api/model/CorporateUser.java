/*
 * A BaseUser subtype that adds no fields and parcels entirely through the parent's writeToParcel
 * and Parcel constructor. Its own CREATOR makes unparceling produce a CorporateUser.
 */
package com.symerel.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CorporateUser extends BaseUser {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    public CorporateUser() {
    }

    protected CorporateUser(Parcel in) {
        super(in);
    }

    /**
     * Parceled data read through this CREATOR comes back as CorporateUser. The subtype is kept
     * even though the fields are all BaseUser's.
     */
    public static final Parcelable.Creator<CorporateUser> CREATOR = new Parcelable.Creator<CorporateUser>() {
        @Override
        public CorporateUser createFromParcel(Parcel source) {
            return new CorporateUser(source);
        }

        @Override
        public CorporateUser[] newArray(int size) {
            return new CorporateUser[size];
        }
    };


}
