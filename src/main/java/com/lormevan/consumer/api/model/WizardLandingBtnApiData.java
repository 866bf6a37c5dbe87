/*
 * Holds the primary and secondary button texts from the keys primary_button_text and
 * secondary_button_text and copies them across a Parcel, primary first. The class declares only
 * the Parcel constructor and has no no-argument constructor.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardLandingBtnApiData extends BaseModel implements Parcelable {

    public static final Creator<WizardLandingBtnApiData> CREATOR = new Creator<WizardLandingBtnApiData>() {
        @Override
        public WizardLandingBtnApiData createFromParcel(Parcel in) {
            return new WizardLandingBtnApiData(in);
        }

        @Override
        public WizardLandingBtnApiData[] newArray(int size) {
            return new WizardLandingBtnApiData[size];
        }
    };

    @SerializedName("primary_button_text")
    public String primaryTxt;

    @SerializedName("secondary_button_text")
    public String secondaryTxt;

    /**
     * Reads the two strings in the order writeToParcel wrote them.
     */
    public WizardLandingBtnApiData(Parcel in) {
        primaryTxt = in.readString();
        secondaryTxt = in.readString();
    }

    public String getPrimaryTxt() {
        return primaryTxt;
    }

    public String getSecondaryTxt() {
        return secondaryTxt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primary text is written first to match the read order in the Parcel constructor.
        dest.writeString(primaryTxt);
        dest.writeString(secondaryTxt);
    }

}
