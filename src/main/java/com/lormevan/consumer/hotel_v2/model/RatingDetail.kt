/*
 * Holds a rating value with its icon, colors, count, image url and cta, and writes it to a Parcel
 * and reads it back. Each nullable number and the nested cta gets an int flag ahead of its value,
 * so the reader knows whether a value follows. The read order in CREATOR must mirror writeToParcel
 * field for field, or every later field is read from the wrong offset.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class RatingDetail @JvmOverloads constructor(

    @SerializedName("value")
    val rating: Float?,

    @SerializedName("icon_code")
    val iconCode: Int?,

    @SerializedName("icon_color")
    val iconColor: String?,

    @SerializedName("bg_color")
    val bgColor: String?,

    @SerializedName("count")
    val count: Int?,

    @SerializedName("image_url")
    val hotelImageUrl: String?,

    @SerializedName("cta")
    val cta: CTA?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rating != null) {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        } else {
            parcel.writeInt(0)
        }
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconColor)
        parcel.writeString(bgColor)
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hotelImageUrl)
        // The nested cta is written in place by its own writeToParcel after a 1, with flags 0.
        // createFromParcel reads the flag and hands the same parcel to CTA.CREATOR, so both sides
        // must agree on how much that object takes.
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingDetail> {
        override fun createFromParcel(parcel: Parcel): RatingDetail {
            // Any nonzero flag counts as present: a rating of 4.5 arrives as 1 then 4.5, while a
            // null count arrives as a single 0 with no value after it.
            return RatingDetail(
                if (parcel.readInt() != 0)
                    parcel.readFloat()
                else
                    null,
                if (parcel.readInt() != 0)
                    parcel.readInt()
                else
                    null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0)
                    parcel.readInt()
                else
                    null,
                parcel.readString(),
                if (parcel.readInt() != 0)
                    CTA.CREATOR.createFromParcel(parcel) as CTA
                else
                    null
            )
        }

        override fun newArray(size: Int): Array<RatingDetail?> {
            return arrayOfNulls(size)
        }
    }
}
