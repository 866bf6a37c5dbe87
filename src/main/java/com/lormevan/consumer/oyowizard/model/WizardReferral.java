/*
 * Holds the content of one wizard referral card. Gson fills it from the JSON keys named in the
 * SerializedName annotations, and fields without one use their own name. It also travels between
 * Android components as a Parcelable: six strings are written first, then the nested share model,
 * and the Parcel constructor reads them back in that same order.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for wizard referral
 */
public class WizardReferral extends BaseModel implements Parcelable {

    private String title;
    private String subtitle;
    @SerializedName("referral_page_link")
    private String referralDeepLink;
    @SerializedName("icon_link")
    private String iconUrl;
    @SerializedName("invite_text")
    private String inviteText;
    @SerializedName("know_more_text")
    private String knowMoreText;
    @SerializedName("share_action")
    private WizardReferralShareModel referralShareModel;

    /**
     * The reads must stay in the same order as writeToParcel. Swapping or inserting a field on
     * only one side silently moves values into the wrong fields.
     */
    public WizardReferral(Parcel source) {
        title = source.readString();
        subtitle = source.readString();
        referralDeepLink = source.readString();
        iconUrl = source.readString();
        inviteText = source.readString();
        knowMoreText = source.readString();
        // The share model's class loader lets the Parcel find that class's CREATOR. A null share
        // model that was written comes back as null.
        referralShareModel = source.readParcelable(WizardReferralShareModel.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when it rebuilds instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<WizardReferral> CREATOR = new Creator<WizardReferral>() {
        @Override
        public WizardReferral createFromParcel(Parcel source) {
            return new WizardReferral(source);
        }

        @Override
        public WizardReferral[] newArray(int size) {
            return new WizardReferral[size];
        }
    };


    public String getIconUrl() {
        return iconUrl;
    }

    public String getInviteText() {
        return inviteText;
    }

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public String getReferralDeepLink() {
        return referralDeepLink;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public WizardReferralShareModel getWizardReferralShareModel() {
        return referralShareModel;
    }

    public void setIconUrl(String icon_url) {
        this.iconUrl = icon_url;
    }

    public void setInviteText(String invite_text) {
        this.inviteText = invite_text;
    }

    public void setKnowMoreText(String know_more_text) {
        this.knowMoreText = know_more_text;
    }

    /**
     * This setter writes referralDeepLink, which Gson fills from "referral_page_link".
     */
    public void setReferralLink(String referral_Link) {
        this.referralDeepLink = referral_Link;
    }

    public void setSubTitle(String subTitle) {
        this.subtitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWizardReferralShareModel(WizardReferralShareModel wizardReferralShareModel) {
        this.referralShareModel = wizardReferralShareModel;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor. The flags are passed on so the nested
     * share model is written under the same conditions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(referralDeepLink);
        dest.writeString(iconUrl);
        dest.writeString(inviteText);
        dest.writeString(knowMoreText);
        dest.writeParcelable(referralShareModel, flags);
    }
}
