/*
 * Holds the list of manage-booking CTAs and the optional cancel data, both parceled by hand. The
 * cancel data follows the list with its own flag. createFromParcel consumes the same sequence, so
 * any change to one side must be made on the other as well.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingManageData(
    @SerializedName("content_list") val bookingManageCtas: List<TitleIconCtaInfo>? = null,
    @SerializedName("cancel_data") val bookingCancelData: BookingCancelData? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list still writes 1 and then 0, so it comes back as an empty list, not null; a
        // two-item list writes 1, 2, item, item.
        if (bookingManageCtas != null) {
            parcel.writeInt(1)
            parcel.writeInt(bookingManageCtas.size)
            for (ctaListItem in bookingManageCtas) {
                ctaListItem.writeToParcel(parcel, 0)
            }

        } else
            parcel.writeInt(0)
        if (bookingCancelData != null) {
            parcel.writeInt(1)
            bookingCancelData.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BookingManageData> {
        override fun createFromParcel(parcel: Parcel): BookingManageData {
            return BookingManageData(
                // presence flag, then item count, then the items
                if (parcel.readInt() != 0) {
                    // The count both sizes the list and drives the loop; each pass consumes one
                    // item's fields from the parcel.
                    var i = parcel.readInt()
                    val bookingManageCtas = ArrayList<TitleIconCtaInfo>(i)
                    while (i != 0) {
                        bookingManageCtas.add(TitleIconCtaInfo.CREATOR.createFromParcel(parcel))
                        i--
                    }
                    bookingManageCtas
                } else null,
                if (parcel.readInt() != 0) BookingCancelData.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<BookingManageData?> {
            return arrayOfNulls(size)
        }

    }
}
