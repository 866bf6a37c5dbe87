/*
 * Result of submitting an SOS ticket. It holds only the toast shown at the bottom of the screen
 * afterwards. The presenter shows the toast's icon and text as a snackbar when both the response
 * and the toast are non-null.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SosTicketApiResponse extends BaseModel implements Parcelable {

    public static final Creator<SosTicketApiResponse> CREATOR = new Creator<SosTicketApiResponse>() {
        @Override
        public SosTicketApiResponse createFromParcel(Parcel in) {
            return new SosTicketApiResponse(in);
        }

        @Override
        public SosTicketApiResponse[] newArray(int size) {
            return new SosTicketApiResponse[size];
        }
    };
    @SerializedName("bottom_toast")
    private ToastModel bottomToast;

    public SosTicketApiResponse(Parcel in) {
        bottomToast = in.readParcelable(ToastModel.class.getClassLoader());
    }

    public ToastModel getBottomToast() {
        return bottomToast;
    }

    public void setBottomToast(ToastModel bottomToast) {
        this.bottomToast = bottomToast;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null toast is written as a null marker and read back as null by the Parcel
        // constructor.
        dest.writeParcelable(bottomToast, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
