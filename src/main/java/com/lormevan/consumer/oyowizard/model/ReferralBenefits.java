/*
 * Parcelable referral benefit made of four strings: a membership theme (JSON "border_color"),
 * benefit text, a membership type (JSON "membership_type") and a text field. The only constructor
 * takes a Parcel and reads the strings in the order writeToParcel writes them. Getters cover all
 * four fields, but setters exist only for benefit, membership type and text, not the theme.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ReferralBenefits extends BaseModel implements Parcelable {

    @SerializedName("border_color")
    public String membershipTheme;

    public String benefit;

    @SerializedName("membership_type")
    public String membershipType;

    public String text;

    public ReferralBenefits(Parcel in) {
        // membershipTheme is read first to match writeToParcel. Reordering either side would shift
        // every string into the wrong field, since all four share one type and no error would be
        // raised.
        membershipTheme = in.readString();
        benefit = in.readString();
        membershipType = in.readString();
        text = in.readString();
    }

    public String getBenefit() {
        return benefit;
    }

    public String getMembershipTheme() {
        return membershipTheme;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public String getText() {
        return text;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(membershipTheme);
        dest.writeString(benefit);
        dest.writeString(membershipType);
        dest.writeString(text);
    }

    public static final Creator<ReferralBenefits> CREATOR = new Creator<ReferralBenefits>() {
        @Override
        public ReferralBenefits createFromParcel(Parcel in) {
            return new ReferralBenefits(in);
        }

        @Override
        public ReferralBenefits[] newArray(int size) {
            return new ReferralBenefits[size];
        }
    };
}
