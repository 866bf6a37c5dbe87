/*
 * Holds the settings for a full-width image widget: a size keyword and an image data model. The
 * size is filled from the JSON key "size" and is kept as a string. The parcel layout is the base
 * fields, then the size string, then the data model. The constructor reads those three in that
 * exact order, so reordering either side shifts every later value.
 */
package com.lormevan.consumer.shakeandwin.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.shakeandwin.model.FullImageHeightRatioModel;

import com.google.gson.annotations.SerializedName;

public class FullImageHeightRatioWidgetConfig extends BaseShakeAndWinWidgetConfig {

    /**
     * A keyword that the view turns into a height ratio. The view ignores values that give a ratio
     * of zero or less.
     */
    @SerializedName("size")
    private String imageSize;
    private FullImageHeightRatioModel data;

    public static final Parcelable.Creator<FullImageHeightRatioWidgetConfig> CREATOR = new Parcelable.Creator<FullImageHeightRatioWidgetConfig>() {
        @Override
        public FullImageHeightRatioWidgetConfig createFromParcel(Parcel in) {
            return new FullImageHeightRatioWidgetConfig(in);
        }

        @Override
        public FullImageHeightRatioWidgetConfig[] newArray(int size) {
            return new FullImageHeightRatioWidgetConfig[size];
        }
    };

    public FullImageHeightRatioWidgetConfig(Parcel in) {
        super(in);
        // Read before data because writeToParcel writes the string first; a null string
        // round-trips as null.
        imageSize = in.readString();
        data = (FullImageHeightRatioModel) in.readValue(FullImageHeightRatioModel.class.getClassLoader());
    }

    public FullImageHeightRatioModel getData() {
        return data;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setData(FullImageHeightRatioModel data) {
        this.data = data;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here, string then value, is the contract the parcel constructor relies on.
        dest.writeString(imageSize);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        // This string is not derived from the class name; the widget is identified by this value,
        // not by "full image".
        return "fill_width_image";
    }

    @Override
    public int getTypeInt() {
        // Fixed numeric code for this widget kind.
        return 149;
    }
}
