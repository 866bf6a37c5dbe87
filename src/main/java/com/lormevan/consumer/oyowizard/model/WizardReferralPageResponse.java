/*
 * Holds the referral page content: titles, the referral code, terms link and text, share texts, a
 * benefit list and a nested share action. Gson fills it from the JSON keys in the annotations, and
 * fields without one, such as title, subtitle and benefits, use their own names. It is parcelled
 * field by field, and writeToParcel and the Parcel constructor must keep the same sequence of ten
 * strings, the typed benefit list, the share model, then tncText. The list and the share model are
 * nested Parcelables, each with its own matching read and write.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Model for wizard referral page
 */
public class WizardReferralPageResponse extends BaseModel implements Parcelable {

    private String title;
    /**
     * The field name does not match the JSON key: theme is read from "border_color", and getTheme
     * returns that value.
     */
    @SerializedName("border_color")
    private String theme;
    private String subtitle;
    @SerializedName("membership_type_title")
    private String membershipTitle;
    @SerializedName("benefits_title")
    private String membershipBenefitTitle;
    @SerializedName("other_benefits")
    private String otherBenefits;
    @SerializedName("referral_code")
    private String referralCode;
    @SerializedName("tnc_link")
    private String tncUrl;
    @SerializedName("primary_share_text")
    private String primaryShareText;
    @SerializedName("secondary_share_text")
    private String secondaryShareText;

    /**
     * There is no SerializedName here, so Gson maps the JSON key "benefits". Each element must be
     * a Parcelable ReferralBenefits for the typed-list round trip to work.
     */
    private List<ReferralBenefits> benefits;

    @SerializedName("share_action")
    private WizardReferralShareModel referralShare;

    @SerializedName("tnc_btn_txt")
    private String tncText;

    /**
     * The reads follow writeToParcel exactly. Adding a field means adding it at the same position
     * in both methods, or every later value shifts.
     */
    public WizardReferralPageResponse(Parcel source) {
        title = source.readString();
        theme = source.readString();
        subtitle = source.readString();
        membershipTitle = source.readString();
        membershipBenefitTitle = source.readString();
        otherBenefits = source.readString();
        referralCode = source.readString();
        tncUrl = source.readString();
        primaryShareText = source.readString();
        secondaryShareText = source.readString();
        // createTypedArrayList rebuilds each element through ReferralBenefits.CREATOR. A list
        // written as null comes back as null, not as an empty list.
        benefits = source.createTypedArrayList(ReferralBenefits.CREATOR);
        referralShare = source.readParcelable(WizardReferralShareModel.class.getClassLoader());
        // tncText is read after the share model because writeToParcel writes it last, not next to
        // the other strings.
        tncText = source.readString();
    }

    public static final Creator<WizardReferralPageResponse> CREATOR = new Creator<WizardReferralPageResponse>() {
        @Override
        public WizardReferralPageResponse createFromParcel(Parcel source) {
            return new WizardReferralPageResponse(source);
        }

        @Override
        public WizardReferralPageResponse[] newArray(int size) {
            return new WizardReferralPageResponse[size];
        }
    };

    public List<ReferralBenefits> getBenefits() {
        return benefits;
    }

    public String getMembershipBenefitTitle() {
        return membershipBenefitTitle;
    }

    public String getMembershipTitle() {
        return membershipTitle;
    }

    public String getOtherBenefits() {
        return otherBenefits;
    }

    public String getPrimaryShareText() {
        return primaryShareText;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getSecondaryShareText() {
        return secondaryShareText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getTncText() {
        return tncText;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public WizardReferralShareModel getWizardReferralShareModel() {
        return referralShare;
    }

    public void setBenefits(List<ReferralBenefits> benefits) {
        this.benefits = benefits;
    }

    public void setMembershipBenefitTitle(String membership_benefit_title) {
        this.membershipBenefitTitle = membership_benefit_title;
    }

    public void setMembershipTitle(String membership_title) {
        this.membershipTitle = membership_title;
    }

    public void setOtherBenefits(String other_benefits) {
        this.otherBenefits = other_benefits;
    }

    public void setPrimaryShareText(String primary_share_text) {
        this.primaryShareText = primary_share_text;
    }

    public void setReferralCode(String referral_code) {
        this.referralCode = referral_code;
    }

    public void setSecondaryShareText(String secondary_share_text) {
        this.secondaryShareText = secondary_share_text;
    }

    public void setSubtitle(String subTitle) {
        this.subtitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTncText(String tnc_text) {
        this.tncText = tnc_text;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    public void setWizardReferralShareModel(WizardReferralShareModel wizardReferralShareModel) {
        this.referralShare = wizardReferralShareModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(theme);
        dest.writeString(subtitle);
        dest.writeString(membershipTitle);
        dest.writeString(membershipBenefitTitle);
        dest.writeString(otherBenefits);
        dest.writeString(referralCode);
        dest.writeString(tncUrl);
        dest.writeString(primaryShareText);
        dest.writeString(secondaryShareText);
        // writeTypedList writes the list size, then each element through its own writeToParcel. A
        // null list is written as a marker that reads back as null.
        dest.writeTypedList(benefits);
        dest.writeParcelable(referralShare, flags);
        // This must remain the final write to match the Parcel constructor's last read.
        dest.writeString(tncText);
    }
}
