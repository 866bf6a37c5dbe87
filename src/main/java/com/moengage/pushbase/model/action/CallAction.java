/*
 * Call action that pairs the action type with a number. It travels through a Parcel as two
 * strings, type first and then number. writeToParcel and the Parcel constructor must keep this
 * order, because swapping them would silently exchange the two strings.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

public class CallAction extends Action implements Parcelable {
    public final static String TAG = "CallAction";

    public String number;

    public CallAction(String actionType, String number) {
        super(actionType);
        this.number = number;
    }

    @Override
    public String toString() {

        return "{\n" +
                "\"number\": " + "\"" + number + "\" ,\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }

    /**
     * The type is read outside the try block, so a failure there propagates to the caller. Only a
     * failed number read is caught and logged, which leaves number null.
     */
    public CallAction(Parcel in) {
        super(in.readString());
        try {
            number = in.readString();
        } catch (Exception e) {
            Logger.e(TAG + " CallAction() : ", e);
        }
    }

    /**
     * Hides Action.CREATOR, so a parcel written by this class is rebuilt as a CallAction with both
     * fields.
     */
    public static final Creator<CallAction> CREATOR = new Creator<CallAction>() {
        @Override
        public CallAction createFromParcel(Parcel in) {
            return new CallAction(in);
        }

        @Override
        public CallAction[] newArray(int size) {
            return new CallAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the action's values to the parcel
     *
     * @param parcel Parcel to write data to
     * @param i      Flag only used by Parcelable
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeString(actionType);
            parcel.writeString(number);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }
}
