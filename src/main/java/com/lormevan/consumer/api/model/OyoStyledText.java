/*
 * Holds a piece of text with its style, size and color, all as strings, exposed through getters
 * and carried across a Parcel. The Parcel constructor and writeToParcel use the same order, text,
 * style, size, color, so a change to one must be repeated in the other.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class OyoStyledText extends BaseModel implements Parcelable {

    private String text;

    private String style;

    /**
     * No parsing is done here; the value is returned exactly as stored.
     */
    private String size;

    private String color;

    public OyoStyledText(Parcel in) {
        this.text = in.readString();
        this.style = in.readString();
        this.size = in.readString();
        this.color = in.readString();
    }

    public static final Creator<OyoStyledText> CREATOR = new Creator<OyoStyledText>() {
        @Override
        public OyoStyledText createFromParcel(Parcel in) {
            return new OyoStyledText(in);
        }

        @Override
        public OyoStyledText[] newArray(int size) {
            return new OyoStyledText[size];
        }
    };

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.style);
        dest.writeString(this.size);
        dest.writeString(this.color);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
