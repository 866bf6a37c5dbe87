/*
 * BaseUser with a corporate mode flag, parcelled as one extra byte after all BaseUser fields and
 * mapped from the JSON key corporate_mode.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class CorporateUser extends BaseUser {
    @SerializedName("corporate_mode")
    private boolean corporateMode;

    public CorporateUser() {}

    public boolean isCorporateMode() {
        return corporateMode;
    }

    public void setUpdateCorporateMode(final boolean corporateMode) {
        this.corporateMode = corporateMode;
    }

    /**
     * The flag is written after super's fields, and the Parcel constructor reads it after
     * super(in), so the two sides stay aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(corporateMode ? (byte) 1 : (byte) 0);
    }

    public CorporateUser(Parcel in) {
        super(in);
        corporateMode = in.readByte() != 0;
    }

    /**
     * Needed because BaseUser.CREATOR would build a BaseUser and leave the trailing byte unread.
     */
    public static final Creator<CorporateUser> CREATOR = new Creator<CorporateUser>() {
        @Override
        public CorporateUser createFromParcel(Parcel in) {
            return new CorporateUser(in);
        }

        @Override
        public CorporateUser[] newArray(int size) {
            return new CorporateUser[size];
        }
    };
}
