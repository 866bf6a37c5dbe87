/*
 * Holds a header filter bar: an optional static filter button plus a list of HeaderFilterData
 * entries. Parceling delegates to the nested types and writes each of them inline. The order is a
 * button flag with the button's fields, then the list size, then each entry with its own flag.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class HeaderFiltersData(
    @SerializedName("static_filter") val filterButtonData: FilterButtonData?,
    @SerializedName("content_list") val filtersData: List<HeaderFilterData?>
) : BaseModel(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (filterButtonData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filterButtonData.writeToParcel(out, flags)
        }
        // The list itself is never null, so only its size is written and there is no presence
        // flag. For example, [a, null] writes 2, then 1 followed by a's fields, then 0.
        out.writeInt(filtersData.size)
        for (data in filtersData) {
            if (data == null) {
                out.writeInt(0)
                continue
            }
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderFiltersData> {
        override fun createFromParcel(parcel: Parcel): HeaderFiltersData {
            val filterButtonData =
                if (parcel.readInt() == 0) null else FilterButtonData.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val list = ArrayList<HeaderFilterData?>(size)
            for (index in 0 until size) {
                // Each HeaderFilterData read uses exactly the bytes its writeToParcel produced, so
                // the next flag lines up.
                list.add(if (parcel.readInt() == 0) null else HeaderFilterData.CREATOR.createFromParcel(parcel))
            }
            return HeaderFiltersData(filterButtonData, list)
        }

        override fun newArray(size: Int): Array<HeaderFiltersData?> {
            return arrayOfNulls(size)
        }
    }
}
