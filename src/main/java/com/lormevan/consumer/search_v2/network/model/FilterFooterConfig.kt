/*
 * Describes the filter page footer as a nested FilterFooterData plus an id, type and data source.
 * The Parcel constructor reads the fields in the order writeToParcel writes them: data flag and
 * data, id, type, data_source.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class FilterFooterConfig(
    @field:SerializedName("data")
    val data: FilterFooterData?,

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("data_source")
    val data_source: String?
) : BaseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) FilterFooterData.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested data is written in place after a 1 flag, so the reader calls
        // FilterFooterData's creator directly on the same parcel. A lone 0 stands for null.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(data_source)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterFooterConfig> {
        override fun createFromParcel(parcel: Parcel): FilterFooterConfig {
            return FilterFooterConfig(parcel)
        }

        override fun newArray(size: Int): Array<FilterFooterConfig?> {
            return arrayOfNulls(size)
        }
    }

}
