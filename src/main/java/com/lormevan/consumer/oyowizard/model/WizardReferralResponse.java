/*
 * Wraps the referral page model that Gson finds under the JSON key "data". It parcels only that
 * one nested object, so a missing "data" key leaves the field null, and null is written and read
 * back as such.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * The class would contain wizard referral response data model
 */
public class WizardReferralResponse extends BaseModel implements Parcelable {

    @SerializedName("data")
    public WizardReferralPageResponse wizardReferralPageResponse;

    /**
     * The class loader lets the Parcel locate WizardReferralPageResponse.CREATOR when it rebuilds
     * the nested page.
     */
    public WizardReferralResponse(Parcel in) {
        wizardReferralPageResponse = in.readParcelable(WizardReferralPageResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(wizardReferralPageResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WizardReferralResponse> CREATOR = new Creator<WizardReferralResponse>() {
        @Override
        public WizardReferralResponse createFromParcel(Parcel in) {
            return new WizardReferralResponse(in);
        }

        @Override
        public WizardReferralResponse[] newArray(int size) {
            return new WizardReferralResponse[size];
        }
    };
}
