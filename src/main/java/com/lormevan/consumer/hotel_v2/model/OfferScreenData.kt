/*
 * Holds an offer screen's image, heading, subheading and visible_time_ms value as parsed by Gson,
 * and makes them Parcelable as three strings followed by a flagged int.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferScreenData(
    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("heading")
    val heading: String? = null,

    @SerializedName("sub_heading")
    val subHeading: String? = null,

    @SerializedName("visible_time_ms")
    val visibleTime: Int? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // The argument of the outer writeInt is evaluated first, so a non-null value writes 1
        // inside the block and then the value itself. For example, 3000 yields the ints 1, 3000,
        // while null yields a single 0, which matches what the reader expects.
        parcel.writeInt(if (visibleTime == null) 0 else {
            parcel.writeInt(1)
            visibleTime
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferScreenData> {
            override fun createFromParcel(parcel: Parcel): OfferScreenData {
                return OfferScreenData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else  parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OfferScreenData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
