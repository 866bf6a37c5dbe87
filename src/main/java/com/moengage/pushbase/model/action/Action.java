/*
 * Base parcelable model for a push notification action that holds only an action type string.
 * Subclasses add their own fields. Each subclass writes the type first in its own writeToParcel
 * and reads it back first through super(in.readString()), so every action parcel starts with the
 * type.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

public class Action implements Parcelable {

    public static final String TAG = "PushBase_4.2.02_Action";

    public String actionType;
    
    public Action(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }

    /**
     * Reads the single string that writeToParcel wrote. If the read fails, the error is logged and
     * actionType stays null.
     */
    public Action(Parcel in) {
        try {
            actionType = in.readString();
        } catch (Exception e) {
            Logger.e(TAG + " Action() : ", e);
        }
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only actionType. Subclasses override this without calling super.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeString(actionType);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }
}
