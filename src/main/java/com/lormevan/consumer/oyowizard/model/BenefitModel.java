/*
 * Groups two benefit lists from JSON, "wizard-detail" and "payment", each made of Benefit items.
 * They are parceled as two consecutive typed lists, so the constructor must read wizardBenefit
 * before paymentBenefit.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BenefitModel extends BaseModel implements Parcelable{

    @SerializedName("wizard-detail")
    public List<Benefit> wizardBenefit;

    @SerializedName("payment")
    public List<Benefit> paymentBenefit;

    public BenefitModel() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(wizardBenefit);
        parcel.writeTypedList(paymentBenefit);
    }

    public static final Creator<BenefitModel> CREATOR = new Creator<BenefitModel>() {
        @Override
        public BenefitModel createFromParcel(Parcel parcel) {
            return new BenefitModel(parcel);
        }

        @Override
        public BenefitModel[] newArray(int i) {
            return new BenefitModel[i];
        }
    };

    public BenefitModel(Parcel parcel) {
        // Each element is rebuilt with Benefit.CREATOR, and a list that was written as null comes
        // back as null.
        wizardBenefit = parcel.createTypedArrayList(Benefit.CREATOR);
        paymentBenefit = parcel.createTypedArrayList(Benefit.CREATOR);
    }
}
