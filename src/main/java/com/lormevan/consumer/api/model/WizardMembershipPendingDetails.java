/*
 * Holds the texts for a pending-membership dialog, filled from JSON and copied across a Parcel: a
 * policy name, a message, a button label and the displayed plan name. writeToParcel and the Parcel
 * constructor handle the four strings in the same order, with policyName first and
 * wizardDisplayName last.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardMembershipPendingDetails extends BaseModel implements Parcelable {

    public static final Creator<WizardMembershipPendingDetails> CREATOR = new Creator<WizardMembershipPendingDetails>() {
        @Override
        public WizardMembershipPendingDetails createFromParcel(Parcel in) {
            return new WizardMembershipPendingDetails(in);
        }

        @Override
        public WizardMembershipPendingDetails[] newArray(int size) {
            return new WizardMembershipPendingDetails[size];
        }
    };

    @SerializedName("policy_name")
    public String policyName;
    /**
     * This field has no SerializedName, so Gson matches the JSON key message by the field name
     * itself.
     */
    public String message;
    @SerializedName("cta_label")
    public String buttonText;
    @SerializedName("display_plan_name")
    public String wizardDisplayName;

    public WizardMembershipPendingDetails(Parcel in) {
        policyName = in.readString();
        message = in.readString();
        buttonText = in.readString();
        wizardDisplayName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policyName);
        dest.writeString(message);
        dest.writeString(buttonText);
        dest.writeString(wizardDisplayName);
    }
}
