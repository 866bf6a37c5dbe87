/*
 * Bundles a slot flag with optional date-and-guest and stay-type selections so they can travel
 * through a Parcel. writeToParcel emits each field in declaration order and puts an int marker
 * before it: 0 for null, 1 for present. CREATOR reads the same markers in the same order to
 * rebuild the instance.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

data class HotelStickyDateGuestViewData(
    val isSlots: Boolean? = false,
    val dateGuestData: DatesGuestsData? = null,
    val selectedSlotsData: StayTypeDetails? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null isSlots writes only 0, false writes 1 then 0, and true writes 1 then 1. The
        // reader must check the marker before it reads the value.
        if (isSlots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSlots) 1 else 0)
        }

        if (dateGuestData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dateGuestData.writeToParcel(out, flags)
        }

        if (selectedSlotsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedSlotsData.writeToParcel(out, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelStickyDateGuestViewData> =
            object : Parcelable.Creator<HotelStickyDateGuestViewData> {
                override fun createFromParcel(parcel: Parcel): HotelStickyDateGuestViewData {
                    return HotelStickyDateGuestViewData(
                        (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                        (if (parcel.readInt() == 0) null else DatesGuestsData.CREATOR.createFromParcel(parcel)),
                        (if (parcel.readInt() == 0) null else StayTypeDetails.CREATOR.createFromParcel(parcel))
                    )
                }

                override fun newArray(size: Int): Array<HotelStickyDateGuestViewData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
