/*
 * The refund of a cancelled booking: its status as shown, whether it is processed, a notice, and the
 * refunds by source.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundInfo implements Parcelable {

    @SerializedName("status")
    public String status;
    @SerializedName("processed")
    public boolean processed;
    @SerializedName("notice")
    public String notice;
    @SerializedName("refunds")
    public List<Refund> refunds;

    public RefundInfo() {
    }

    protected RefundInfo(Parcel in) {
        status = in.readString();
        processed = in.readByte() != 0;
        notice = in.readString();
        refunds = in.createTypedArrayList(Refund.CREATOR);
    }

    public String getStatus() {
        return status;
    }

    public boolean isProcessed() {
        return processed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeByte((byte) (processed ? 1 : 0));
        dest.writeString(notice);
        dest.writeTypedList(refunds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefundInfo> CREATOR = new Creator<RefundInfo>() {
        @Override
        public RefundInfo createFromParcel(Parcel source) {
            return new RefundInfo(source);
        }

        @Override
        public RefundInfo[] newArray(int size) {
            return new RefundInfo[size];
        }
    };
}
