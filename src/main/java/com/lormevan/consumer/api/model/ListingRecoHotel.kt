/*
 * Holds one recommendation block from a listing response, with fields mapped from JSON by the Gson
 * names, and lets it be passed between Android components as a Parcel. The parcel constructor must
 * read values in the same order that writeToParcel writes them. That order is two strings, then
 * the count, then the params list. Each nullable non-string value is preceded by an int flag,
 * where 0 means null and 1 means a value follows.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class ListingRecoHotel(
    @SerializedName("displayHeader")
    val title: String?,

    @SerializedName("widgetType")
    val gaIdentifier: String?,

    @SerializedName("itemCount")
    val itemCount: Int?,

    @SerializedName("params")
    val queryParams: List<SearchParamsConfig>?
) : BaseModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<ListingRecoHotel> {
        override fun createFromParcel(parcel: Parcel): ListingRecoHotel {
            return ListingRecoHotel(parcel)
        }

        override fun newArray(size: Int): Array<ListingRecoHotel?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SearchParamsConfig?>(size)
                for (i in 0 until size) {
                    // Each element is looked up with this class's class loader, so
                    // SearchParamsConfig must be loadable from it. The list is built as nullable
                    // because readParcelable can return null.
                    list.add(parcel.readParcelable<SearchParamsConfig>(ListingRecoHotel::class.java.classLoader))
                }
                // The unchecked cast does not filter out nulls, so a null element written by
                // writeToParcel comes back as a null entry.
                list as List<SearchParamsConfig>
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(gaIdentifier)
        // The flag lets the reader tell a null count from a real zero. For example, itemCount 5
        // writes 1 then 5, and null writes only 0.
        itemCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        queryParams.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size is written before the items so the reader knows how many to read. An
                // empty list writes 1 then 0 and reads back as an empty list, not null.
                parcel.writeInt(it.size)
                it.forEach { item ->
                    parcel.writeParcelable(item, flags)
                }
            }
        }
    }
}
