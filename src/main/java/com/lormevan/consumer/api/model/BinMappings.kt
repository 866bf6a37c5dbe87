/*
 * Pairs two optional BinMapping groups, blacklisted and whitelisted, and moves them through an
 * Android Parcel. Each group is written as a 1/0 presence flag. When the group is present, its
 * BinMapping layout follows the flag. Reading consumes the flag first and only then delegates to
 * BinMapping.CREATOR.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class BinMappings(

    @SerializedName("blacklisted") val blacklisted: BinMapping?,
    @SerializedName("whitelisted") val whitelisted: BinMapping?

) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Blacklisted must be written before whitelisted because createFromParcel reads them in
        // that order. Swapping one side alone would make each group parse the other's bytes.
        blacklisted?.let {
            parcel.writeInt(1)
            blacklisted.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        whitelisted?.let {
            parcel.writeInt(1)
            whitelisted.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    class Creator : Parcelable.Creator<BinMappings> {

        override fun createFromParcel(parcel: Parcel): BinMappings {
            val blacklisted = if (parcel.readInt() == 0) {
                null
            } else {
                BinMapping.CREATOR.createFromParcel(parcel)
            }
            val whitelisted = if (parcel.readInt() == 0) {
                null
            } else {
                BinMapping.CREATOR.createFromParcel(parcel)
            }

            return BinMappings(blacklisted, whitelisted)

        }

        override fun newArray(size: Int): Array<BinMappings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BinMappings> = Creator()
    }

}
