/*
 * Holds the display texts for membership opt-in, pending payment, setting a base, base benefits
 * and confirmation, dialog buttons, buying, discounts, booking and an existing lite member, plus a
 * banner link. Each value is mapped from its own JSON key. The object travels through a Parcel as
 * a fixed run of strings. toString prints most of the fields for inspection.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardMessages extends BaseModel implements Parcelable {

    /**
     * The opt-in text and its popup title form one pair. The three payment_pending fields below
     * give the pending-status text, popup title and popup description.
     */
    @SerializedName("wizard_membership_opt_in_text")
    public String optInMsg;

    @SerializedName("wizard_membership_pop_up_title")
    public String optInPopupTitle;

    @SerializedName("payment_pending_opt_in_text")
    public String pendingStatusMsg;

    @SerializedName("payment_pending_pop_up_title")
    public String pendingStatusPopupTitle;

    @SerializedName("payment_pending_pop_up_description")
    public String pendingStatusPopupDescription;

    /**
     * The set-base, base-benefit and base-confirm fields each come as a title plus a message or
     * subtitle pair.
     */
    @SerializedName("set_base_title")
    public String setBaseTitle;

    @SerializedName("set_base_message")
    public String setBaseMessage;

    @SerializedName("base_benefit_title")
    public String baseBenefitTitle;

    @SerializedName("base_benefit_subtitle")
    public String baseBenefitSubtitle;

    @SerializedName("base_confirm_title")
    public String baseConfirmTitle;

    @SerializedName("base_confirm_subtitle")
    public String baseConfirmSubtitle;

    /**
     * Labels for a dialog's positive and negative buttons.
     */
    @SerializedName("positive_btn")
    public String positiveText;

    @SerializedName("negative_btn")
    public String negativeText;

    /**
     * These two JSON keys start with a capital B, unlike the other keys here. The Parcel methods
     * carry them like the other fields.
     */
    @SerializedName("Buy_membership_button_text")
    public String buyButtonText;

    @SerializedName("Buy_membership_discount_text")
    public String buyButtonSubText;

    @SerializedName("current_membership_discount_label")
    public String currentMembershipDiscountLabel;

    @SerializedName("discount_label")
    public String discountLabel;

    @SerializedName("banner_url")
    public String bannerUrl;

    /**
     * The booking text without a membership is kept apart from the booking text with one, so the
     * two cases can be worded differently.
     */
    @SerializedName("booking_text_without_membership")
    public String buyWithoutWizardTxt;

    @SerializedName("booking_text_with_membership")
    public String buyWithWizardTxt;

    @SerializedName("bundled_mem_info_txt")
    public String existingLiteMemberTxt;

    /**
     * Reads twenty-one strings in exactly the order writeToParcel writes them. Any new
     * field has to be added at the same position on both sides.
     */
    public WizardMessages(Parcel in) {
        optInMsg = in.readString();
        optInPopupTitle = in.readString();
        pendingStatusMsg = in.readString();
        pendingStatusPopupTitle = in.readString();
        pendingStatusPopupDescription = in.readString();
        setBaseTitle = in.readString();
        setBaseMessage = in.readString();
        baseBenefitTitle = in.readString();
        baseBenefitSubtitle = in.readString();
        baseConfirmTitle = in.readString();
        baseConfirmSubtitle = in.readString();
        positiveText = in.readString();
        negativeText = in.readString();
        buyButtonText = in.readString();
        buyButtonSubText = in.readString();
        currentMembershipDiscountLabel = in.readString();
        discountLabel = in.readString();
        bannerUrl = in.readString();
        buyWithoutWizardTxt = in.readString();
        buyWithWizardTxt = in.readString();
        existingLiteMemberTxt = in.readString();
    }

    public static final Creator<WizardMessages> CREATOR = new Creator<WizardMessages>() {
        @Override
        public WizardMessages createFromParcel(Parcel in) {
            return new WizardMessages(in);
        }

        @Override
        public WizardMessages[] newArray(int size) {
            return new WizardMessages[size];
        }
    };

    /**
     * Lists every field except bannerUrl. A null field prints as 'null' in quotes, which cannot be
     * told apart from the literal text "null". For example, a null optInMsg shows as
     * optInMsg='null'.
     */
    @Override
    public String toString() {
        return "WizardMessages{" +
                "optInMsg='" + optInMsg + '\'' +
                ", optInPopupTitle='" + optInPopupTitle + '\'' +
                ", pendingStatusMsg='" + pendingStatusMsg + '\'' +
                ", pendingStatusPopupTitle='" + pendingStatusPopupTitle + '\'' +
                ", pendingStatusPopupDescription='" + pendingStatusPopupDescription + '\'' +
                ", setBaseTitle='" + setBaseTitle + '\'' +
                ", setBaseMessage='" + setBaseMessage + '\'' +
                ", baseBenefitTitle='" + baseBenefitTitle + '\'' +
                ", baseBenefitSubtitle='" + baseBenefitSubtitle + '\'' +
                ", baseConfirmTitle='" + baseConfirmTitle + '\'' +
                ", baseConfirmSubtitle='" + baseConfirmSubtitle + '\'' +
                ", positiveText='" + positiveText + '\'' +
                ", negativeText='" + negativeText + '\'' +
                ", buyButtonText='" + buyButtonText + '\'' +
                ", buyButtonSubText='" + buyButtonSubText + '\'' +
                ", currentMembershipDiscountLabel='" + currentMembershipDiscountLabel + '\'' +
                ", discountLabel='" + discountLabel + '\'' +
                ", buyWithoutWizardTxt='" + buyWithoutWizardTxt + '\'' +
                ", buyWithWizardTxt='" + buyWithWizardTxt + '\'' +
                ", existingLiteMemberTxt='" + existingLiteMemberTxt + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's reads one for one. bannerUrl sits between
        // discountLabel and buyWithoutWizardTxt on both sides.
        dest.writeString(optInMsg);
        dest.writeString(optInPopupTitle);
        dest.writeString(pendingStatusMsg);
        dest.writeString(pendingStatusPopupTitle);
        dest.writeString(pendingStatusPopupDescription);
        dest.writeString(setBaseTitle);
        dest.writeString(setBaseMessage);
        dest.writeString(baseBenefitTitle);
        dest.writeString(baseBenefitSubtitle);
        dest.writeString(baseConfirmTitle);
        dest.writeString(baseConfirmSubtitle);
        dest.writeString(positiveText);
        dest.writeString(negativeText);
        dest.writeString(buyButtonText);
        dest.writeString(buyButtonSubText);
        dest.writeString(currentMembershipDiscountLabel);
        dest.writeString(discountLabel);
        dest.writeString(bannerUrl);
        dest.writeString(buyWithoutWizardTxt);
        dest.writeString(buyWithWizardTxt);
        dest.writeString(existingLiteMemberTxt);
    }

}
