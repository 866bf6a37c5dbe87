/*
 * Holds one tile's texts, tag colours, image URL and action URL. The object can be filled from
 * JSON and passed between Android components as a Parcelable. Most fields take their values from
 * keys named differently from the fields, while actionUrl has no annotation and keeps its own
 * name. writeToParcel and the Parcel constructor must handle the seven strings in the same order,
 * because a Parcel carries no field names. CREATOR is how Android rebuilds the object, and
 * ImageTextTagWidgetConfig uses it to read a whole list of tiles.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageTextTagTileConfig implements Parcelable {

    @SerializedName("text")
    public String title;
    @SerializedName("subText")
    public String subtitle;
    @SerializedName("badgeText")
    public String tagText;
    @SerializedName("badgeTextColor")
    public String tagTextColor;
    @SerializedName("badgeBackground")
    public String tagBgColor;
    /**
     * The key itemBackground fills imageUrl, not a colour field like the other badge and
     * background keys.
     */
    @SerializedName("itemBackground")
    public String imageUrl;
    public String actionUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * silently shifts values into the wrong fields, for example a tag colour landing in tagText.
     * Null strings survive the round trip.
     */
    public ImageTextTagTileConfig(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        tagText = in.readString();
        tagTextColor = in.readString();
        tagBgColor = in.readString();
        imageUrl = in.readString();
        actionUrl = in.readString();
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTagBgColor() {
        return tagBgColor;
    }

    public String getTagText() {
        return tagText;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTitle() {
        return title;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTagBgColor(String tagBgColor) {
        this.tagBgColor = tagBgColor;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setTagTextColor(String tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(tagText);
        parcel.writeString(tagTextColor);
        parcel.writeString(tagBgColor);
        parcel.writeString(imageUrl);
        parcel.writeString(actionUrl);
    }

    public static final Parcelable.Creator<ImageTextTagTileConfig> CREATOR
            = new Parcelable.Creator<ImageTextTagTileConfig>() {
        public ImageTextTagTileConfig createFromParcel(Parcel in) {
            return new ImageTextTagTileConfig(in);
        }

        public ImageTextTagTileConfig[] newArray(int size) {
            return new ImageTextTagTileConfig[size];
        }
    };
}
