/*
 * A banner image across the whole width, with a heading of title and subtitle above it.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class FullWidthBannerWidgetConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("image_url")
    private String imageUrl;

    public FullWidthBannerWidgetConfig() {
    }

    protected FullWidthBannerWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public String getType() {
        return "full_width_image";
    }

    @Override
    public int getTypeInt() {
        return 102;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FullWidthBannerWidgetConfig> CREATOR = new Creator<FullWidthBannerWidgetConfig>() {
        @Override
        public FullWidthBannerWidgetConfig createFromParcel(Parcel source) {
            return new FullWidthBannerWidgetConfig(source);
        }

        @Override
        public FullWidthBannerWidgetConfig[] newArray(int size) {
            return new FullWidthBannerWidgetConfig[size];
        }
    };
}
