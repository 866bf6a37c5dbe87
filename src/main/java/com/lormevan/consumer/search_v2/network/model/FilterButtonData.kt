package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * The header's static filter button ("static_filter"): its title and icon. Parcelled as the title,
 * then a presence flag and the icon code.
 */
data class FilterButtonData(
    @SerializedName("title") val title: String?,
    @SerializedName("icon_code") val iconCode: Int?
) : BaseModel(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (iconCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterButtonData> {
        override fun createFromParcel(parcel: Parcel): FilterButtonData =
            FilterButtonData(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<FilterButtonData?> = arrayOfNulls(size)
    }
}
