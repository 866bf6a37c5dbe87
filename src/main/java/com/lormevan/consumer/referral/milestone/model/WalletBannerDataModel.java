/*
 * Carries the text, colours, images, link and optional pending-button data for a wallet banner,
 * and can move it between Android components as a Parcelable. Six fields map to JSON names through
 * annotations. Title, subtitle, icon and pending carry no name annotation and are set through
 * setters or read from a Parcel. Getters and setters only read and assign fields. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WalletBannerDataModel implements Parcelable {

    /**
     * iconCode and icon are separate strings; each is written and read on its own in the Parcel.
     */
    @SerializedName("ic_code")
    public String iconCode;

    @SerializedName("bg_image")
    public String backGroundImage;

    @SerializedName("ic_link")
    public String deeplinkUrl;

    @SerializedName("title_text_color")
    public String titleColor;

    @SerializedName("subtitle_text_color")
    public String subtitleColor;

    /**
     * A primitive float, so it is 0 when the JSON omits it or no setter is called; readers must
     * allow for a 0 ratio.
     */
    @SerializedName("aspect_ratio")
    public float backgroundImageRatio;

    /**
     * These four fields have no JSON name annotation, unlike the ones above.
     */
    public String title;
    public String subtitle;
    public String icon;
    public PendingButtonModel pending;

    public float getBackgroundImageRatio() {
        return backgroundImageRatio;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getBackGroundImage() {
        return backGroundImage;
    }

    /**
     * Setters store values as given, with no range, null or format checks.
     */
    public void setBackgroundImageRatio(float backgroundImageRatio) {
        this.backgroundImageRatio = backgroundImageRatio;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setBackGroundImage(String backGroundImage) {
        this.backGroundImage = backGroundImage;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    /**
     * Returns the nested pending model, which stays null unless it is set or read from a Parcel.
     */
    public PendingButtonModel getPending() {
        return pending;
    }

    public void setPending(PendingButtonModel pending) {
        this.pending = pending;
    }

    //------------------------------ Parcelable implementation---------------------------------//
    public static final Parcelable.Creator<WalletBannerDataModel> CREATOR = new Parcelable.Creator<WalletBannerDataModel>() {
        public WalletBannerDataModel createFromParcel(Parcel source) {
            return new WalletBannerDataModel(source);
        }

        public WalletBannerDataModel[] newArray(int size) {
            return new WalletBannerDataModel[size];
        }
    };

    /**
     * Reads title, titleColor, subtitle, subtitleColor, icon, backGroundImage, the ratio float,
     * deeplinkUrl, iconCode and pending, in exactly the order writeToParcel writes them.
     */
    public WalletBannerDataModel(Parcel in) {
        this.title = in.readString();
        this.titleColor = in.readString();
        this.subtitle = in.readString();
        this.subtitleColor = in.readString();
        this.icon = in.readString();
        this.backGroundImage = in.readString();
        // The one float sits between two strings; reading it at any other position would misread
        // every later field.
        this.backgroundImageRatio = in.readFloat();
        this.deeplinkUrl = in.readString();
        this.iconCode = in.readString();
        // Uses PendingButtonModel's class loader so the nested object can be rebuilt; a null
        // written by writeParcelable comes back as null.
        this.pending = in.readParcelable(PendingButtonModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor one for one.
        dest.writeString(this.title);
        dest.writeString(this.titleColor);
        dest.writeString(this.subtitle);
        dest.writeString(this.subtitleColor);
        dest.writeString(this.icon);
        dest.writeString(this.backGroundImage);
        dest.writeFloat(this.backgroundImageRatio);
        dest.writeString(this.deeplinkUrl);
        dest.writeString(this.iconCode);
        dest.writeParcelable(this.pending, flags);
    }
}
