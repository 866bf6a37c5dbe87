/*
 * Holds the title, the button texts and the icon id of a yes/no confirmation box. Gson fills it
 * from JSON, and it is passed between Android components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: title, positive text, negative
 * text, icon.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ConfirmationDialogModel extends BaseModel implements Parcelable {

    private String title;
    /**
     * Gson fills this from the JSON key named in the annotation, not from the field name. The
     * negative text below works the same way.
     */
    @SerializedName("positive_btn_text")
    private String positiveBtnText;
    @SerializedName("negative_btn_text")
    private String negativeBtnText;
    private int icon;

    public ConfirmationDialogModel(Parcel in) {
        title = in.readString();
        positiveBtnText = in.readString();
        negativeBtnText = in.readString();
        icon = in.readInt();
    }

    public static final Creator<ConfirmationDialogModel> CREATOR = new Creator<ConfirmationDialogModel>() {
        @Override
        public ConfirmationDialogModel createFromParcel(Parcel in) {
            return new ConfirmationDialogModel(in);
        }

        @Override
        public ConfirmationDialogModel[] newArray(int size) {
            return new ConfirmationDialogModel[size];
        }
    };

    public int getIcon() {
        return icon;
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later field gets the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(positiveBtnText);
        dest.writeString(negativeBtnText);
        dest.writeInt(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
