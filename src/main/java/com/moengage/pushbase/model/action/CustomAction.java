/*
 * Custom action that carries a payload string together with the action type. It is parcelled as
 * type and then payload, and read back in that same order.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

/**
 * Rich push action for custom rich push.
 */
public class CustomAction extends Action implements Parcelable {
    /**
     * Stored and parcelled as-is. This class does no parsing or validation of it.
     */
    public final String payload;

    public static final String TAG = "PushBase_4.2.02_CustomAction";

    public CustomAction(String actionType, String payload) {
        super(actionType);
        this.payload = payload;
    }

    public CustomAction(Parcel in) {
        super(in.readString());
        payload = in.readString();
    }

    public static final Creator<CustomAction> CREATOR = new Creator<CustomAction>() {
        @Override
        public CustomAction createFromParcel(Parcel in) {
            return new CustomAction(in);
        }

        @Override
        public CustomAction[] newArray(int size) {
            return new CustomAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type and then payload without calling super. Calling super would write the type a
     * second time and shift the payload read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeString(actionType);
            parcel.writeString(payload);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    /**
     * For type "t" and payload "x" this returns {\n"payload": "x" ,\n "actionType": "t" ,\n}.
     */
    @Override
    public String toString() {
        return "{\n" +
                "\"payload\": " + "\"" + payload + "\" ,\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }
}
