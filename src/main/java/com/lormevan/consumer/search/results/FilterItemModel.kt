/*
 * Holds one filter entry (a type label, a hotel-count string and an icon resource id) and flattens
 * it into an Android Parcel so it can be passed between components.
 */
package com.lormevan.consumer.search.results

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class FilterItemModel @JvmOverloads constructor(
        var filterType: String? = null,
        var availHotels: String? = null,
        var filterIcon: Int = 0) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order filterType, availHotels, filterIcon, and createFromParcel
     * reads them back in that same order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filterType)
        out.writeString(availHotels)
        out.writeInt(filterIcon)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FilterItemModel> = object : Parcelable.Creator<FilterItemModel> {
            override fun createFromParcel(parcel: Parcel): FilterItemModel = FilterItemModel(parcel.readString(), parcel.readString(), parcel.readInt())

            override fun newArray(size: Int): Array<FilterItemModel?> = arrayOfNulls(size)
        }
    }

}
