/*
 * Describes a request that an SOS option can trigger: a loader text, a url, a type string and a
 * map of string post parameters. Gson fills it from JSON, and it crosses component boundaries as a
 * Parcelable. The Parcel constructor reads the three strings and then the map, in the order
 * writeToParcel writes them. Unlike most of the SOS models it has setters, so its fields can be
 * changed after parsing.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class SosApiInfoModel extends BaseModel implements Parcelable {

    @SerializedName("loader_text")
    private String loaderText;
    private String url;
    private String type;
    /**
     * Keys and values are both strings. The Parcel constructor always replaces this with a fresh
     * map before filling it.
     */
    private HashMap<String, String> postParams;

    public SosApiInfoModel(Parcel in) {
        loaderText = in.readString();
        url = in.readString();
        type = in.readString();
        // readMap fills the given map, so it must exist first
        postParams = new HashMap<>();
        in.readMap(postParams, String.class.getClassLoader());
    }

    public static final Creator<SosApiInfoModel> CREATOR = new Creator<SosApiInfoModel>() {
        @Override
        public SosApiInfoModel createFromParcel(Parcel in) {
            return new SosApiInfoModel(in);
        }

        @Override
        public SosApiInfoModel[] newArray(int size) {
            return new SosApiInfoModel[size];
        }
    };

    public String getLoaderText() {
        return loaderText;
    }

    public HashMap<String, String> getPostParams() {
        return postParams;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setLoaderText(String loaderText) {
        this.loaderText = loaderText;
    }

    public void setPostParams(HashMap<String, String> postParams) {
        this.postParams = postParams;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loaderText);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeMap(postParams);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
