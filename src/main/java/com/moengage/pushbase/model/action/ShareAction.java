/*
 * Share action that holds content to share together with the action type. It travels through a
 * Parcel as two strings, type and then content.
 */
package com.moengage.pushbase.model.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

/**
 * Rich push action carrying content to share.
 */
public class ShareAction extends Action implements Parcelable {
    public final String content;

    public static final String TAG = "PushBase_4.2.02_ShareAction";

    public ShareAction(String actionType, String content) {
        super(actionType);
        this.content = content;
    }

    /**
     * The super call reads the type first, so the second string in the parcel becomes content.
     * There is no try block, so a read failure reaches the caller.
     */
    public ShareAction(Parcel in) {
        super(in.readString());
        content = in.readString();
    }

    /**
     * Hides Action.CREATOR, so a parcel written by a ShareAction is rebuilt as a ShareAction.
     */
    public static final Creator<ShareAction> CREATOR = new Creator<ShareAction>() {
        @Override
        public ShareAction createFromParcel(Parcel in) {
            return new ShareAction(in);
        }

        @Override
        public ShareAction[] newArray(int size) {
            return new ShareAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the constructor. An exception is logged and swallowed rather
     * than rethrown.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeString(actionType);
            parcel.writeString(content);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"content\": " + "\"" + content + "\" ,\n" +
                " \"actionType\": " + "\"" + actionType + "\" ,\n" +
                '}';
    }
}
