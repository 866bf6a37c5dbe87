/*
 * Carries one rating reason, an optional int id and a title, through an Android Parcel. It writes
 * a presence flag, then the id when present, then the title string, and createFromParcel reads
 * them in that same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class RatingReasons(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingReasons> {
        override fun createFromParcel(parcel: Parcel): RatingReasons {
            return RatingReasons(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RatingReasons?> {
            return arrayOfNulls(size)
        }
    }
}
