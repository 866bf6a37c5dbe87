/*
 * Holds the data for one rewards-transaction row, filled from the JSON keys named in the field
 * annotations: amount, title, icon link, status text, a copy CTA model, button text and
 * enablement, a message, a deeplink and reward details. The widget framework identifies it through
 * getType and getTypeInt. It also moves between Android components as a Parcelable. writeToParcel
 * writes the parent's fields first and then this class's fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.shakeandwin.model.RewardDetailsInfo;

import com.google.gson.annotations.SerializedName;

public class RewardsTransactionItemConfig extends OyoWidgetConfig implements Parcelable {

    @SerializedName("amount")
    public String amount;
    @SerializedName("title")
    public String title;
    @SerializedName("ic_link")
    public String icLink;

    /**
     * The JSON key is taken from the annotation, not the field name, so transaction_status fills
     * statusTxt and cta fills copyCtaModel.
     */
    @SerializedName("transaction_status")
    public String statusTxt;
    @SerializedName("cta")
    public ReferralCtaModel copyCtaModel;
    @SerializedName("button_text")
    public String clickButtonTxt;
    @SerializedName("message")
    public String ctaMessage;
    @SerializedName("deeplink")
    public String deepLink;
    /**
     * Parceled as one byte, 1 for true and 0 for false; on reading, any nonzero byte becomes true.
     */
    @SerializedName("button_enabled")
    public boolean isCtaEnabled;

    @SerializedName("reward_details")
    public RewardDetailsInfo rewardDetails;


    /**
     * Leaves every field null or false until parsing or the setters fill it.
     */
    public RewardsTransactionItemConfig() {
    }


    @Override
    public String getType() {
        return "rewards_transaction";
    }

    @Override
    public int getTypeInt() {
        // A fixed numeric type returned alongside the string type; it never depends on any field.
        return 141;
    }

    // Getters
    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getIcLink() {
        return icLink;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public ReferralCtaModel getCopyCtaModel() {
        return copyCtaModel;
    }

    public String getClickButtonTxt() {
        return clickButtonTxt;
    }

    public String getCtaMessage() {
        return ctaMessage;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean isCtaEnabled() {
        return isCtaEnabled;
    }

    public RewardDetailsInfo getRewardDetails() {
        return rewardDetails;
    }

    // Setters
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setClickButtonTxt(String clickButtonTxt) {
        this.clickButtonTxt = clickButtonTxt;
    }

    public void setCtaMessage(String ctaMessage) {
        this.ctaMessage = ctaMessage;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setRewardDetails(RewardDetailsInfo rewardDetails) {
        this.rewardDetails = rewardDetails;
    }


    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading its
        // own fields. The two sequences must match field for field; for example, icLink comes
        // after the boolean byte in both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.amount);
        dest.writeString(this.title);
        dest.writeString(this.statusTxt);
        dest.writeString(this.clickButtonTxt);
        dest.writeString(this.ctaMessage);
        dest.writeString(this.deepLink);
        dest.writeByte(this.isCtaEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.icLink);
        // Nested models are written by their own Parcelable code, and writeParcelable also accepts
        // null for either one.
        dest.writeParcelable(this.copyCtaModel, flags);
        dest.writeParcelable(this.rewardDetails, flags);
    }

    public RewardsTransactionItemConfig(Parcel in) {
        super(in);
        this.amount = in.readString();
        this.title = in.readString();
        this.statusTxt = in.readString();
        this.clickButtonTxt = in.readString();
        this.ctaMessage = in.readString();
        this.deepLink = in.readString();
        this.isCtaEnabled = in.readByte() != 0;
        this.icLink = in.readString();
        // Each nested model is read with its own class's loader so the Parcel can create it by
        // class name.
        this.copyCtaModel = in.readParcelable(ReferralCtaModel.class.getClassLoader());
        this.rewardDetails = in.readParcelable(RewardDetailsInfo.class.getClassLoader());

    }

    /**
     * Android uses this to rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Creator<RewardsTransactionItemConfig> CREATOR = new Creator<RewardsTransactionItemConfig>() {
        @Override
        public RewardsTransactionItemConfig createFromParcel(Parcel source) {
            return new RewardsTransactionItemConfig(source);
        }

        @Override
        public RewardsTransactionItemConfig[] newArray(int size) {
            return new RewardsTransactionItemConfig[size];
        }
    };
}
