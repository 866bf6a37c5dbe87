/*
 * Holds the hotel information payload read from the tag_line, tags, hotel_detail and urgency_list
 * JSON keys, and carries it through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must walk the fields in the same order: tag line, tag strings, hotel detail, then urgency list.
 * Each nullable object is preceded by a 1/0 presence int, and the urgency list also writes its
 * size after that flag, so a reader that skips or reorders a step shifts every later read.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelInformationData(
        @SerializedName("tag_line")
        val tagLine: TagLine? = null,
        @SerializedName("tags")
        val tags: MutableList<String>? = null,
        @SerializedName("hotel_detail")
        var hotelDetail: HotelDetail? = null,
        @SerializedName("urgency_list")
        val urgency: MutableList<Urgency>? = null): Parcelable {
    companion object CREATOR : Parcelable.Creator<HotelInformationData> {
        override fun createFromParcel(parcel: Parcel): HotelInformationData {
            return HotelInformationData(
                    if (parcel.readInt() == 0) null else TagLine.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else HotelDetail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else mutableListOf<Urgency>().apply {
                        // Reads the count written after the flag; for example, two urgencies were
                        // written as ints 1 and 2 followed by two Urgency bodies, and a stored
                        // empty list comes back empty rather than null.
                        repeat(parcel.readInt()) {
                            add(Urgency.CREATOR.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int): Array<HotelInformationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tagLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tagLine!!.writeToParcel(parcel, flags)
        }
        // writeStringList records a null list itself and createStringArrayList returns null for
        // it, so tags needs no separate presence flag.
        parcel.writeStringList(tags)
        if (hotelDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hotelDetail!!.writeToParcel(parcel, flags)
        }
        if (urgency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(urgency!!.size)
            urgency!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
