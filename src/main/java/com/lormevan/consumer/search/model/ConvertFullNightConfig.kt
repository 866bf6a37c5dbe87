/*
 * Wraps a SearchParams as a listing item with view type 1006 so it can sit among the hotel list
 * entries. The params are its only parcelled field, and reading them back requires a non-null
 * value.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.api.model.HotelListItem
import com.lormevan.consumer.api.model.SearchParams

data class ConvertFullNightConfig(
    val searchParam: SearchParams
) : HotelListItem(), Parcelable {

    override fun viewType() = 1006

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(searchParam, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ConvertFullNightConfig> {
        /**
         * Reads back the single parcelable written by writeToParcel; the non-null assertion throws
         * if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel) =
            ConvertFullNightConfig(parcel.readParcelable(ConvertFullNightConfig::class.java.classLoader)!!)

        override fun newArray(size: Int) = arrayOfNulls<ConvertFullNightConfig>(size)
    }

}
