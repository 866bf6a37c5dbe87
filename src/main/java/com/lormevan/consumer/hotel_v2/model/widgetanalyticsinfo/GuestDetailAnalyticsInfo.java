/*
 * Tags the guest-detail widget for analytics with the widget type string "hotel_pricing" and holds
 * no state of its own. Parceling writes one int that carries no data. Unparceling reads that int
 * and drops it, so a round trip yields a fresh, equal instance.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;

import kotlin.jvm.internal.Intrinsics;

public final class GuestDetailAnalyticsInfo implements HotelWidgetAnalyticsInfo, Parcelable {
    public static final Parcelable.Creator<GuestDetailAnalyticsInfo> CREATOR = new Creator();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
    public String getWidgetType() {
        return "hotel_pricing";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<GuestDetailAnalyticsInfo> {
        @Override
        public final GuestDetailAnalyticsInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The value is read only to consume the int that writeToParcel wrote, which keeps the
            // parcel position in step with the writer.
            parcel.readInt();
            return new GuestDetailAnalyticsInfo();
        }

        @Override
        public final GuestDetailAnalyticsInfo[] newArray(int i) {
            return new GuestDetailAnalyticsInfo[i];
        }
    }
}
