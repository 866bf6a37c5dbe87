/*
 * Track action that holds three strings, trackType, value and name, beside the action type. The
 * parcel order follows the constructor parameters (type, trackType, value, name), not the order in
 * which the fields are declared. writeToParcel and the Parcel constructor must agree on it, since
 * all four are strings and a mismatch would swap values without any error.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

/**
 * Rich push action for tracking a value.
 */
public class TrackAction extends Action implements Parcelable {
    public final String trackType;
    public final String name;
    public final String value;

    public static final String TAG = "PushBase_4.2.02_TrackAction";

    /**
     * value comes before name here, the reverse of the field declarations. A caller that passes
     * name before value will have the two stored swapped.
     */
    public TrackAction(String actionType, String trackType, String value, String name) {
        super(actionType);
        this.trackType = trackType;
        this.value = value;
        this.name = name;
    }

    /**
     * Reads the four strings in the order they were written. There is no exception handling, so a
     * read failure reaches the caller.
     */
    public TrackAction(Parcel in) {
        super(in.readString());
        trackType = in.readString();
        value = in.readString();
        name = in.readString();

    }

    public static final Creator<TrackAction> CREATOR = new Creator<TrackAction>() {
        @Override
        public TrackAction createFromParcel(Parcel in) {
            return new TrackAction(in);
        }

        @Override
        public TrackAction[] newArray(int size) {
            return new TrackAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeString(actionType);
            parcel.writeString(trackType);
            parcel.writeString(value);
            parcel.writeString(name);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    @Override
    public String toString() {
        // For trackType "a", value "b", name "c" and type "t", this prints those four pairs in
        // that order, one per line.
        return "{\n" +
                "\"trackType\": " + "\"" + trackType + "\" ,\n" +
                " \"value\": " + "\"" + value + "\" ,\n" +
                " \"name\": " + "\"" + name + "\" ,\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }
}
