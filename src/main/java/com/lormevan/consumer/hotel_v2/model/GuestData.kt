/*
 * Holds a guest's name, subtitle, an optional call-to-action and a nullable orientation switch
 * read from the is_improved key, and parcels them. The Boolean and the CTA each get a presence
 * flag, the two strings are written directly, and the creator reads the fields back in declaration
 * order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class GuestData(
    @SerializedName("is_improved") val newOrientation: Boolean? = false,
    @SerializedName("guest_name") val guestName: String? = null,
    @SerializedName("subtitle") val subTitle: String? = null,
    @SerializedName("cta") val cta: CTA? = null)
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Boolean is stored as ints: true writes 1 then 1, false writes 1 then 0, and null writes
     * only 0; the creator reverses this with the readInt() != 0 check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (newOrientation == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (newOrientation) 1 else 0)
        }
        parcel.writeString(guestName)
        parcel.writeString(subTitle)
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }


companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GuestData> = object : Parcelable.Creator<GuestData> {
        override fun createFromParcel(parcel: Parcel): GuestData {
            return GuestData(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        CTA.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<GuestData?> {
            return arrayOfNulls(size)
        }

    }
}

}
