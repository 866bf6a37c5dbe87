/*
 * Holds a title and a manager name for corporate mode, filled by Gson and parcelled as two
 * strings.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CorporateDetail(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("manager_name")
    val managerName: String? = null
) : Parcelable {
    /**
     * Reads title before managerName to match the write order; readString gives back null where a
     * null string was written, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(managerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<CorporateDetail> {

        override fun createFromParcel(parcel: Parcel): CorporateDetail {
            return CorporateDetail(parcel)
        }

        override fun newArray(size: Int): Array<CorporateDetail?> {
            return Array(size) {null}
        }
    }
}
