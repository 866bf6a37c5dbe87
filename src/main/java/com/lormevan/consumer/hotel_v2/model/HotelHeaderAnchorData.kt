/*
 * Wraps the list of header anchor models that Gson reads from "content_list", and lets it be
 * parcelled. writeToParcel writes a presence flag, then the list size, then each item's own parcel
 * data. createFromParcel reads that same sequence and rebuilds the list as an ArrayList.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelHeaderAnchorData(@SerializedName("content_list") val anchorList: List<HeaderAnchorModel>? = null)
    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            // A null list writes only 0, while an empty list writes 1 then 0, so null and empty
            // stay distinct after a round trip.
            anchorList == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(anchorList.size)
                for (item in anchorList) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelHeaderAnchorData> =
                object : Parcelable.Creator<HotelHeaderAnchorData> {
                    override fun createFromParcel(parcel: Parcel): HotelHeaderAnchorData {
                        val modelList = when {
                            parcel.readInt() == 0 -> null
                            else -> {
                                // For example, two anchors give the stream 1, 2, item A, item B,
                                // so the loop calls the item creator twice.
                                val modelListSize = parcel.readInt()
                                // Capacity is set from the stored count, so no resizing happens
                                // while adding.
                                val modelList = ArrayList<HeaderAnchorModel>(modelListSize)
                                for (index in 0 until modelListSize) {
                                    modelList.add(HeaderAnchorModel.CREATOR.createFromParcel(parcel))
                                }
                                modelList
                            }
                        }
                        return HotelHeaderAnchorData(modelList)
                    }

                    override fun newArray(size: Int): Array<HotelHeaderAnchorData?> = arrayOfNulls(size)
                }
    }
}
