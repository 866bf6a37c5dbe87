/*
 * Parcelable model for milestone achievement details: a heading, a description, a list of
 * achievement items and a visibility string, filled from JSON through the annotated names. The
 * parcel constructor and writeToParcel must use the same field order: heading, description, item
 * list, then the visibility string. A new field has to be added at the same position in both.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AchievementDetails extends BaseModel implements Parcelable {

    @SerializedName("description")
    public MilestoneDescriptionModel description;
    @SerializedName("header")
    public ReferralHeadingData referralHeadingData;

    @SerializedName("data")
    public List<AchievementInfo> data;

    @SerializedName("boundary_visibility")
    public String boundaryRoundVisibility;


    public AchievementDetails(Parcel in) {
        // Reads the fields in the order writeToParcel writes them. Each nested parcelable is
        // loaded with its own class's loader so Parcel can find its creator.
        referralHeadingData = in.readParcelable(ReferralHeadingData.class.getClassLoader());
        description = in.readParcelable(MilestoneDescriptionModel.class.getClassLoader());
        // The list is rebuilt through AchievementInfo.CREATOR, so each item comes back as a new
        // object.
        data = in.createTypedArrayList(AchievementInfo.CREATOR);
        boundaryRoundVisibility = in.readString();
    }

    public String getBoundaryRoundVisibility() {
        return boundaryRoundVisibility;
    }

    public List<AchievementInfo> getData() {
        return data;
    }

    public MilestoneDescriptionModel getDescription() {
        return description;
    }

    public ReferralHeadingData getReferralHeadingData() {
        return referralHeadingData;
    }

    public void setBoundaryRoundVisibility(String boundaryRoundVisibility) {
        this.boundaryRoundVisibility = boundaryRoundVisibility;
    }

    public void setData(List<AchievementInfo> data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.referralHeadingData, flags);
        dest.writeParcelable(this.description, flags);
        // writeTypedList writes the size first, or -1 for null, and createTypedArrayList reads
        // that back, so a null list returns as null.
        dest.writeTypedList(this.data);
        dest.writeString(this.boundaryRoundVisibility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator that Android looks up to rebuild instances from a parcel and to size arrays
     * of them.
     */
    public static final Parcelable.Creator<AchievementDetails> CREATOR = new Parcelable.Creator<AchievementDetails>() {
        @Override
        public AchievementDetails createFromParcel(Parcel source) {
            return new AchievementDetails(source);
        }

        @Override
        public AchievementDetails[] newArray(int size) {
            return new AchievementDetails[size];
        }
    };
}
