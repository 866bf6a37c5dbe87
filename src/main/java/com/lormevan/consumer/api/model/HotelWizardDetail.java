/*
 * Carries membership pricing, a list of benefits and related messages, with SerializedName binding
 * hotel-detail and messages to the last two fields. The parcel form writes pricing, the benefit
 * list and messages in that order and reads them back the same way.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.oyowizard.model.Benefit;
import com.lormevan.consumer.oyowizard.model.WizardMessages;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HotelWizardDetail extends BaseModel implements Parcelable {

    public static final Creator<HotelWizardDetail> CREATOR = new Creator<HotelWizardDetail>() {
        @Override
        public HotelWizardDetail createFromParcel(Parcel in) {
            return new HotelWizardDetail(in);
        }

        @Override
        public HotelWizardDetail[] newArray(int size) {
            return new HotelWizardDetail[size];
        }
    };
    public WizardMembershipPricing pricing;
    @SerializedName("hotel-detail")
    public List<Benefit> wizardBenefits;
    @SerializedName("messages")
    public WizardMessages wizardMessages;

    /**
     * Leaves every field null.
     */
    public HotelWizardDetail() {
    }

    @Override
    public String toString() {
        return "HotelWizardDetail{" +
                "pricing=" + pricing +
                ", wizardBenefits=" + wizardBenefits +
                ", wizardMessages=" + wizardMessages +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList stores the benefit count and then each Benefit without its class name, so the
     * read side must use Benefit.CREATOR; a null list is written as -1 and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pricing, flags);
        dest.writeTypedList(wizardBenefits);
        dest.writeParcelable(wizardMessages, flags);
    }

    public HotelWizardDetail(Parcel in) {
        pricing = in.readParcelable(WizardMembershipPricing.class.getClassLoader());
        wizardBenefits = in.createTypedArrayList(Benefit.CREATOR);
        wizardMessages = in.readParcelable(WizardMessages.class.getClassLoader());
    }
}
