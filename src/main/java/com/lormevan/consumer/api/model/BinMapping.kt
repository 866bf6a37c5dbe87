/*
 * Carries a list of card BIN validation entries and a shared failure message, and writes it to and
 * rebuilds it from an Android Parcel. writeToParcel and Creator.createFromParcel must mirror each
 * other: every int flag, count and nested write has a matching read in the same order. Each
 * non-null entry is handed to BinValidation's own parcel code.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class BinMapping(

    @SerializedName("mappings") val mappings: List<BinValidation?>?,
    @SerializedName("failure_message") val failureMessage: String?

) : BaseModel(), Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mappings?.let {
            // Layout is the list flag, then the size, then a flag and the fields for each entry.
            // For example, [a, null] writes 1, 2, 1, a.bin, a.failureMessage, 0, then
            // failureMessage.
            parcel.writeInt(1)
            parcel.writeInt(mappings.size)
            for (i in mappings) {
                if (i != null) {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(failureMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    class Creator : Parcelable.Creator<BinMapping> {

        override fun createFromParcel(parcel: Parcel): BinMapping {
            val mappingsRes: MutableList<BinValidation?>?
            if (parcel.readInt() == 0) {
                mappingsRes = null
            } else {
                val mappings_size = parcel.readInt()
                mappingsRes = ArrayList(mappings_size)
                // An empty list (size 0) gives an empty range, so it comes back as an empty list,
                // not null.
                for (i in 0..mappings_size - 1) {
                    if (parcel.readInt() == 0) {
                        mappingsRes.add(null)
                    } else {
                        mappingsRes.add(BinValidation.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val failureMessageRes = parcel.readString()

            return BinMapping(
                mappingsRes,
                failureMessageRes
            )

        }

        override fun newArray(size: Int): Array<BinMapping?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BinMapping> = Creator()
    }

}
