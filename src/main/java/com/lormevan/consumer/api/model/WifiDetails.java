/*
 * Groups a hotel's Wi-Fi credentials with a device type and an auto-connect flag, filled by Gson
 * from the annotated JSON keys. When parcelled, the device type, then the flag, then the
 * credential list are written and read back in that order, each credential going through its own
 * writeToParcel and CREATOR.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WifiDetails extends BaseModel implements Parcelable {
    @SerializedName("hotel_wifi_credentials")
    public List<WifiCredential> wifiCredentials;

    @SerializedName("wifi_device_type")
    public String wifiDeviceType;

    @SerializedName("wifi_autoconnect")
    public boolean wifiAutoConnect;


    public static final Creator<WifiDetails> CREATOR = new Creator<WifiDetails>() {
        @Override
        public WifiDetails createFromParcel(Parcel source) {
            return new WifiDetails(source);
        }

        @Override
        public WifiDetails[] newArray(int size) {
            return new WifiDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is device type, flag, credentials, which differs from field declaration order;
     * the Parcel constructor follows this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wifiDeviceType);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(wifiAutoConnect ? (byte) 0x01 : 0x00);
        // A typed list writes each credential's fields without its class name, so reading needs
        // WifiCredential.CREATOR explicitly.
        dest.writeTypedList(wifiCredentials);
    }

    public WifiDetails() {
    }

    public WifiDetails(Parcel in) {
        wifiDeviceType = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        wifiAutoConnect = in.readByte() != 0x00;
        wifiCredentials = in.createTypedArrayList(WifiCredential.CREATOR);
    }
}
