/*
 * Wrapper for an error body of the form {"error": {...}}, whose inner object becomes
 * serverErrorModel. ErrorModelProvider treats a null serverErrorModel as no server error and falls
 * back to its own model. Parceling writes and reads that inner model as a single parcelable.
 */
package com.symerel.consumer.network.retrofitstyle.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.api.model.ServerErrorModel;

public class ServerErrorResponse implements Parcelable {
    @SerializedName("error")
    public RetrofitServerErrorModel serverErrorModel;

    protected ServerErrorResponse(Parcel in) {
        serverErrorModel = in.readParcelable(ServerErrorModel.class.getClassLoader());
    }

    public static final Creator<ServerErrorResponse> CREATOR = new Creator<ServerErrorResponse>() {
        @Override
        public ServerErrorResponse createFromParcel(Parcel in) {
            return new ServerErrorResponse(in);
        }

        @Override
        public ServerErrorResponse[] newArray(int size) {
            return new ServerErrorResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(serverErrorModel, flags);
    }
}
