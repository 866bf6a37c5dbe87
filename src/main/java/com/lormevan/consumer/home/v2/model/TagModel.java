/*
 * Holds a tag's text, background color, text color and icon code, filled from the JSON keys given
 * by the annotations or rebuilt from a Parcel. A Parcel is read back by position, so the Parcel
 * constructor and writeToParcel must keep one field order: text, bgColor, iconCode, textColor.
 * equals and hashCode both use all four fields, so equal tags always share a hash.
 */
package com.lormevan.consumer.home.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagModel implements Parcelable {

    private String text;

    @SerializedName("bg_color")
    private String bgColor;

    @SerializedName("icon_code")
    private int iconCode;

    @SerializedName("text_color")
    private String textColor;

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two readString calls would quietly
     * exchange those fields, and moving the readInt would shift every later read.
     */
    public TagModel(Parcel in) {
        text = in.readString();
        bgColor = in.readString();
        iconCode = in.readInt();
        textColor = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TagModel model = (TagModel) o;

        // Compares text, bgColor and textColor null-safely, so any of them may be null on either
        // instance.
        return iconCode == model.iconCode
                && (text == null ? model.text == null : text.equals(model.text))
                && (bgColor == null ? model.bgColor == null : bgColor.equals(model.bgColor))
                && (textColor == null ? model.textColor == null : textColor.equals(model.textColor));
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getIconCode() {
        return iconCode;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public int hashCode() {
        // Folds each field in with the factor 31 and counts a null string as 0. Example: with all
        // strings null and iconCode 5, the steps give 0, then 0, then 5, then 31 * 5 = 155.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (bgColor != null ? bgColor.hashCode() : 0);
        result = 31 * result + iconCode;
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TagModel{" +
                "text='" + text + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", iconCode=" + iconCode +
                ", textColor='" + textColor + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        parcel.writeString(bgColor);
        parcel.writeInt(iconCode);
        parcel.writeString(textColor);
    }

    /**
     * Lets the platform rebuild single tags and tag arrays from a Parcel. newArray only allocates
     * the array and leaves every slot null.
     */
    public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel parcel) {
            return new TagModel(parcel);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
