/*
 * A bar with an icon (an IconMapper code) and a title.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class IconTextBarWidgetConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("icon_code")
    private int iconCode;

    public IconTextBarWidgetConfig() {
    }

    protected IconTextBarWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        iconCode = in.readInt();
    }

    @Override
    public String getType() {
        return "icon_text_bar";
    }

    @Override
    public int getTypeInt() {
        return 104;
    }

    public String getTitle() {
        return title;
    }

    public int getIconCode() {
        return iconCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeInt(iconCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IconTextBarWidgetConfig> CREATOR = new Creator<IconTextBarWidgetConfig>() {
        @Override
        public IconTextBarWidgetConfig createFromParcel(Parcel source) {
            return new IconTextBarWidgetConfig(source);
        }

        @Override
        public IconTextBarWidgetConfig[] newArray(int size) {
            return new IconTextBarWidgetConfig[size];
        }
    };
}
