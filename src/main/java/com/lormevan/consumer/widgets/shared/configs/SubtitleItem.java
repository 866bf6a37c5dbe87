/*
 * One line of a subtitle list: a title and subtitle, with an icon (an IconMapper code and its colour)
 * or a logo image.
 */
package com.lormevan.consumer.widgets.shared.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubtitleItem implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("icon_code")
    private Integer iconCode;
    @SerializedName("icon_color")
    private String iconColor;
    @SerializedName("logo_image")
    private String logoImage;

    public SubtitleItem() {
    }

    protected SubtitleItem(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        iconCode = (Integer) in.readValue(Integer.class.getClassLoader());
        iconColor = in.readString();
        logoImage = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getIconCode() {
        return iconCode;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getLogoImage() {
        return logoImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeValue(iconCode);
        dest.writeString(iconColor);
        dest.writeString(logoImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubtitleItem> CREATOR = new Creator<SubtitleItem>() {
        @Override
        public SubtitleItem createFromParcel(Parcel source) {
            return new SubtitleItem(source);
        }

        @Override
        public SubtitleItem[] newArray(int size) {
            return new SubtitleItem[size];
        }
    };
}
