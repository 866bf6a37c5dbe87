/*
 * A policy item reported by getType as "checkin_checkout" that holds only a list of CicoData and
 * no title. It parcels a presence flag, then a count and each entry, and createFromParcel reads
 * those back in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyItemCico(@SerializedName("data") val cicoData: List<CicoData>?) : PolicyItems() {
    override fun describeContents(): Int {
        return 0
    }

    override fun getType(): String? {
        return "checkin_checkout"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cicoData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = cicoData.size
            dest.writeInt(size)
            // The loop variable shadows the cicoData property; each pass writes one entry.
            for (cicoData in cicoData) {
                cicoData.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicyItemCico> {
        override fun createFromParcel(parcel: Parcel): PolicyItemCico {
            var list: MutableList<CicoData>? = null
            // Unlike the titled policy items, no string comes before the flag, so the first int
            // read is the presence flag.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList()
                for (i in 0 until size) {
                    list.add(CicoData.CREATOR.createFromParcel(parcel))
                }
            }
            return PolicyItemCico(
                    list
            )
        }

        override fun newArray(size: Int): Array<PolicyItemCico?> {
            return arrayOfNulls(size)
        }
    }
}
