/*
 * Records the start and end timestamps, status code and trace id of one response, and passes them
 * between Android components as a Parcelable. Each nullable number is written as a presence flag
 * int, followed by the value only when present. CREATOR reads the fields back in the same order:
 * start, end, status, then trace id. The no-argument constructor routes through the mask
 * constructor with all four bits set, so it yields zeros and "N/A" rather than nulls.
 */
package com.lormevan.consumer.developer_options.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExtraResponseInfo implements Parcelable {
    public static final Parcelable.Creator<ExtraResponseInfo> CREATOR = new Parcelable.Creator<ExtraResponseInfo>() {
        @Override
        public final ExtraResponseInfo createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, which matches the write order. A flag of 0
            // means null with no value following, so the value is read only when the flag is set
            // and the parcel position stays aligned.
            return new ExtraResponseInfo(
                    parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                    parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null,
                    parcel.readString());
        }

        @Override
        public final ExtraResponseInfo[] newArray(int size) {
            return new ExtraResponseInfo[size];
        }
    };
    private Long endTimeStamp;
    private Integer statusCode;
    private Long startTimeStamp;
    private String traceId;

    @Override
    public int describeContents() {
        return 0;
    }

    public ExtraResponseInfo(Long startTimeStamp, Long endTimeStamp, Integer statusCode, String traceId) {
        this.startTimeStamp = startTimeStamp;
        this.endTimeStamp = endTimeStamp;
        this.statusCode = statusCode;
        this.traceId = traceId;
    }

    public final Long getEndTimeStamp() {
        return this.endTimeStamp;
    }

    public final Long getStartTimeStamp() {
        return this.startTimeStamp;
    }

    public final Integer getStatusCode() {
        return this.statusCode;
    }

    public final String getTraceId() {
        return this.traceId;
    }

    public final void setEndTimeStamp(Long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public final void setStartTimeStamp(Long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public final void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public final void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ExtraResponseInfo(Long startTimeStamp, Long endTimeStamp, Integer statusCode, String traceId, int defaultsMask,
                             DefaultConstructorMarker marker) {
        // For example, a mask of 5 (bits 1 and 4) makes startTimeStamp and statusCode 0, while
        // endTimeStamp and traceId keep the values passed. The marker argument is not used.
        this((defaultsMask & 1) != 0 ? Long.valueOf(0L) : startTimeStamp,
                (defaultsMask & 2) != 0 ? Long.valueOf(0L) : endTimeStamp,
                (defaultsMask & 4) != 0 ? Integer.valueOf(0) : statusCode,
                (defaultsMask & 8) != 0 ? "N/A" : traceId);
    }

    public ExtraResponseInfo() {
        // 15 sets all four bits, so the result is 0L, 0L, 0 and "N/A".
        this(null, null, null, null, 15, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.startTimeStamp == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(this.startTimeStamp.longValue());
        }
        if (this.endTimeStamp == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(this.endTimeStamp.longValue());
        }
        if (this.statusCode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.statusCode.intValue());
        }
        // The trace id goes last and without a flag, since Parcel strings carry their own null
        // marker and readString returns it as null.
        parcel.writeString(this.traceId);
    }
}
