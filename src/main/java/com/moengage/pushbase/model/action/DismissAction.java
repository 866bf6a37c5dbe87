/*
 * Dismiss action that pairs the action type with an int notification id. The parcel holds a string
 * and then an int. The Parcel constructor reads them back with readString and then readInt, in
 * that order.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

/**
 * Rich push action interface for cancelling a notification.
 */
public class DismissAction extends Action implements Parcelable {
    /**
     * A primitive int, so unlike the string fields it can never be null. toString prints it
     * without quotes.
     */
    public final int notificationId;

    public static final String TAG = "PushBase_4.2.02_DismissAction";

    public DismissAction(String actionType, int notificationId) {
        super(actionType);
        this.notificationId = notificationId;
    }

    public DismissAction(Parcel in) {
        super(in.readString());
        notificationId = in.readInt();
    }

    public static final Creator<DismissAction> CREATOR = new Creator<DismissAction>() {
        @Override
        public DismissAction createFromParcel(Parcel in) {
            return new DismissAction(in);
        }

        @Override
        public DismissAction[] newArray(int size) {
            return new DismissAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeInt here must match readInt in the constructor. If writing fails after the type, the
     * exception is logged and swallowed, and the parcel holds only the type string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeString(actionType);
            parcel.writeInt(notificationId);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    /**
     * For id 7 and type "t" this returns {\n"notificationId": 7,\n "actionType": "t" ,\n}.
     */
    @Override
    public String toString() {
        return "{\n" +
                "\"notificationId\": " + notificationId + ",\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }
}
