/*
 * Holds a tutorial's title, subtitle, thumbnail link and video link, filled by Gson, with the last
 * two read from the snake_case keys in the annotations. The fields are public and read directly;
 * the presenter parses videoUrl into a Uri to play the tutorial. The four strings are parcelled in
 * one fixed order that the Parcel constructor and writeToParcel must share.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardTutorial extends BaseModel implements Parcelable {

    public static final Creator<WizardTutorial> CREATOR = new Creator<WizardTutorial>() {
        @Override
        public WizardTutorial createFromParcel(Parcel source) {
            return new WizardTutorial(source);
        }

        @Override
        public WizardTutorial[] newArray(int size) {
            return new WizardTutorial[size];
        }
    };
    public String title;
    public String subtitle;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("video_url")
    public String videoUrl;

    /**
     * The read order must match writeToParcel: title, subtitle, thumbnailUrl, then videoUrl.
     */
    public WizardTutorial(Parcel source) {
        title = source.readString();
        subtitle = source.readString();
        thumbnailUrl = source.readString();
        videoUrl = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(thumbnailUrl);
        dest.writeString(videoUrl);
    }
}
