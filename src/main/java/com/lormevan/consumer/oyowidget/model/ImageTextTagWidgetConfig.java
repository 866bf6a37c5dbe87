/*
 * Describes a widget made of a title and a list of image-and-tag tiles, with the list filled from
 * the JSON key data. It extends OyoWidgetConfig, so parcelling writes the base class fields first
 * and then this class's title and tiles. The Parcel constructor reads them back in that same order
 * after super(in).
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ImageTextTagWidgetConfig extends OyoWidgetConfig implements Parcelable {

    public String title;

    @SerializedName("data")
    public List<ImageTextTagTileConfig> tileConfigList;

    public ImageTextTagWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        // Each element is rebuilt through ImageTextTagTileConfig.CREATOR. A list written as null
        // comes back as null, not as an empty list.
        tileConfigList = in.createTypedArrayList(ImageTextTagTileConfig.CREATOR);
    }

    public List<ImageTextTagTileConfig> getTileConfigList() {
        return tileConfigList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getType() {
        return "horizontal_image_and_tag_list";
    }

    @Override
    public int getTypeInt() {
        return 107;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay first, matching super(in) at the start of the Parcel constructor, or every
        // later read is offset.
        super.writeToParcel(parcel, i);
        parcel.writeString(title);
        parcel.writeTypedList(tileConfigList);
    }

    public static final Parcelable.Creator<ImageTextTagWidgetConfig> CREATOR
            = new Parcelable.Creator<ImageTextTagWidgetConfig>() {
        public ImageTextTagWidgetConfig createFromParcel(Parcel in) {
            return new ImageTextTagWidgetConfig(in);
        }

        public ImageTextTagWidgetConfig[] newArray(int size) {
            return new ImageTextTagWidgetConfig[size];
        }
    };
}
