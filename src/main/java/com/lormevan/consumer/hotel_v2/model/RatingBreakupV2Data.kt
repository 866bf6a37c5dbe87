/*
 * Carries a rating breakup row of amenities, rating, percentage and an optional progress colour.
 * Gson annotations map its JSON keys, and it round-trips through a Parcel. Fields are written and
 * read in declaration order, and percentage is prefixed by a 0/1 presence flag.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingBreakupV2Data(
        @SerializedName("amenities")
        val amenities: String? = null,
        @SerializedName("label")
        val rating: String? = null,
        @SerializedName("percentage")
        val percentage: Int? = 0,
        @SerializedName("progress_color")
        var progressColor: String? = null,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amenities)
        parcel.writeString(rating)
        val p = percentage
        if (p == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(p)
        }
        parcel.writeString(progressColor)
    }

    companion object CREATOR : Parcelable.Creator<RatingBreakupV2Data> {
        override fun createFromParcel(parcel: Parcel) = RatingBreakupV2Data(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())

        override fun newArray(size: Int): Array<RatingBreakupV2Data?> = arrayOfNulls(size)

    }
}
