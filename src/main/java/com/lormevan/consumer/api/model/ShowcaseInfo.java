/*
 * Holds one text string and parcels it as a single string. It only has a Parcel constructor, so
 * instances are built through CREATOR.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowcaseInfo implements Parcelable {

    public String text;

    /**
     * The only constructor takes a Parcel, so instances come only from CREATOR or from a caller
     * holding a parcel.
     */
    public ShowcaseInfo(Parcel in) {
        text = in.readString();
    }

    @Override
    public String toString() {
        // The text is wrapped in single quotes, so a null text shows as 'null'.
        return "ShowcaseInfo{" +
                "text='" + text + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    public static final Creator<ShowcaseInfo> CREATOR = new Creator<ShowcaseInfo>() {
        @Override
        public ShowcaseInfo createFromParcel(Parcel in) {
            return new ShowcaseInfo(in);
        }

        @Override
        public ShowcaseInfo[] newArray(int size) {
            return new ShowcaseInfo[size];
        }
    };
}
