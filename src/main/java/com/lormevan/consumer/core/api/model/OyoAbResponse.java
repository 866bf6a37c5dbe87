/*
 * Holds the A/B response that OyoAbData.parse reads. Gson maps config, experimentVersions (from
 * JSON "exp_versions") and variants, but a Parcel carries only config.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class OyoAbResponse extends BaseModel implements Parcelable {

    public String config;

    @SerializedName("exp_versions")
    public JsonObject experimentVersions;

    public JsonObject variants;

    /**
     * Reads only config, matching writeToParcel, so an unparceled copy has null experimentVersions
     * and variants.
     */
    public OyoAbResponse(Parcel in) {
        config = in.readString();
    }

    public static final Creator<OyoAbResponse> CREATOR = new Creator<OyoAbResponse>() {
        @Override
        public OyoAbResponse createFromParcel(Parcel in) {
            return new OyoAbResponse(in);
        }

        @Override
        public OyoAbResponse[] newArray(int size) {
            return new OyoAbResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(config);
    }
}
