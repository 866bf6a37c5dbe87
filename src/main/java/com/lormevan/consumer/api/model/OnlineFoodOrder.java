/*
 * Describes one online food order card: title, content, subtitle and button text, plus two integer
 * fields for an image and an icon, all read-only through getters. The only declared constructor
 * reads from a Parcel, and writeToParcel writes the same six values in the same order, so the two
 * define the Parcel layout together.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class OnlineFoodOrder extends BaseModel implements Parcelable {

    private String title;
    private String content;
    private String subtitle;

    @SerializedName("btn_text")
    private String btnText;

    /**
     * Stored as an int under the JSON key image, and written to the Parcel with writeInt after the
     * four strings.
     */
    @SerializedName("image")
    private int imageResource;

    @SerializedName("icon_code")
    private int iconResource;

    public OnlineFoodOrder(Parcel in) {
        title = in.readString();
        content = in.readString();
        subtitle = in.readString();
        btnText = in.readString();
        imageResource = in.readInt();
        iconResource = in.readInt();
    }

    public String getBtnText() {
        return btnText;
    }

    public String getContent() {
        return content;
    }

    public int getIconResource() {
        return iconResource;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "OnlineFoodOrder{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", btnText='" + btnText + '\'' +
                ", imageResource=" + imageResource +
                ", iconResource=" + iconResource +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(subtitle);
        dest.writeString(btnText);
        dest.writeInt(imageResource);
        dest.writeInt(iconResource);
    }

    public static final Creator<OnlineFoodOrder> CREATOR = new Creator<OnlineFoodOrder>() {
        @Override
        public OnlineFoodOrder createFromParcel(Parcel parcel) {
            return new OnlineFoodOrder(parcel);
        }

        @Override
        public OnlineFoodOrder[] newArray(int size) {
            return new OnlineFoodOrder[size];
        }
    };
}
