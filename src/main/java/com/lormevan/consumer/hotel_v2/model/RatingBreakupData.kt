/*
 * Represents one row of a rating breakup, holding a value, a percentage, an icon code, a label and
 * a progress colour, and writes them to a Parcel field by field. The nullable percentage is the
 * only field wrapped in a presence flag. Strings are written directly, and the non-null iconCode
 * is written as a plain int.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingBreakupData(
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("percentage") val percentage: Int? = 0,
    @field:SerializedName("icon_code") val iconCode: Int = 0,
    @field:SerializedName("label") val label: String? = null,
    @field:SerializedName("progress_color") var progressColor: String? = null,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // Example: a percentage of 40 is written as 1 then 40, while null is written as a single
        // 0.
        val p = percentage
        if (p == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(p)
        }
        parcel.writeInt(iconCode)
        parcel.writeString(label)
        parcel.writeString(progressColor)
    }

    companion object CREATOR : Parcelable.Creator<RatingBreakupData> {
        override fun createFromParcel(parcel: Parcel) = RatingBreakupData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RatingBreakupData?> = arrayOfNulls(size)
    }
}
