/*
 * Holds a referral schemes section: a header, a subtitle, a boundary-visibility string and a list
 * of ReferralSchemes, each of which nests ReferralSchemeInfo items. Parcelling walks this nesting.
 * The header is written as a Parcelable and the list as a typed list, so each level is rebuilt by
 * its own CREATOR. The Parcel constructor reads the four values in the order writeToParcel writes
 * them.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReferralSchemesDataModel extends BaseModel implements Parcelable {
    @SerializedName("header")
    public ReferralHeadingData referralHeadingData;
    @SerializedName("sub_title")
    public String subtitle;
    /**
     * Kept as a raw string that nothing here interprets. Only a getter is exposed for it.
     */
    @SerializedName("boundary_visibility")
    public String boundaryVisibility;
    public List<ReferralSchemes> data;

    public String getBoundaryVisibility() {
        return boundaryVisibility;
    }

    public ReferralSchemesDataModel(Parcel in) {
        // The ReferralHeadingData class loader lets readParcelable resolve the class name that
        // writeParcelable stored. A header written as null reads back as null.
        referralHeadingData = in.readParcelable(ReferralHeadingData.class.getClassLoader());
        subtitle = in.readString();
        boundaryVisibility = in.readString();
        data = in.createTypedArrayList(ReferralSchemes.CREATOR);
    }

    public static final Creator<ReferralSchemesDataModel> CREATOR = new Creator<ReferralSchemesDataModel>() {
        @Override
        public ReferralSchemesDataModel createFromParcel(Parcel in) {
            return new ReferralSchemesDataModel(in);
        }

        @Override
        public ReferralSchemesDataModel[] newArray(int size) {
            return new ReferralSchemesDataModel[size];
        }
    };

    public ReferralHeadingData getReferralHeadingData() {
        return referralHeadingData;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<ReferralSchemes> getData() {
        return data;
    }

    public void setData(List<ReferralSchemes> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the header's own writeToParcel.
        dest.writeParcelable(referralHeadingData, flags);
        dest.writeString(subtitle);
        dest.writeString(boundaryVisibility);
        dest.writeTypedList(data);
    }
}
