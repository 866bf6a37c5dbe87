/*
 * Holds one Wi-Fi network's SSID, password, security type and the room ids it covers. Gson fills
 * the fields from the JSON keys named in the annotations, and the Parcel methods copy the same
 * four fields in a fixed order for passing between Android components.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WifiCredential extends BaseModel implements Parcelable {
    /**
     * Each annotation names the JSON key Gson maps onto the field, so the Java name can differ
     * from the key.
     */
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("password")
    public String password;
    @SerializedName("security_type")
    public String securityType;
    @SerializedName("room_ids")
    public List<String> roomIds;

    public static final Creator<WifiCredential> CREATOR = new Creator<WifiCredential>() {
        @Override
        public WifiCredential createFromParcel(Parcel source) {
            return new WifiCredential(source);
        }

        @Override
        public WifiCredential[] newArray(int size) {
            return new WifiCredential[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: ssid, password, security type, then
        // the room id list.
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeString(securityType);
        // A null list is written as a null marker, so it is read back as null rather than an empty
        // list.
        dest.writeStringList(roomIds);
    }

    public WifiCredential() {
    }

    /**
     * Used by CREATOR; reads the values back in the order writeToParcel wrote them.
     */
    public WifiCredential(Parcel in) {
        ssid = in.readString();
        password = in.readString();
        securityType = in.readString();
        roomIds = in.createStringArrayList();
    }
}
