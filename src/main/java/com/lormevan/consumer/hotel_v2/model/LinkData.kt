/*
 * Holds a link's title, icon code and list of cancellation policies from JSON, and moves them
 * through Parcels as title, flagged list, then icon code. createFromParcel reads them in the same
 * sequence, so reordering either side corrupts every field after the change.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.CancellationPolicy
import com.google.gson.annotations.SerializedName

data class LinkData(
        @SerializedName("title")
        val title: String?,
        @SerializedName("policy_cta_info")
        val policyInfoList: List<CancellationPolicy>?,
        @SerializedName("icon_code")
        val iconCode: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The list is preceded by a 0/1 presence flag
        if (policyInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size first lets the reader loop exactly that many times; an empty list
            // writes flag 1 and size 0 and reads back as an empty list, not null.
            parcel.writeInt(policyInfoList.size)
            for (policy in policyInfoList) {
                parcel.writeParcelable(policy, flags)
            }
        }
        parcel.writeString(iconCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LinkData {
            val title = parcel.readString()
            val policyInfoList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CancellationPolicy?>(size)
                var i = 0
                while (i != size) {
                    // Each CancellationPolicy is resolved with LinkData's class loader from the
                    // class name that writeParcelable recorded.
                    list.add(parcel.readParcelable(LinkData::class.java.classLoader))
                    i++
                }
                list as List<CancellationPolicy>
            }
            val iconCode = parcel.readString()
            return LinkData(title, policyInfoList, iconCode)
        }

        override fun newArray(size: Int): Array<LinkData?> {
            return arrayOfNulls(size)
        }
    }

}
