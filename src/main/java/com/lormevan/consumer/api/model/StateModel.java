/*
 * Carries a state's integer id and name. It writes them to an Android Parcel as an int followed by
 * a string, and the Parcel constructor reads them back in that same order, so both sides must stay
 * in step.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class StateModel extends BaseModel implements Parcelable {
    public static final Creator<StateModel> CREATOR = new Creator<StateModel>() {
        public StateModel createFromParcel(Parcel source) {
            return new StateModel(source);
        }

        public StateModel[] newArray(int size) {
            return new StateModel[size];
        }
    };
    public int id;
    public String name;

    public StateModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
