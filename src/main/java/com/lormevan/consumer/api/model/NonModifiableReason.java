/*
 * A parcelable title and subtitle pair, where isEmpty reports whether both strings are null or
 * empty. The Parcel constructor reads the title and then the subtitle, matching the order in which
 * writeToParcel writes them.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.StringUtils;

public class NonModifiableReason extends BaseModel implements Parcelable {

    private String title;
    private String subtitle;

    /**
     * The read order must match writeToParcel, because the two strings cannot be told apart in the
     * parcel.
     */
    public NonModifiableReason(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<NonModifiableReason> CREATOR = new Creator<NonModifiableReason>() {
        @Override
        public NonModifiableReason createFromParcel(Parcel in) {
            return new NonModifiableReason(in);
        }

        @Override
        public NonModifiableReason[] newArray(int size) {
            return new NonModifiableReason[size];
        }
    };

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when both strings are null or empty, so a reason that has just a subtitle is not
     * empty.
     */
    public boolean isEmpty() {
        return StringUtils.isNullOrEmpty(title) && StringUtils.isNullOrEmpty(subtitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
    }
}
