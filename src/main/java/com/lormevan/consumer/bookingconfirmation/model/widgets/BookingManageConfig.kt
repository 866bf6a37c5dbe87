/*
 * A widget config with a fixed type string and int that holds a title, a subtitle and an optional
 * BookingManageData, and can be parceled. The two strings go first, then a presence flag, then the
 * nested data written inline. The CREATOR reads them back in that same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BookingManageConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("data") val data: BookingManageData? = null
) : OyoWidgetConfig(), Parcelable {
    /**
     * The type string and int are constants, so every instance reports the same widget type
     * whatever its contents.
     */
    override fun getType(): String? {
        return "manage_booking"
    }

    override fun getTypeInt(): Int {
        return 193
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The flag tells the reader whether nested fields follow; without it, a null data could
        // not be told apart from the start of a BookingManageData.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BookingManageConfig> {
        override fun createFromParcel(parcel: Parcel): BookingManageConfig {
            return BookingManageConfig(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) BookingManageData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BookingManageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
