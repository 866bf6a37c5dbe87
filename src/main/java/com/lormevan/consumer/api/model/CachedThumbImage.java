/*
 * The thumbnail a hotel card loaded, at the size it was shown, so other screens reuse it.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CachedThumbImage implements Parcelable {

    public int width;
    public int height;
    public String thumbUrl;

    public CachedThumbImage(int width, int height, String thumbUrl) {
        this.width = width;
        this.height = height;
        this.thumbUrl = thumbUrl;
    }

    protected CachedThumbImage(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        thumbUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(thumbUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CachedThumbImage> CREATOR = new Creator<CachedThumbImage>() {
        @Override
        public CachedThumbImage createFromParcel(Parcel source) {
            return new CachedThumbImage(source);
        }

        @Override
        public CachedThumbImage[] newArray(int size) {
            return new CachedThumbImage[size];
        }
    };
}
