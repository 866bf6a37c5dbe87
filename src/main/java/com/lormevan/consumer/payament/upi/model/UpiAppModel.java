/*
 * Describes a UPI payment app by id, name, logo and priority. It can be passed between Android
 * components as a Parcelable and sorts by ascending priority. The parcel constructor reads the
 * fields in the order writeToParcel writes them: appId, appName, appLogo, priority.
 */
package com.lormevan.consumer.payament.upi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class UpiAppModel extends BaseModel implements Comparable<UpiAppModel>, Parcelable {
    public static final Parcelable.Creator<UpiAppModel> CREATOR = new Parcelable.Creator<UpiAppModel>() {
        public UpiAppModel createFromParcel(Parcel in) {
            return new UpiAppModel(in);
        }

        public UpiAppModel[] newArray(int size) {
            return new UpiAppModel[size];
        }
    };
    
    private final String appId;
    private final String appLogo;
    private final String appName;
    /**
     * Read only by compareTo, since there is no getter for it.
     */
    private final int priority;

    public int describeContents() {
        return 0;
    }

    public UpiAppModel(String appId, String appName, String appLogo, int priority) {
        this.appId = appId;
        this.appName = appName;
        this.appLogo = appLogo;
        this.priority = priority;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppLogo() {
        return this.appLogo;
    }

    public String getAppName() {
        return this.appName;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.appLogo);
        dest.writeInt(this.priority);
    }

    public int compareTo(UpiAppModel upiAppModel) {
        // Lower priority sorts first: priorities 1 and 3 give -1, and equal priorities give 0.
        // Comparing explicitly avoids the int overflow that subtracting the two values could
        // cause.
        return this.priority < upiAppModel.priority ? -1 : this.priority == upiAppModel.priority ? 0 : 1;
    }

    public UpiAppModel(Parcel in) {
        this.appId = in.readString();
        this.appName = in.readString();
        this.appLogo = in.readString();
        this.priority = in.readInt();
    }
}
