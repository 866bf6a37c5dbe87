/*
 * An image banner with a line of text.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class BannerWithTextWidgetConfig extends OyoWidgetConfig {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("text")
    private String text;

    public BannerWithTextWidgetConfig() {
    }

    protected BannerWithTextWidgetConfig(Parcel in) {
        super(in);
        imageUrl = in.readString();
        text = in.readString();
    }

    @Override
    public String getType() {
        return "image_with_text";
    }

    @Override
    public int getTypeInt() {
        return 106;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imageUrl);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerWithTextWidgetConfig> CREATOR = new Creator<BannerWithTextWidgetConfig>() {
        @Override
        public BannerWithTextWidgetConfig createFromParcel(Parcel source) {
            return new BannerWithTextWidgetConfig(source);
        }

        @Override
        public BannerWithTextWidgetConfig[] newArray(int size) {
            return new BannerWithTextWidgetConfig[size];
        }
    };
}
