/*
 * Parcelable model for a pending-state button: title and subtitle texts with their colours, a
 * background colour and a deeplink, mapped from JSON names where they are annotated. Unlike the
 * other milestone models it does not extend BaseModel. All six fields are strings, written and
 * read in one fixed order, so a new field must be added at the same position in both the parcel
 * constructor and writeToParcel.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PendingButtonModel implements Parcelable {

    public String title;
    @SerializedName("title_text_color")
    public String titleColor;

    public String subtitle;

    @SerializedName("subtitle_text_color")
    public String subtitleColor;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("ic_link")
    public String deeplinkUrl;


    /**
     * Reads title, title colour, subtitle, subtitle colour, background and link, mirroring
     * writeToParcel. Null strings come back as null.
     */
    public PendingButtonModel(Parcel in) {
        title = in.readString();
        titleColor = in.readString();
        subtitle = in.readString();
        subtitleColor = in.readString();
        bgColor = in.readString();
        deeplinkUrl = in.readString();
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    /**
     * The setters only replace a field; the new value reaches a parcel only the next time
     * writeToParcel runs.
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.titleColor);
        dest.writeString(this.subtitle);
        dest.writeString(this.subtitleColor);
        dest.writeString(this.bgColor);
        dest.writeString(this.deeplinkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator that Android uses to rebuild this button from a parcel and to size arrays of
     * it.
     */
    public static final Creator<PendingButtonModel> CREATOR = new Creator<PendingButtonModel>() {
        @Override
        public PendingButtonModel createFromParcel(Parcel source) {
            return new PendingButtonModel(source);
        }

        @Override
        public PendingButtonModel[] newArray(int size) {
            return new PendingButtonModel[size];
        }
    };
}
