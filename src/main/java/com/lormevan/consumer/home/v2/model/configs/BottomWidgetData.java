/*
 * Holds a bottom sheet's content: a sheet title, a title, an image URL, a description and a
 * call-to-action. Fields can be set through setters, parsed from JSON with the annotated keys, or
 * read from a Parcel. The Parcel constructor and writeToParcel share one order: sheetTitle, title,
 * imageUrl, description, cta. Any change to one of them must be matched in the other. equals
 * compares all five fields and treats two nulls as equal.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BottomWidgetData implements Parcelable {

    public static final Parcelable.Creator<BottomWidgetData> CREATOR = new Parcelable.Creator<BottomWidgetData>() {
        @Override
        public BottomWidgetData createFromParcel(Parcel source) {
            return new BottomWidgetData(source);
        }

        @Override
        public BottomWidgetData[] newArray(int size) {
            return new BottomWidgetData[size];
        }
    };

    @SerializedName("sheet_title")
    private String sheetTitle;

    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    private String description;

    /**
     * This field is public, so callers can read or replace it directly as well as through getCta
     * and setCta.
     */
    public ClickToActionModel cta;

    public String getDescription() {
        return description;
    }

    /**
     * Leaves every field null.
     */
    public BottomWidgetData() {
    }

    public BottomWidgetData(Parcel in) {
        sheetTitle = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        // Loads the nested model with its own class loader. A null written by writeParcelable
        // comes back as null.
        cta = in.readParcelable(ClickToActionModel.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BottomWidgetData that = (BottomWidgetData) o;

        // Checks the fields in declaration order and returns false at the first one that differs.
        if (sheetTitle != null ? !sheetTitle.equals(that.sheetTitle) : that.sheetTitle != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        return cta != null ? cta.equals(that.cta) : that.cta == null;

    }

    public ClickToActionModel getCta() {
        return cta;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSheetTitle() {
        return sheetTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCta(ClickToActionModel cta) {
        this.cta = cta;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSheetTitle(String sheetTitle) {
        this.sheetTitle = sheetTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BottomWidgetData{" +
                "sheetTitle='" + sheetTitle + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", description='" + description + '\'' +
                ", cta=" + cta +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The strings may be null, since Parcel writes a null string and reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sheetTitle);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeParcelable(cta, flags);
    }
}
