/*
 * Deprecated Parcelable response holding a membership id, a home id, the amount saved, validity
 * text, and lists of benefits, guide steps, FAQs and terms entries. The nested lists are parceled
 * through the CREATORs of Benefit, BenefitGuide, Faq and TNCWizard. The parcel order differs from
 * the order the fields are declared in, so writeToParcel and the constructor have to be edited as
 * a pair.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class OyoWizardResponse extends BaseModel implements Parcelable{

    @SerializedName ("membership_id")
    public String membershipId;

    @SerializedName ("wizard_home_id")
    public int wizardHomeId;

    @SerializedName ("amount_saved")
    public int amountSaved;

    @SerializedName("benefits_guide")
    public List<BenefitGuide> benefitsGuide;

    public List<Benefit> benefits;

    public String validity;

    public List<Faq> faqs;

    @SerializedName ("tnc")
    public List<TNCWizard> termAndConditions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(membershipId);
        parcel.writeInt(wizardHomeId);
        // validity sits between the two ints rather than after amountSaved, and the constructor
        // reads it from the same slot.
        parcel.writeString(validity);
        parcel.writeInt(amountSaved);
        parcel.writeTypedList(benefits);
        parcel.writeTypedList(benefitsGuide);
        parcel.writeTypedList(faqs);
        parcel.writeTypedList(termAndConditions);
    }

    public OyoWizardResponse(Parcel parcel) {
        membershipId = parcel.readString();
        wizardHomeId = parcel.readInt();
        validity = parcel.readString();
        amountSaved = parcel.readInt();
        // Lists are read in write order: benefits, benefitsGuide, faqs, termAndConditions. Any
        // list written as null comes back as null.
        benefits = parcel.createTypedArrayList(Benefit.CREATOR);
        benefitsGuide = parcel.createTypedArrayList(BenefitGuide.CREATOR);
        faqs = parcel.createTypedArrayList(Faq.CREATOR);
        termAndConditions = parcel.createTypedArrayList(TNCWizard.CREATOR);
    }

    public static final Creator<OyoWizardResponse> CREATOR = new Creator<OyoWizardResponse>() {
        @Override
        public OyoWizardResponse createFromParcel(Parcel parcel) {
            return new OyoWizardResponse(parcel);
        }

        @Override
        public OyoWizardResponse[] newArray(int i) {
            return new OyoWizardResponse[i];
        }
    };
}
