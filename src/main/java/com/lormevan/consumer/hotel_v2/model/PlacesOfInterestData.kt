/*
 * Groups a named list of PlaceItemData and parcels it by writing the name, a presence flag, then a
 * count followed by each item. createFromParcel mirrors that layout, so a null list stays null and
 * an empty list comes back as an empty list.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class PlacesOfInterestData(
        var name: String? = null,
        var item: List<PlaceItemData>? = null) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (item == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written before the items so the reader knows how many PlaceItemData
            // records follow; for two items the parcel holds 1, then 2, then both items.
            val size = item!!.size
            dest.writeInt(size)
            for (placeItemData in item!!) {
                placeItemData.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PlacesOfInterestData> {
        override fun createFromParcel(parcel: Parcel): PlacesOfInterestData {
            var list: MutableList<PlaceItemData>? = null
            val name = parcel.readString()
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList()
                for (i in 0 until size) {
                    list.add(PlaceItemData.CREATOR.createFromParcel(parcel))
                }
            }
            return PlacesOfInterestData(
                    name,
                    list
            )
        }

        override fun newArray(size: Int): Array<PlacesOfInterestData?> {
            return arrayOfNulls(size)
        }
    }
}
