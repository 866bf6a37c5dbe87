/*
 * Holds a bottom-sheet widget's title, optional content and a partial-open flag, and turns them
 * into a Parcel and back. writeToParcel and the private Parcel constructor, reached through
 * CREATOR, must keep the same field order. That order is the title, then a 0/1 presence marker for
 * data followed by its bytes, then the flag as 0 or 1.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BookingBottomSheetConfig(
        @SerializedName("title") val title: String? = null,
        @SerializedName("data") val data: BookingBottomSheetData? = null,
        var openSheetPartially: Boolean = false
) : OyoWidgetConfig(), Parcelable {
    override fun getType(): String = "booking_bottom_sheet"
    override fun getTypeInt(): Int = 194
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A null data writes only the 0 marker, so the reader skips BookingBottomSheetData.CREATOR
        // and yields null.
        if (data != null) {
            dest.writeInt(1)
            data.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (openSheetPartially) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingBottomSheetConfig> {
            override fun createFromParcel(parcel: Parcel) = BookingBottomSheetConfig(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BookingBottomSheetConfig?>(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0)
                BookingBottomSheetData.CREATOR.createFromParcel(parcel)
            else null,
            parcel.readInt() != 0
    ) {

    }
}
