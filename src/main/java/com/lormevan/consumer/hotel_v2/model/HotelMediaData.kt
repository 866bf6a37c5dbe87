/*
 * Carries hotel media data: the media tabs, an optional call-to-action and a flag for unbranded
 * properties, filled from JSON and carried through an Android Parcel. The tabs list is written as
 * a presence flag, a size and each tab's body, then the CTA with its own flag, then the boolean as
 * a final int; createFromParcel reads these back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class HotelMediaData(
        @SerializedName("tabs")
        var tabs: ArrayList<HotelMediaTagModel>? = null,
        @SerializedName("cta")
        val cta: CTA? = null,
        @SerializedName("unbranded_property")
        val unbrandedProperty: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HotelMediaData> {
        override fun createFromParcel(parcel: Parcel): HotelMediaData {
            return HotelMediaData(
                    if (parcel.readInt() == 0) null else arrayListOf<HotelMediaTagModel>().apply {
                        repeat(parcel.readInt()) {
                            add(HotelMediaTagModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HotelMediaData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tabs!!.size)
            tabs!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        // Parcel has no boolean slot used here, so the flag is stored as an int and must stay the
        // final write to line up with the reader.
        parcel.writeInt(if (unbrandedProperty) 1 else 0)
    }

}
