/*
 * Describes a redirect: a target URL, a request method and a JSON object of data to send with it.
 * For parcelling, ConfigCopier turns the JSON object into a string, and parses it back on the way in.
 * writeToParcel writes data, then method, then URL, and the Parcel constructor reads them in that
 * same order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import unnamed.ConfigCopier;

public class CardUpdateRedirectParams extends BaseModel implements Parcelable {

    public static final Creator<CardUpdateRedirectParams> CREATOR = new Creator<CardUpdateRedirectParams>() {
        @Override
        public CardUpdateRedirectParams createFromParcel(Parcel source) {
            return new CardUpdateRedirectParams(source);
        }

        @Override
        public CardUpdateRedirectParams[] newArray(int size) {
            return new CardUpdateRedirectParams[size];
        }
    };

    @SerializedName("redirectURL")
    public String gatewayUrl;
    @SerializedName("method")
    public String requestMethod;
    @SerializedName("data")
    public JsonObject redirectionData;

    /**
     * The only constructor takes a Parcel. The fields are public and can be set afterwards.
     */
    public CardUpdateRedirectParams(Parcel in) {
        String data = in.readString();
        // A null string gives null data, so the JSON parser is never handed null.
        this.redirectionData = data != null ? ConfigCopier.fromJson(data, JsonObject.class) : null;
        this.requestMethod = in.readString();
        this.gatewayUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (redirectionData != null) {
            dest.writeString(ConfigCopier.toJson(redirectionData));
        } else {
            // Keep the slot so the reader stays aligned
            dest.writeString(null);
        }
        dest.writeString(this.requestMethod);
        dest.writeString(this.gatewayUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
