/*
 * Models a titled policy entry with an optional list of LinkData, parcelled so it can be passed
 * between Android components. The title string goes first, then a 0/1 flag for the list, then the
 * list size and each element in order, and createFromParcel reads the same sequence back.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyItemLink(@SerializedName("title")
                          val title: String?,
                          @SerializedName("data")
                          val linkData: List<LinkData>?)
    : PolicyItems() {
    override fun describeContents() = 0

    override fun getType(): String {
        return "link"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // A null list and an empty list stay distinct: null writes only flag 0, while an empty
        // list writes 1 and then size 0.
        if (linkData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(linkData!!.size)
            // Elements are written without per-item flags, so every entry must be non-null,
            // matching the reader, which creates one LinkData per counted slot.
            for (data in linkData!!) {
                data.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PolicyItemLink> {
            override fun createFromParcel(`in`: Parcel): PolicyItemLink {
                val title = `in`.readString()
                val linkData = if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    // Capacity comes from the written count, so for size 3 the loop reads three
                    // LinkData bodies and the parcel position ends just past this object.
                    val data = ArrayList<LinkData>(size)
                    for (i in 0 until size) {
                        data.add(LinkData.CREATOR.createFromParcel(`in`))
                    }
                    data
                }
                return PolicyItemLink(title, linkData)
            }

            override fun newArray(size: Int): Array<PolicyItemLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
