/*
 * Wraps a membership response, read from JSON and copied across a Parcel: the nested subscription
 * details, a popup flag, benefits and a call-to-action text. The details and the benefits are
 * written as nested Parcelables inside this object's data. Each nested class must read exactly
 * what it writes, or the popup flag and ctaText after it fall out of line.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.oyowizard.model.BenefitModel;

import com.google.gson.annotations.SerializedName;

public class WizardSubscriptionResponse extends BaseModel implements Parcelable {

    public static final Creator<WizardSubscriptionResponse> CREATOR = new Creator<WizardSubscriptionResponse>() {
        @Override
        public WizardSubscriptionResponse createFromParcel(Parcel in) {
            return new WizardSubscriptionResponse(in);
        }

        @Override
        public WizardSubscriptionResponse[] newArray(int size) {
            return new WizardSubscriptionResponse[size];
        }
    };

    @SerializedName("membership_detail")
    public WizardSubscriptionDetails wizardSubscriptionDetails;

    @SerializedName("should_show_popup")
    public boolean shouldShowPopup;

    @SerializedName("wizard_benefits")
    public BenefitModel wizardBenefits;

    @SerializedName("cta_text")
    public String ctaText;

    public WizardSubscriptionResponse() {
    }

    public WizardSubscriptionResponse(Parcel in) {
        wizardSubscriptionDetails = in.readParcelable(WizardSubscriptionDetails.class.getClassLoader());
        shouldShowPopup = in.readByte() != 0;
        // BenefitModel's class loader is passed so the nested object can be rebuilt, and
        // writeParcelable in writeToParcel needs BenefitModel to be Parcelable.
        wizardBenefits = in.readParcelable(BenefitModel.class.getClassLoader());
        ctaText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(wizardSubscriptionDetails, flags);
        dest.writeByte((byte) (shouldShowPopup ? 1 : 0));
        dest.writeParcelable(wizardBenefits, flags);
        dest.writeString(ctaText);
    }
}
