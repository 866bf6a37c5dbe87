/*
 * Error payload with a code, type and message, filled from JSON by the serialized names or built
 * in code from a code and message, and passed through a Parcel. The Parcel constructor reads code,
 * type and message in the same order writeToParcel writes them, so changing one order means
 * changing the other.
 */
package com.symerel.consumer.network.retrofitstyle.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RetrofitServerErrorModel implements Parcelable {
    @SerializedName("code")
    public int code;

    @SerializedName("type")
    public String type;

    @SerializedName("message")
    public String message;

    /**
     * type stays null for models built this way, such as the fallback models created in
     * ErrorModelProvider.
     */
    protected RetrofitServerErrorModel(int code,String message){
        this.code=code;
        this.message=message;
    }

    protected RetrofitServerErrorModel(Parcel in) {
        code = in.readInt();
        type = in.readString();
        message = in.readString();
    }

    public static final Creator<RetrofitServerErrorModel> CREATOR = new Creator<RetrofitServerErrorModel>() {
        @Override
        public RetrofitServerErrorModel createFromParcel(Parcel in) {
            return new RetrofitServerErrorModel(in);
        }

        @Override
        public RetrofitServerErrorModel[] newArray(int size) {
            return new RetrofitServerErrorModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(type);
        dest.writeString(message);
    }
}
