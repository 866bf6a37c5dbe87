/*
 * The membership part of a wizard cart: the plan's name, its pricing and its theme colour.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.api.model.WizardMembershipPricing;

public class WizardMembershipSubOrder implements Parcelable {

    @SerializedName("membership_plan_name")
    public String membershipPlanName;
    @SerializedName("pricing")
    public WizardMembershipPricing pricing;
    @SerializedName("theme")
    public String theme;

    public WizardMembershipSubOrder() {
    }

    protected WizardMembershipSubOrder(Parcel in) {
        membershipPlanName = in.readString();
        pricing = in.readParcelable(WizardMembershipPricing.class.getClassLoader());
        theme = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(membershipPlanName);
        dest.writeParcelable(pricing, flags);
        dest.writeString(theme);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WizardMembershipSubOrder> CREATOR = new Creator<WizardMembershipSubOrder>() {
        @Override
        public WizardMembershipSubOrder createFromParcel(Parcel source) {
            return new WizardMembershipSubOrder(source);
        }

        @Override
        public WizardMembershipSubOrder[] newArray(int size) {
            return new WizardMembershipSubOrder[size];
        }
    };
}
