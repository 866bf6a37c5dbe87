/*
 * Carries a date and guest selection as analytics data that is both a BaseModel and a Parcelable.
 * Fields go through the Parcel in one fixed order, and the nullable night count and slot are each
 * preceded by a 0/1 presence flag.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot

data class HotelDateGuestAnalyticsInfo(
    val checkIn: String?,
    val checkOut: String?,
    val roomsConfig: RoomsConfig?,
    val nights : Int?,
    val microStaySlot: MicroStaySlot?
) : BaseModel(), HotelWidgetAnalyticsInfo, Parcelable {

    override fun getWidgetType(): String {
        return "date_guest"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkIn)
        parcel.writeString(checkOut)
        // The room config is written with its class name, so readParcelable can rebuild it with
        // this class's class loader.
        parcel.writeParcelable(roomsConfig, flags)
        if(nights == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(nights)
        }
        if(microStaySlot == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The slot writes its fields inline rather than through writeParcelable, so the reader
            // must call MicroStaySlot.CREATOR right after the flag.
            microStaySlot.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelDateGuestAnalyticsInfo> {
        override fun createFromParcel(parcel: Parcel): HotelDateGuestAnalyticsInfo {
            return HotelDateGuestAnalyticsInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(HotelDateGuestAnalyticsInfo::class.java.classLoader),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else MicroStaySlot.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HotelDateGuestAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
