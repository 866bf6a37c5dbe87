/*
 * Copy action that holds the text to copy alongside the action type. It is parcelled as two
 * strings, type and then text.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

public class CopyAction extends Action implements Parcelable {
    /**
     * The field is final, so only a constructor can set it. The Parcel constructor assigns it
     * directly from the second string in the parcel.
     */
    public final String textToCopy;

    public static final String TAG = "PushBase_4.2.02_CopyAction";

    public CopyAction(String actionType, String textToCopy) {
        super(actionType);
        this.textToCopy = textToCopy;
    }

    public CopyAction(Parcel in) {
        super(in.readString());
        textToCopy = in.readString();
    }

    public static final Creator<CopyAction> CREATOR = new Creator<CopyAction>() {
        @Override
        public CopyAction createFromParcel(Parcel in) {
            return new CopyAction(in);
        }

        @Override
        public CopyAction[] newArray(int size) {
            return new CopyAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in the same order the Parcel constructor reads. An exception is logged and
     * swallowed, so after a failure the parcel may hold only the type.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeString(actionType);
            parcel.writeString(textToCopy);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"textToCopy\": " + "\"" + textToCopy + "\" ,\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }
}
