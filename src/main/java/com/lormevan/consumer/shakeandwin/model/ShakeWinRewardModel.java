/*
 * Holds everything a reward popup shows: title, date, reward value, images, label, popup title,
 * description, a RewardValidity state, three CTAs, a share-apps configuration and a success flag.
 * writeToParcel writes eight strings, then validity and the primary CTA, then a success byte, then
 * the secondary CTA, share-apps configuration and main CTA. The Parcel constructor reads the same
 * fourteen entries in the same order. Nested objects go through writeParcelable, so
 * RewardValidity, IconLabelCta, ShareAppsWidgetsConfig and ReferralCtaModel must all be
 * Parcelable.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;

import com.google.gson.annotations.SerializedName;

public class ShakeWinRewardModel extends BaseModel implements Parcelable {

    public String title;

    @SerializedName("popup_date")
    public String popupDate;

    @SerializedName("reward_value")
    public String rewardValue;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("bg_img_url")
    public String bgImgUrl;

    public String label;

    @SerializedName("popup_title")
    public String popupTitle;

    public String description;

    /**
     * The annotated name is state, not validity, and the CTA fields below are annotated cta,
     * sec_cta and main_cta. The Java field names therefore differ from the annotated ones.
     */
    @SerializedName("state")
    public RewardValidity validity;

    @SerializedName("cta")
    public IconLabelCta popupCta;

    /**
     * Parcelled as a single byte. There is no setter, so it is only changed through the field.
     */
    public boolean success;

    @SerializedName("sec_cta")
    public IconLabelCta popupSecondaryCta;

    @SerializedName("share_app")
    public ShareAppsWidgetsConfig popupShareAppAction;

    @SerializedName("main_cta")
    public ReferralCtaModel popupMainCta;

    /**
     * Mirrors writeToParcel field by field. The success byte sits between popupCta and
     * popupSecondaryCta, so it must be read at exactly that point; otherwise every later read is
     * misaligned.
     */
    public ShakeWinRewardModel(Parcel parcel) {
        title = parcel.readString();
        popupDate = parcel.readString();
        rewardValue = parcel.readString();
        imgUrl = parcel.readString();
        bgImgUrl = parcel.readString();
        label = parcel.readString();
        popupTitle = parcel.readString();
        description = parcel.readString();
        validity = (RewardValidity) parcel.readParcelable(RewardValidity.class.getClassLoader());
        popupCta = (IconLabelCta) parcel.readParcelable(IconLabelCta.class.getClassLoader());
        // Any nonzero byte counts as true, although writeToParcel only ever writes 1 or 0.
        success = parcel.readByte() != 0;
        popupSecondaryCta = (IconLabelCta) parcel.readParcelable(IconLabelCta.class.getClassLoader());
        // Each nested read uses the class loader of its own class to find the CREATOR named in the
        // stream. An object that was not written reads back as null.
        popupShareAppAction = (ShareAppsWidgetsConfig) parcel.readParcelable(ShareAppsWidgetsConfig.class.getClassLoader());
        popupMainCta = (ReferralCtaModel) parcel.readParcelable(ReferralCtaModel.class.getClassLoader());
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public IconLabelCta getPopupCta() {
        return popupCta;
    }

    public String getPopupDate() {
        return popupDate;
    }

    public ReferralCtaModel getPopupMainCta() {
        return popupMainCta;
    }

    public IconLabelCta getPopupSecondaryCta() {
        return popupSecondaryCta;
    }

    public ShareAppsWidgetsConfig getPopupShareAppAction() {
        return popupShareAppAction;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getTitle() {
        return title;
    }

    public RewardValidity getValidity() {
        return validity;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(popupDate);
        dest.writeString(rewardValue);
        dest.writeString(imgUrl);
        dest.writeString(bgImgUrl);
        dest.writeString(label);
        dest.writeString(popupTitle);
        dest.writeString(description);
        dest.writeParcelable(validity, flags);
        dest.writeParcelable(popupCta, flags);
        // Booleans travel as 1 or 0. For example, success set to true writes 1, and the
        // constructor turns it back into true through the check != 0.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeParcelable(popupSecondaryCta, flags);
        dest.writeParcelable(popupShareAppAction, flags);
        dest.writeParcelable(popupMainCta, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShakeWinRewardModel> CREATOR = new Parcelable.Creator<ShakeWinRewardModel>() {
        @Override
        public ShakeWinRewardModel createFromParcel(Parcel parcel) {
            return new ShakeWinRewardModel(parcel);
        }

        @Override
        public ShakeWinRewardModel[] newArray(int length) {
            return new ShakeWinRewardModel[length];
        }
    };
}
