/*
 * Represents one node in a tree of issue options. Each item can hold child items of the same type,
 * an optional header, an action, and flags for a comment box and for being the last page. Gson
 * fills it from JSON. The tree is parcelled recursively: children are written with writeTypedList
 * and rebuilt through this class's own CREATOR. The Parcel constructor must read in the same order
 * as writeToParcel.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaptainIssueItem extends BaseModel implements Parcelable {
    @SerializedName("metadata") public OyoCaptainHeaderItem headerItem;

    public List<CaptainIssueItem> children;

    @SerializedName("comment_box") public boolean commentBox;

    public CaptainIssueAction action;

    public int id;
    public String label;
    public String icon;
    public String type;

    @SerializedName("last_navigation_page") public boolean lastPage;

    public final static String TYPE_DISPLAY = "display";
    public final static String TYPE_OPTION_RADIO = "radio_button";

    public CaptainIssueItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.headerItem, flags);
        dest.writeTypedList(this.children);
        // Booleans go into the parcel as one byte, 1 or 0. On reading, any nonzero byte becomes
        // true.
        dest.writeByte(this.commentBox ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.action, flags);
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.icon);
        dest.writeString(this.type);
        dest.writeByte(this.lastPage ? (byte) 1 : (byte) 0);
    }

    public CaptainIssueItem(Parcel in) {
        this.headerItem = in.readParcelable(OyoCaptainHeaderItem.class.getClassLoader());
        // Recurses through CREATOR for each child. A null list written by writeTypedList comes
        // back as null, not as an empty list.
        this.children = in.createTypedArrayList(CaptainIssueItem.CREATOR);
        this.commentBox = in.readByte() != 0;
        // Uses CaptainIssueAction's class loader to rebuild the nested action. A null action reads
        // back as null.
        this.action = in.readParcelable(CaptainIssueAction.class.getClassLoader());
        this.id = in.readInt();
        this.label = in.readString();
        this.icon = in.readString();
        this.type = in.readString();
        this.lastPage = in.readByte() != 0;
    }

    public static final Creator<CaptainIssueItem> CREATOR = new Creator<CaptainIssueItem>() {
        @Override
        public CaptainIssueItem createFromParcel(Parcel source) {
            return new CaptainIssueItem(source);
        }

        @Override
        public CaptainIssueItem[] newArray(int size) {
            return new CaptainIssueItem[size];
        }
    };
}
