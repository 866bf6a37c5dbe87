/*
 * A widget heading: a title and a subtitle. Other widgets build one to show their own heading.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class HeadingWidgetConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;

    public HeadingWidgetConfig() {
    }

    protected HeadingWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        subtitle = in.readString();
    }

    @Override
    public String getType() {
        return "heading_widget";
    }

    @Override
    public int getTypeInt() {
        return 108;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HeadingWidgetConfig> CREATOR = new Creator<HeadingWidgetConfig>() {
        @Override
        public HeadingWidgetConfig createFromParcel(Parcel source) {
            return new HeadingWidgetConfig(source);
        }

        @Override
        public HeadingWidgetConfig[] newArray(int size) {
            return new HeadingWidgetConfig[size];
        }
    };
}
