/*
 * Wraps the JSON "steps" array as a list of BenefitGuide entries. The list is moved across Parcel
 * boundaries as a single typed list.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BenefitGuideSteps extends BaseModel implements Parcelable {


    @SerializedName("steps")
    public List<BenefitGuide> benefitsGuide;

    public BenefitGuideSteps(Parcel parcel) {
        // createTypedArrayList rebuilds each element through BenefitGuide.CREATOR. It returns null
        // when writeTypedList was given null, so a null list stays null across a round trip.
        benefitsGuide = parcel.createTypedArrayList(BenefitGuide.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(benefitsGuide);

    }

    public static final Creator<BenefitGuideSteps> CREATOR = new Creator<BenefitGuideSteps>() {
        @Override
        public BenefitGuideSteps createFromParcel(Parcel parcel) {
            return new BenefitGuideSteps(parcel);
        }

        @Override
        public BenefitGuideSteps[] newArray(int size) {
            return new BenefitGuideSteps[size];
        }
    };
}
