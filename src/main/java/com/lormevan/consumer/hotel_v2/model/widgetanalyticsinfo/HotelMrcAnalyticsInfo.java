/*
 * Holds the room and plan that a user has selected in the hotel_mrc widget, for analytics, and
 * every one of these values may be null. The setters can change each value after construction.
 * writeToParcel writes the four values in a fixed order: room type, room id, plan type, then plan
 * id. The nested Creator reads them back in that same order. Each Integer goes out as a presence
 * int, followed by its value only when it is present.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;

import kotlin.jvm.internal.Intrinsics;

public final class HotelMrcAnalyticsInfo implements HotelWidgetAnalyticsInfo, Parcelable {
    /**
     * These fields are nullable and not final, and the setters replace them in place, so any
     * holder of this instance sees the latest selection.
     */
    private Integer selectedPlanId;
    private String selectedPlanType;
    private Integer selectedRoomId;
    private String selectedRoomType;

    public static final Parcelable.Creator<HotelMrcAnalyticsInfo> CREATOR = new Creator();

    public HotelMrcAnalyticsInfo(String selectedRoomType, Integer selectedRoomId, String selectedPlanType, Integer selectedPlanId) {
        this.selectedRoomType = selectedRoomType;
        this.selectedRoomId = selectedRoomId;
        this.selectedPlanType = selectedPlanType;
        this.selectedPlanId = selectedPlanId;
    }

    public final Integer getSelectedPlanId() {
        return this.selectedPlanId;
    }

    public final String getSelectedPlanType() {
        return this.selectedPlanType;
    }

    public final Integer getSelectedRoomId() {
        return this.selectedRoomId;
    }

    public final String getSelectedRoomType() {
        return this.selectedRoomType;
    }

    public final void setSelectedPlanId(Integer selectedPlanId) {
        this.selectedPlanId = selectedPlanId;
    }

    public final void setSelectedPlanType(String selectedPlanType) {
        this.selectedPlanType = selectedPlanType;
    }

    public final void setSelectedRoomId(Integer selectedRoomId) {
        this.selectedRoomId = selectedRoomId;
    }

    public final void setSelectedRoomType(String selectedRoomType) {
        this.selectedRoomType = selectedRoomType;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
    public String getWidgetType() {
        return "hotel_mrc";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.selectedRoomType);
        // A presence flag comes before the id because an int slot cannot hold null. Id 42 writes 1
        // and then 42, while a null id writes only 0.
        Integer roomId = this.selectedRoomId;
        if (roomId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(roomId.intValue());
        }
        out.writeString(this.selectedPlanType);
        Integer planId = this.selectedPlanId;
        if (planId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(planId.intValue());
        }
    }

    public static final class Creator implements Parcelable.Creator<HotelMrcAnalyticsInfo> {
        @Override
        public final HotelMrcAnalyticsInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads happen in the order of
            // the writes. Each readInt() == 0 test consumes the flag, and when the flag is 1 the
            // next readInt takes the id. Reordering either these arguments or the writes would
            // misalign every field that follows.
            return new HotelMrcAnalyticsInfo(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final HotelMrcAnalyticsInfo[] newArray(int size) {
            return new HotelMrcAnalyticsInfo[size];
        }
    }
}
