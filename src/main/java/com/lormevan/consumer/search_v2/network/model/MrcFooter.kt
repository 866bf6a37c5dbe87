package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds a footer label and its CTA type, read from JSON and passed around as a Parcelable. Both
 * strings are written and read in the same order, and null needs no flag.
 */
data class MrcFooter(
    @SerializedName("label") val label: String?,
    @SerializedName("cta_type") val ctaType: String?
) : Parcelable {
    /**
     * label must be read before ctaType, matching the order writeToParcel uses.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(label)
            writeString(ctaType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MrcFooter> = object : Parcelable.Creator<MrcFooter> {
            override fun createFromParcel(source: Parcel): MrcFooter = MrcFooter(source)
            override fun newArray(size: Int): Array<MrcFooter?> = arrayOfNulls(size)
        }
    }
}
