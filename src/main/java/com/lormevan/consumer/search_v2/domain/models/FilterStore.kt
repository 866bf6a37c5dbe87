/*
 * Holds applied filters as a map from a filter key to its selected ids and answers lookups on it.
 * It parcels the map as an entry count followed by key and list pairs, which createFromParcel
 * reads back in the same order.
 */
package com.lormevan.consumer.search_v2.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import java.util.concurrent.ConcurrentHashMap
import com.google.gson.annotations.SerializedName
import unnamed.booleanOrFalse

data class FilterStore(
        @SerializedName("applied_filters")
        val filterData: Map<String, List<String>?> = ConcurrentHashMap()
) : BaseModel(), Parcelable {

    fun getList(filterKey: String): List<String> {
        return filterData[filterKey] ?: emptyList()
    }

    fun isFilterApplied(filterKey: String, filterId: String): Boolean {
        // A key that is absent or mapped to null gives false.
        return filterData[filterKey]?.contains(filterId).booleanOrFalse()
    }

    fun isKeyPresent(key: String?): Boolean {
        // True only for a non-empty list, so a key mapped to an empty list counts as absent.
        return !filterData[key].isNullOrEmpty()
    }

    fun isNotEmpty(): Boolean {
        // Counts keys, not ids, so a map holding one key with an empty list still returns true.
        return filterData.isNotEmpty()
    }

    enum class FilterAction {
        ADD,
        REMOVE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.filterData.size)
        filterData.forEach {
            out.writeString(it.key)
            out.writeStringList(it.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterStore> {
        override fun createFromParcel(parcel: Parcel): FilterStore {
            val initMapCapacity = parcel.readInt()
            // The restored map is a LinkedHashMap, not a ConcurrentHashMap, and it keeps the order
            // in which entries were written.
            val tmpMap: MutableMap<String, List<String>?> = LinkedHashMap(initMapCapacity)

            // You have to copy all the data from the parcel to populate into your Hash map:
            for (i in 0 until initMapCapacity) {
                // A null key is replaced by a fixed default, so several null keys would collapse
                // into one entry.
                tmpMap[parcel.readString() ?: ""] = parcel.createStringArrayList()
            }

            // Set the hash map to your properties:
            return FilterStore(tmpMap)
        }

        override fun newArray(size: Int): Array<FilterStore?> {
            return arrayOfNulls(size)
        }
    }
}
