/*
 * Wraps an optional list of sticky message items and flattens it into a Parcel as a presence
 * marker, the item count, then each item's fields in order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickyMessageData(
        @field:SerializedName("content_list")
        val contentList: List<StickyMessageItem>? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is a single 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after the round trip.
        if (contentList != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentList.size)
            for (i in contentList.indices) {
                contentList[i].writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<StickyMessageData> {
        override fun createFromParcel(parcel: Parcel): StickyMessageData {
            val list: ArrayList<StickyMessageItem>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                list = ArrayList(count)
                // Items are rebuilt by counting down from the written size; a count of 3 reads
                // three items back to back, with no marker between them.
                while (count != 0) {
                    list.add(StickyMessageItem.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else list = null
            return StickyMessageData(list)
        }

        override fun newArray(size: Int): Array<StickyMessageData?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StickyMessageData> = Creator()
    }


}
