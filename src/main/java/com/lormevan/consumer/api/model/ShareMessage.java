/*
 * Holds a share title and description and parcels them as two strings. Writer and reader must keep
 * title before description.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class ShareMessage extends BaseModel implements Parcelable {

    public String title;

    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareMessage> CREATOR = new Parcelable.Creator<ShareMessage>() {
        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    /**
     * The no-arg constructor leaves both fields null, for JSON filling or manual setup.
     */
    public ShareMessage() {
    }

    public ShareMessage(Parcel in) {
        // The read order must match writeToParcel: title, then description.
        this.title = in.readString();
        this.description = in.readString();
    }
}
