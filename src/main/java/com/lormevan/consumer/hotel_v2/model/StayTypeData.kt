/*
 * Groups a title, a list of stay-type entries, and separate short and regular stay entries from
 * JSON. They are parceled in a fixed sequence: title string, flagged list, then two flagged
 * objects, and createFromParcel mirrors that sequence exactly.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StayTypeData(
        @SerializedName("title")
        val title : String? = null,
        @SerializedName("stay_fields")
        val stayDetailList: List<StayTypeDetails?>? = null,
        @SerializedName("short_stay_fields")
        val shortStayDetails: StayTypeDetails? = null,
        @SerializedName("regular_stay_fields")
        val regularStayDetails: StayTypeDetails? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the title needs no presence flag.
        parcel.writeString(title)
        stayDetailList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // List entries may themselves be null, so each element carries its own 0 or 1 flag; a
            // list of [a, null] writes 1, 2, 1, a's bytes, 0.
            it.forEach {
                it?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
        shortStayDetails?.let {
            parcel.writeInt(1)
            shortStayDetails.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        regularStayDetails?.let {
            parcel.writeInt(1)
            regularStayDetails.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StayTypeData> {
        override fun createFromParcel(parcel: Parcel): StayTypeData {
            return StayTypeData(
                    parcel.readString(),
                    if (parcel.readInt() != 0)
                        parcel.let {
                            val size = parcel.readInt()
                            // The per-element readInt decides whether to call
                            // StayTypeDetails.CREATOR or add null, so null entries keep their
                            // positions in the rebuilt list.
                            ArrayList<StayTypeDetails?>(size).apply {
                                repeat(size) {
                                    add(if(parcel.readInt() != 0) StayTypeDetails.CREATOR.createFromParcel(parcel) else null)                        }
                            }
                        } else null,
                    if (parcel.readInt() != 0)
                    StayTypeDetails.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0)
                    StayTypeDetails.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<StayTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
