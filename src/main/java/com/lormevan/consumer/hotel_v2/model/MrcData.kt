/*
 * Carries a booking string, an optional boolean flag, an optional more-options CTA and a list of
 * MrcItem entries between components through a Parcel. writeToParcel writes them in that order and
 * puts a 1/0 presence int before each nullable non-string field. Creator.createFromParcel consumes
 * exactly the same sequence, so the two methods must stay in step.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class MrcData(
    @field:SerializedName("non_category_booking_fields")
    val bookingData: String? = null,
    @field:SerializedName("vertical_hotel_mrc")
    val verticalHotelMrc: Boolean?,
    @field:SerializedName("show_more_options_cta")
    var showMoreOptionCTA: CTA? = null,
    @field:SerializedName("content_list")
    val mrcList: List<MrcItem>? = null
) :  Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingData)
        val verticalHotelMrc = this.verticalHotelMrc
        if (verticalHotelMrc != null) {
            parcel.writeInt(1)
            // The flag pair encodes three states: 1,1 for true, 1,0 for false and a single 0 for
            // null.
            parcel.writeInt(if (verticalHotelMrc) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val showMoreOptionCTA = this.showMoreOptionCTA
        if (showMoreOptionCTA != null) {
            parcel.writeInt(1)
            showMoreOptionCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The local gives the list a stable non-null value for the loop.
        val mrcList = this.mrcList
        if (mrcList != null) {
            parcel.writeInt(1)
            // The size follows the presence flag; an empty list writes 1, 0, unlike null, which
            // writes only 0.
            parcel.writeInt(mrcList.size)
            for (item in mrcList) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MrcData> {
        override fun createFromParcel(parcel: Parcel): MrcData {
            val bookingData = parcel.readString()
            val verticalHotelMrc = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val showMoreOptionCTA = if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) as CTA else null
            var mrcList: ArrayList<MrcItem>? = null
            // After a 0 flag the list stays null; after a 1 flag the next int sets how many
            // MrcItem records follow, and 0 gives an empty list.
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val list = ArrayList<MrcItem>(count)
                while (count != 0) {
                    list.add(MrcItem.CREATOR.createFromParcel(parcel) as MrcItem)
                    count--
                }
                mrcList = list
            }
            // The decoded list is an ArrayList, but it is passed as List, as the constructor
            // declares.
            return MrcData(bookingData, verticalHotelMrc, showMoreOptionCTA, mrcList)
        }

        override fun newArray(size: Int): Array<MrcData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MrcData> = Creator()
    }
}
