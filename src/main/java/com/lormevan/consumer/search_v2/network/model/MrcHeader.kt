/*
 * Carries the collapsed and expanded label and icon values of a header, filled from JSON through
 * the Gson field names and passed between Android components as a Parcelable. Each nullable Int is
 * written as a presence flag, followed by the value only when present. The CREATOR reads the
 * fields back in the same order that writeToParcel writes them.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MrcHeader(
        @SerializedName("collapsed_label")
        val collapsedLabel: String?,
        @SerializedName("collapsed_icon")
        val collapsedIcon: Int?,
        @SerializedName("expanded_label")
        val expandedLabel: String?,
        @SerializedName("expanded_icon")
        val expandedIcon: Int?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MrcHeader> = object : Parcelable.Creator<MrcHeader> {
            override fun createFromParcel(parcel: Parcel): MrcHeader {
                return MrcHeader(
                        collapsedLabel = parcel.readString(),
                        collapsedIcon = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        expandedLabel = parcel.readString(),
                        expandedIcon = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<MrcHeader?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
        writeString(collapsedLabel)
        writeInt(collapsedIcon?.let { 1 } ?: 0)
        collapsedIcon?.let { writeInt(it) }
        writeString(expandedLabel)
        writeInt(expandedIcon?.let { 1 } ?: 0)
        expandedIcon?.let { writeInt(it) }
        }
    }
}
