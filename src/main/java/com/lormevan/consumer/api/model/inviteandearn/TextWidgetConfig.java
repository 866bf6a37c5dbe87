/*
 * Text widget settings holding a single string, which is the whole parcel payload.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

public class TextWidgetConfig extends WidgetConfig implements Parcelable {

    public String text;

    public TextWidgetConfig() {
    }

    public String getText() {
        return text;
    }

    /**
     * Writes only text, and the Parcel constructor reads exactly one string back, so a null text
     * round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextWidgetConfig> CREATOR = new Parcelable.Creator<TextWidgetConfig>() {
        @Override
        public TextWidgetConfig createFromParcel(Parcel source) {
            return new TextWidgetConfig(source);
        }

        @Override
        public TextWidgetConfig[] newArray(int size) {
            return new TextWidgetConfig[size];
        }
    };

    public TextWidgetConfig(Parcel in) {
        this.text = in.readString();
    }
}
