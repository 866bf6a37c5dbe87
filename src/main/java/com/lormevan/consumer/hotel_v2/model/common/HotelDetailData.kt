/*
 * Wraps a hotel detail model together with a flag saying whether it should be added to recent
 * searches, read from JSON and passed as a Parcelable. The optional model goes first behind a 0/1
 * presence flag, and the boolean follows as an int, 1 for true and 0 for false.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelDetailData(
    @SerializedName("data")
    val data: HotelDetailDataModel?,

    @SerializedName("add_recent_search")
    val isAddToRecentSearch: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isAddToRecentSearch) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotelDetailData) return false

        if (data != other.data) return false
        if (isAddToRecentSearch != other.isAddToRecentSearch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (if (isAddToRecentSearch) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<HotelDetailData> {
        override fun createFromParcel(parcel: Parcel): HotelDetailData {
            // Reads the presence flag first, and only a 1 hands the parcel to
            // HotelDetailDataModel.CREATOR. The int after it becomes the boolean, so any nonzero
            // value reads as true.
            return HotelDetailData(
                if (parcel.readInt() == 0) null else HotelDetailDataModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HotelDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
