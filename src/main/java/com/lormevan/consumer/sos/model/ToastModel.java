/*
 * Text and icon id for a bottom toast, which the presenter shows as a snackbar after an SOS ticket
 * is submitted. It is parcelled as text, then icon. Its setters let code change both values after
 * parsing.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class ToastModel extends BaseModel implements Parcelable {

    public static final Creator<ToastModel> CREATOR = new Creator<ToastModel>() {
        @Override
        public ToastModel createFromParcel(Parcel in) {
            return new ToastModel(in);
        }

        @Override
        public ToastModel[] newArray(int size) {
            return new ToastModel[size];
        }
    };
    private String text;
    private int icon;

    public ToastModel(Parcel in) {
        text = in.readString();
        // The int is read after the string because writeToParcel writes it after the string.
        // Swapping either side breaks decoding.
        icon = in.readInt();
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
