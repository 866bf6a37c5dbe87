/*
 * Pairs an int index with an icon url, with Parcel support and a readable toString.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class IconInfo extends BaseModel implements Parcelable {

    public static final Creator<IconInfo> CREATOR = new Creator<IconInfo>() {
        @Override
        public IconInfo createFromParcel(Parcel in) {
            return new IconInfo(in);
        }

        @Override
        public IconInfo[] newArray(int size) {
            return new IconInfo[size];
        }
    };

    public int index;
    public String url;

    /**
     * Leaves index at 0 and url null.
     */
    public IconInfo() {

    }

    /**
     * Reads index as an int and then url as a string, the order writeToParcel uses; reading them
     * in the other order would misread the parcel.
     */
    public IconInfo(Parcel in) {
        index = in.readInt();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(url);
    }

    @Override
    public String toString() {
        return "IconInfo{" +
                "index=" + index +
                ", url='" + url + '\'' +
                '}';
    }
}
