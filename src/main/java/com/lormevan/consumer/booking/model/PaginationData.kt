/*
 * Carries the current page and the total page count, both non-null ints, across a Parcel.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class PaginationData(
    val currentPage: Int, val totalPages: Int
) : BaseModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // currentPage is written first, and createFromParcel reads it first into a local
            // before totalPages. Swapping either side would swap the values, so page 2 of 5 would
            // come back as page 5 of 2.
            writeInt(currentPage)
            writeInt(totalPages)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginationData> = object : Parcelable.Creator<PaginationData> {
            override fun createFromParcel(parcel: Parcel): PaginationData {
                val currentPage = parcel.readInt()
                val totalPages = parcel.readInt()
                return PaginationData(currentPage, totalPages)
            }

            override fun newArray(size: Int): Array<PaginationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
