/*
 * Holds one selectable language and can be written to and rebuilt from a Parcel. The Parcel
 * constructor and writeToParcel must handle the same five fields in the same order.
 */
package com.lormevan.consumer.changelanguage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One selectable language. Only subTitle, languageCode and iconCode are mapped from JSON through
 * SerializedName. title and tag stay null after parsing unless set.
 */
public class LocaleItemConfig implements Parcelable, Cloneable{

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("language_code")
    private String languageCode;

    /**
     * A primitive, so it is 0 when the JSON omits "icon_code".
     */
    @SerializedName("icon_code")
    private int iconCode;

    private String title;

    private String tag;

    /**
     * Gives Gson a no-argument constructor to instantiate through.
     */
    public LocaleItemConfig() {
    }

    /**
     * The order is title, subTitle, tag, languageCode, iconCode. Changing or adding a field on one
     * side only shifts every later read and corrupts the item.
     */
    public LocaleItemConfig(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        tag = in.readString();
        languageCode = in.readString();
        iconCode = in.readInt();
    }

    public static final Creator<LocaleItemConfig> CREATOR = new Creator<LocaleItemConfig>() {
        @Override
        public LocaleItemConfig createFromParcel(Parcel in) {
            return new LocaleItemConfig(in);
        }

        @Override
        public LocaleItemConfig[] newArray(int size) {
            return new LocaleItemConfig[size];
        }
    };


    public int getIconCode() {
        return iconCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setIconCode(int iconCode) {
        this.iconCode = iconCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written and read back as null, so title and tag survive a round trip
        // even when unset.
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(tag);
        dest.writeString(languageCode);
        dest.writeInt(iconCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
