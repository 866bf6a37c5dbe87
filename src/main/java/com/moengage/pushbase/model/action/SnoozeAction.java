/*
 * Snooze action that pairs the action type with an hour count. It is parcelled as a string and
 * then an int, and read back by readString and readInt in the same order.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

/**
 * Rich push action for defining a snooze action.
 */
public class SnoozeAction extends Action implements Parcelable {
    /**
     * Stored unchanged. Zero and negative values are not rejected here.
     */
    public final int hoursAfterClick;

    public static final String TAG = "PushBase_4.2.02_SnoozeAction";

    public SnoozeAction(String actionType, int hoursAfterClick) {
        super(actionType);
        this.hoursAfterClick = hoursAfterClick;
    }

    public SnoozeAction(Parcel in) {
        super(in.readString());
        hoursAfterClick = in.readInt();
    }

    public static final Creator<SnoozeAction> CREATOR = new Creator<SnoozeAction>() {
        @Override
        public SnoozeAction createFromParcel(Parcel in) {
            return new SnoozeAction(in);
        }

        @Override
        public SnoozeAction[] newArray(int size) {
            return new SnoozeAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each subclass writes its own full layout without calling super, because Action.writeToParcel
     * would add the type a second time.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeString(actionType);
            parcel.writeInt(hoursAfterClick);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    @Override
    public String toString() {
        // For hoursAfterClick 3 and type "t" this returns {\n"hoursAfterClick": 3,\n "actionType":
        // "t" ,\n}.
        return "{\n" +
                "\"hoursAfterClick\": " + hoursAfterClick + ",\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }
}
