/*
 * Describes a range filter: its title, key, id, selection type, count and multiselect settings,
 * and a list of item entries, parsed by Gson and parcelled for Android. Four strings are written
 * directly, then show_count, multiselect and the item list each go behind a presence flag. The
 * list also carries its size and a flag per entry. createFromParcel must read in exactly this
 * order, since a parcel holds no field names.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class RangeFilterData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("filterKey")
    val filterKey: String?,
    @SerializedName("filterId")
    val filterId: String?,
    @SerializedName("selectionType")
    val selectionType: String?,
    @SerializedName("show_count")
    val show_count:Int?,
    @SerializedName("multiselect")
    val multiselect:Boolean?,
    @SerializedName("content_list")
    val filterItems: List<RangeFilterItemData?>?
): BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeFilterData> = object : Parcelable.Creator<RangeFilterData> {
            override fun createFromParcel(parcel: Parcel) = RangeFilterData(
                title = parcel.readString(),
                filterKey = parcel.readString(),
                filterId = parcel.readString(),
                selectionType = parcel.readString(),
                show_count = parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                multiselect = parcel.readInt().let {
                    // Multiselect uses two ints, the presence flag and then 1 for true or 0 for
                    // false, so null, false and true stay distinct; for example, false is written
                    // as 1, 0.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                filterItems = parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> mutableListOf<RangeFilterItemData?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else RangeFilterItemData.CREATOR.createFromParcel(parcel)) } }
                    }
                }
            )

            override fun newArray(size: Int): Array<RangeFilterData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(filterKey)
            writeString(filterId)
            writeString(selectionType)
            writeInt(show_count?.let { 1 } ?: 0)
            show_count?.let { writeInt(show_count) }
            writeInt(multiselect?.let { 1 } ?: 0)
            multiselect?.let { writeInt(if (multiselect) 1 else 0) }
            writeInt(filterItems?.let { 1 } ?: 0)
            filterItems?.let {
                // The size comes before the entries so the reader knows how many flag-and-item
                // pairs to consume.
                writeInt(filterItems.size)
                it.forEach {
                    writeInt(it?.let { 1 } ?: 0)
                    it?.writeToParcel(this, flags)
                }
            }
        }
    }

}
