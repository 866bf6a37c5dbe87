/*
 * Image widget settings: an image link and an aspect ratio kept as text, both parceled as strings
 * in a fixed order.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageWidgetConfig extends WidgetConfig implements Parcelable {

    public String link;

    @SerializedName("aspect_ratio")
    public String aspectRatio;

    public ImageWidgetConfig() {
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public String getLink() {
        return link;
    }

    /**
     * Writes link and then aspectRatio. The private Parcel constructor reads them back in that
     * order, so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(link);
        out.writeString(aspectRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilding from a parcel always goes through this creator, because it is the only caller of
     * the private Parcel constructor.
     */
    public static final Parcelable.Creator<ImageWidgetConfig> CREATOR = new Parcelable.Creator<ImageWidgetConfig>() {
        @Override
        public ImageWidgetConfig createFromParcel(Parcel source) {
            return new ImageWidgetConfig(source);
        }

        @Override
        public ImageWidgetConfig[] newArray(int size) {
            return new ImageWidgetConfig[size];
        }
    };

    private ImageWidgetConfig(Parcel in) {
        this.link = in.readString();
        this.aspectRatio = in.readString();
    }
}
