/*
 * Wraps a nullable list of nullable city entries and parcels it with two levels of presence flags.
 * There is one flag for the list itself, then a count, then one flag per element ahead of that
 * element's own fields. The reader rebuilds the list in the same order, so null elements keep
 * their positions.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchPage1CityData(
    @field:SerializedName("content_list")
    val cities: List<SearchPage1City?>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val count = parcel.readInt()
            val list = ArrayList<SearchPage1City?>(count)
            // For example, [cityA, null] is read as flag 1, count 2, then 1 with cityA's fields,
            // then 0.
            repeat(count){
                list.add(if (parcel.readInt() != 0) SearchPage1City.CREATOR.createFromParcel(parcel) else null)
            }
            list
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list still writes 1 and a count of 0, so it comes back as an empty list rather
        // than null.
        cities?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { city ->
                if (city != null) {
                    dest.writeInt(1)
                    city.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPage1CityData> {
        override fun createFromParcel(parcel: Parcel): SearchPage1CityData {
            return SearchPage1CityData(parcel)
        }

        override fun newArray(size: Int): Array<SearchPage1CityData?> {
            return arrayOfNulls(size)
        }
    }
}
