/*
 * Carries a title, subtitle and action URL for one tile and moves them through a Parcel as three
 * strings. HorizontalGridWidgetView's adapter reads the title and subtitle to fill each grid cell.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleSubtitleTileConfig implements Parcelable {
    public String title;
    public String subTitle;
    public String actionUrl;

    /**
     * Reads title, subTitle and actionUrl in the order writeToParcel writes them, so both sides
     * must change together.
     */
    public TitleSubtitleTileConfig(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        actionUrl = in.readString();
    }


    public String getActionUrl() {
        return actionUrl;
    }

    /**
     * The accessor pair is named getSubtitle/setSubtitle while the field is subTitle. Callers
     * using the accessors and those touching the public field reach the same value.
     */
    public String getSubtitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setSubtitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeString(actionUrl);
    }

    public static final Parcelable.Creator<TitleSubtitleTileConfig> CREATOR
            = new Parcelable.Creator<TitleSubtitleTileConfig>() {
        public TitleSubtitleTileConfig createFromParcel(Parcel in) {
            return new TitleSubtitleTileConfig(in);
        }

        public TitleSubtitleTileConfig[] newArray(int size) {
            return new TitleSubtitleTileConfig[size];
        }
    };
}
