/*
 * A headed list of icon-title-subtitle rows.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public class IconTitleSubtitleListWidgetConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("data")
    private List<IconTitleSubtitleViewConfig> iconTitleSubtitleViewConfigList;

    public IconTitleSubtitleListWidgetConfig() {
    }

    protected IconTitleSubtitleListWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        subtitle = in.readString();
        iconTitleSubtitleViewConfigList = in.createTypedArrayList(IconTitleSubtitleViewConfig.CREATOR);
    }

    @Override
    public String getType() {
        return "icon_title_subtitle_list";
    }

    @Override
    public int getTypeInt() {
        return 105;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<IconTitleSubtitleViewConfig> getIconTitleSubtitleViewConfigList() {
        return iconTitleSubtitleViewConfigList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeTypedList(iconTitleSubtitleViewConfigList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IconTitleSubtitleListWidgetConfig> CREATOR = new Creator<IconTitleSubtitleListWidgetConfig>() {
        @Override
        public IconTitleSubtitleListWidgetConfig createFromParcel(Parcel source) {
            return new IconTitleSubtitleListWidgetConfig(source);
        }

        @Override
        public IconTitleSubtitleListWidgetConfig[] newArray(int size) {
            return new IconTitleSubtitleListWidgetConfig[size];
        }
    };
}
