/*
 * Holds a manager name mapped from JSON and moves it through a Parcel. Moving it takes one string
 * write in writeToParcel and one matching read in the Parcel constructor.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ApproverInfo extends BaseModel implements Parcelable {

    @SerializedName("manager_name")
    public String managerName;

    /**
     * Reads the single string writeToParcel wrote; a null name comes back as null.
     */
    public ApproverInfo(Parcel in) {
        this.managerName = in.readString();
    }

    public static final Creator<ApproverInfo> CREATOR = new Creator<ApproverInfo>() {

        @Override
        public ApproverInfo createFromParcel(Parcel source) {

            return new ApproverInfo(source);
        }

        @Override
        public ApproverInfo[] newArray(int size) {

            return new ApproverInfo[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.managerName);
    }
}
