/*
 * Gson-mapped wrapper around a nullable list of nullable AmenitiesDetailDataModelV2 items, with
 * Parcelable written by hand. writeToParcel and createFromParcel must keep the same layout: a
 * presence flag, the size, and then one null flag per item followed by that item's own fields.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmenitiesDetailData(

        @field:SerializedName("data")
        val data: List<AmenitiesDetailDataModelV2?>?
) : Parcelable {

    /**
     * For example, the list [a, null] is written as 1, 2, 1, a's fields, 0, and a null list is
     * written as the single int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { v ->
                if (v == null ) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    v.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    /**
     * This named companion is the Parcelable creator; it reads back in write order, so a null list
     * comes back as null and an empty list comes back empty.
     */
    companion object CREATOR : Parcelable.Creator<AmenitiesDetailData> {
        override fun createFromParcel(parcel: Parcel): AmenitiesDetailData {
            var dataList: ArrayList<AmenitiesDetailDataModelV2?>? = null
            if (parcel.readInt() != 0) {
                dataList = arrayListOf<AmenitiesDetailDataModelV2?>().apply {
                    repeat(parcel.readInt()) {
                        // A 0 flag puts null back at the same index.
                        add(if (parcel.readInt() == 0) null else AmenitiesDetailDataModelV2.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return AmenitiesDetailData(dataList)
        }

        override fun newArray(size: Int) = arrayOfNulls<AmenitiesDetailData>(size)
    }
}
