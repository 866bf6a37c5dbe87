/*
 * Carries one prepaid-discount flag for a bottom sheet so that Android can copy it between
 * components through a Parcel. writeToParcel stores the flag as a single int, and the nested
 * Creator rebuilds the object by reading that int back.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetAnalyticsInfo implements Parcelable {
    private final boolean isPrepaidDiscount;

    /**
     * Android finds this field by name when it rebuilds instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<BottomSheetAnalyticsInfo> CREATOR = new Creator();

    public BottomSheetAnalyticsInfo(boolean isPrepaidDiscount) {
        this.isPrepaidDiscount = isPrepaidDiscount;
    }

    public final boolean isPrepaidDiscount() {
        return this.isPrepaidDiscount;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.isPrepaidDiscount ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<BottomSheetAnalyticsInfo> {
        @Override
        public final BottomSheetAnalyticsInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads as true, so the 1 written for true comes back as true and the
            // 0 comes back as false.
            return new BottomSheetAnalyticsInfo(parcel.readInt() != 0);
        }

        @Override
        public final BottomSheetAnalyticsInfo[] newArray(int size) {
            return new BottomSheetAnalyticsInfo[size];
        }
    }
}
