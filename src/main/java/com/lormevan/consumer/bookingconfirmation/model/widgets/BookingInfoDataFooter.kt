/*
 * Holds the booking footer's list of entries plus optional directions and share data, and converts
 * them to and from a Parcel. The list is written as a presence flag, then its size, then each
 * element in order, so the reader knows how many elements to read back. The other two fields use
 * the usual 0/1 flag followed by the object's own output. CREATOR must read these pieces in
 * exactly the order writeToParcel writes them.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BookingInfoDataFooter(
    @SerializedName("footer_data") val list: ArrayList<TitleIconCtaInfo>? = null,
    @SerializedName("directions_data") val directionsData: BookingInfoDirectionsData? = null,
    @SerializedName("share_data") val shareData: BookingInfoShareData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
         if (list == null) {
            out.writeInt(0)
        } else {
             out.writeInt(1)
            // An empty list is still written as flag 1 and size 0, so it is read back as an empty
            // list rather than null.
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        }
        if (directionsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            directionsData.writeToParcel(out, flags)
        }
        if (shareData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shareData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInfoDataFooter> = object :
            Parcelable.Creator<BookingInfoDataFooter> {
            override fun createFromParcel(parcel: Parcel): BookingInfoDataFooter {
                return BookingInfoDataFooter(
                    if (parcel.readInt() == 0) null else {
                        // The size sets both the list's initial capacity and the loop count. For
                        // example, a size of 2 reads two TitleIconCtaInfo objects one after the
                        // other before the directions flag.
                        val size = parcel.readInt()
                        ArrayList<TitleIconCtaInfo>(size).apply {
                            repeat(size) {
                                add(TitleIconCtaInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else BookingInfoDirectionsData.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else BookingInfoShareData.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<BookingInfoDataFooter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
