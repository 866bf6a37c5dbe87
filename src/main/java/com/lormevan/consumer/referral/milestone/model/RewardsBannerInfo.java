/*
 * Describes a rewards banner: an icon, an amount, a title and a subtitle, each text with its own
 * colour string. The background is set by start and end colours, a background image and an aspect
 * ratio. Values arrive through the SerializedName keys, and the class exposes only getters,
 * although the fields themselves are public. Parcelling writes all eleven strings in declaration
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class RewardsBannerInfo extends BaseModel implements Parcelable {
    @SerializedName("icon")
    public String image;
    @SerializedName("amount")
    public String amount;
    @SerializedName("amount_color")
    public String amountTxtColor;
    @SerializedName("title")
    public String title;
    @SerializedName("title_color")
    public String titleTxtColor;
    @SerializedName("subtitle")
    public String subTitle;
    @SerializedName("subtitle_color")
    public String subTitleTxtColor;
    @SerializedName("bg_start_color")
    public String bgStartColor;
    @SerializedName("bg_end_color")
    public String bgEndColor;
    @SerializedName("bg_image")
    public String bgImage;
    /**
     * Held as a String, unlike the float aspect ratio in ReferralSchemeInfo, so any numeric
     * parsing is left to the code that reads it.
     */
    @SerializedName("aspect_ratio")
    public String aspectRatio;

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountTxtColor() {
        return amountTxtColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTxtColor() {
        return titleTxtColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitleTxtColor() {
        return subTitleTxtColor;
    }

    public String getBgStartColor() {
        return bgStartColor;
    }

    public String getBgEndColor() {
        return bgEndColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }
    /**
     * Reads eleven strings in declaration order. Because every field has the same type, a swapped
     * pair would not throw. It would quietly put one value into the other's field, for example the
     * title colour into the subtitle colour.
     */
    public RewardsBannerInfo(Parcel in) {
        image = in.readString();
        amount = in.readString();
        amountTxtColor = in.readString();
        title = in.readString();
        titleTxtColor = in.readString();
        subTitle = in.readString();
        subTitleTxtColor = in.readString();
        bgStartColor = in.readString();
        bgEndColor = in.readString();
        bgImage = in.readString();
        aspectRatio = in.readString();
    }

    public static final Creator<RewardsBannerInfo> CREATOR = new Creator<RewardsBannerInfo>() {
        @Override
        public RewardsBannerInfo createFromParcel(Parcel in) {
            return new RewardsBannerInfo(in);
        }

        @Override
        public RewardsBannerInfo[] newArray(int size) {
            return new RewardsBannerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay identical to the reads in the Parcel constructor, with image first
        // and aspectRatio last.
        dest.writeString(image);
        dest.writeString(amount);
        dest.writeString(amountTxtColor);
        dest.writeString(title);
        dest.writeString(titleTxtColor);
        dest.writeString(subTitle);
        dest.writeString(subTitleTxtColor);
        dest.writeString(bgStartColor);
        dest.writeString(bgEndColor);
        dest.writeString(bgImage);
        dest.writeString(aspectRatio);
    }
}
