/*
 * Holds the widget list from the response's content_list and makes it parcelable. The list is
 * written as a presence flag, then its size, then each item through writeParcelable. The parcel
 * constructor reads that same sequence back in order into a new ArrayList.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.search.landing.models.SearchListItem

data class LocalityLandingResponseData(
    @SerializedName("content_list")
    val widgets: List<SearchListItem>?
) : BaseModel(), Parcelable {

    companion object CREATOR : Parcelable.Creator<LocalityLandingResponseData> {
        override fun createFromParcel(parcel: Parcel): LocalityLandingResponseData {
            return LocalityLandingResponseData(parcel)
        }

        override fun newArray(size: Int): Array<LocalityLandingResponseData?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<SearchListItem?>(size)
                for (i in 0 until size) {
                    // readParcelable reads the class name that writeParcelable stored and resolves
                    // it with this class's loader. A null item comes back as null and survives the
                    // cast.
                    list.add(parcel.readParcelable<SearchListItem>(LocalityLandingResponseData::class.java.classLoader))
                }
                list as List<SearchListItem>
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        widgets.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size must come first so the reader knows how many items to read. An empty
                // list writes 1 then 0 and reads back as an empty list rather than null.
                parcel.writeInt(it.size)
                it.forEach { item ->
                    parcel.writeParcelable(item, flags)
                }
            }
        }
    }
}
