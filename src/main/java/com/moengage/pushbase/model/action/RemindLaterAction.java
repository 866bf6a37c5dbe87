/*
 * Remind-later action that holds two int settings beside the action type. The parcel layout is the
 * type string, then remindAfterHours, then remindTomorrowAt. writeToParcel and the Parcel
 * constructor must list them in this order. Both values are ints, so a swap would raise no error
 * and would silently exchange them.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

/**
 * Rich push action for defining a remind later action.
 */
public class RemindLaterAction extends Action implements Parcelable {
    public final int remindAfterHours;
    public final int remindTomorrowAt;

    public static final String TAG = "PushBase_4.2.02_RemindLaterAction";

    /**
     * Both ints are stored unchanged, with no range check here.
     */
    public RemindLaterAction(String actionType, int remindAfterHours, int remindTomorrowAt) {
        super(actionType);
        this.remindAfterHours = remindAfterHours;
        this.remindTomorrowAt = remindTomorrowAt;
    }

    public RemindLaterAction(Parcel in) {
        super(in.readString());
        remindAfterHours = in.readInt();
        remindTomorrowAt = in.readInt();
    }

    public static final Creator<RemindLaterAction> CREATOR = new Creator<RemindLaterAction>() {
        @Override
        public RemindLaterAction createFromParcel(Parcel in) {
            return new RemindLaterAction(in);
        }

        @Override
        public RemindLaterAction[] newArray(int size) {
            return new RemindLaterAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the type itself rather than calling super, so the type appears exactly once, at
        // the head of the parcel.
        try {
            parcel.writeString(actionType);
            parcel.writeInt(remindAfterHours);
            parcel.writeInt(remindTomorrowAt);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    @Override
    public String toString() {
        // For 2 and 9 with type "t", the output holds "remindAfterHours": 2, "remindTomorrowAt": 9
        // and "actionType": "t" on separate lines.
        return "{\n" +
                " \"remindAfterHours\": " + remindAfterHours + ",\n" +
                " \"remindTomorrowAt\": " + remindTomorrowAt + ",\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }
}
