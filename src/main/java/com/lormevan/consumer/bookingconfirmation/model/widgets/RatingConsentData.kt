/*
 * Packs a rating widget's optional CTA and rating block into an Android Parcel and rebuilds them,
 * with field names taken from the Gson keys. Each field is written as a 0/1 presence flag followed
 * by the nested object's own parcel layout, cta first and then rating, and createFromParcel must
 * read them in that same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class RatingConsentData(
    @SerializedName("cta") val cta: CTA?,
    @SerializedName("rating") val rating: RatingData?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingConsentData> {
        override fun createFromParcel(parcel: Parcel): RatingConsentData {
            // Kotlin evaluates these arguments left to right, so the cta flag and body are read
            // before the rating flag, matching the write order.
            return RatingConsentData(
                if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RatingData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RatingConsentData?> {
            return arrayOfNulls(size)
        }
    }
}
