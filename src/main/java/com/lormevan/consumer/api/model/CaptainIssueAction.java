/*
 * Describes an action attached to an issue item: a label, a description, a type and a target. Gson
 * maps these by field name, since no key annotations are set. isCall tests the type against
 * Type.CALL. hasInvalidData rejects an action only when label, description and target are all
 * empty.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CaptainIssueAction implements Parcelable {
    public String label;
    public String description;
    public String type;
    public String target;

    public boolean isCall() {
        // Case-insensitive, so "CALL" also matches. A null type gives false.
        return Type.CALL.equalsIgnoreCase(type);
    }

    public boolean hasInvalidData() {
        // The type is not checked, so an action with only a type set still counts as invalid.
        return TextUtils.isEmpty(label) && TextUtils.isEmpty(description) && TextUtils.isEmpty(target);
    }

    public CaptainIssueAction() {
    }

    public interface Type {
        String CALL = "call";
        String RAISE_ISSUE = "raise_issue";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.description);
        dest.writeString(this.type);
        dest.writeString(this.target);
    }

    /**
     * Must mirror the field order in writeToParcel: label, description, type, then target.
     */
    public CaptainIssueAction(Parcel in) {
        this.label = in.readString();
        this.description = in.readString();
        this.type = in.readString();
        this.target = in.readString();
    }

    public static final Creator<CaptainIssueAction> CREATOR = new Creator<CaptainIssueAction>() {
        @Override
        public CaptainIssueAction createFromParcel(Parcel source) {
            return new CaptainIssueAction(source);
        }

        @Override
        public CaptainIssueAction[] newArray(int size) {
            return new CaptainIssueAction[size];
        }
    };
}
