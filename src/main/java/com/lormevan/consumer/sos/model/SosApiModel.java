/*
 * The top-level SOS details response: a flag that says whether SOS applies, plus the dialog to
 * show. The presenter caches it only when the flag is true. In the Parcel the flag comes first as
 * one byte, then the nested dialog.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SosApiModel extends BaseModel implements Parcelable {

    @SerializedName("dialog")
    private SosDialogModel dialogModel;

    @SerializedName("sos_valid")
    private boolean sosValid;

    public SosApiModel(Parcel in) {
        sosValid = in.readByte() != 0;
        dialogModel = in.readParcelable(SosDialogModel.class.getClassLoader());
    }

    public static final Creator<SosApiModel> CREATOR = new Creator<SosApiModel>() {
        @Override
        public SosApiModel createFromParcel(Parcel in) {
            return new SosApiModel(in);
        }

        @Override
        public SosApiModel[] newArray(int size) {
            return new SosApiModel[size];
        }
    };

    public SosDialogModel getDialogModel() {
        return dialogModel;
    }

    public boolean isSosValid() {
        return sosValid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as a byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (sosValid ? 1 : 0));
        dest.writeParcelable(dialogModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
