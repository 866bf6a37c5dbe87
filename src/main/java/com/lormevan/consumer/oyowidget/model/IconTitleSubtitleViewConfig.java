/*
 * One row of an icon-title-subtitle list: an icon code or image, a title, a subtitle and the action it opens.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IconTitleSubtitleViewConfig implements Parcelable {

    @SerializedName("icon_code")
    private int iconCode;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("action_url")
    private String actionUrl;

    public IconTitleSubtitleViewConfig() {
    }

    protected IconTitleSubtitleViewConfig(Parcel in) {
        iconCode = in.readInt();
        imageUrl = in.readString();
        title = in.readString();
        subtitle = in.readString();
        actionUrl = in.readString();
    }

    public int getIconCode() {
        return iconCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconCode);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(actionUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IconTitleSubtitleViewConfig> CREATOR = new Creator<IconTitleSubtitleViewConfig>() {
        @Override
        public IconTitleSubtitleViewConfig createFromParcel(Parcel source) {
            return new IconTitleSubtitleViewConfig(source);
        }

        @Override
        public IconTitleSubtitleViewConfig[] newArray(int size) {
            return new IconTitleSubtitleViewConfig[size];
        }
    };
}
