/*
 * Holds deal expiry details parsed from JSON through the SerializedName keys and lets them move
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a
 * pair: the first writes the five properties in declaration order, and the second reads them back
 * in that same order, so the two must change together. Each nullable Long and the Boolean flag is
 * preceded by an int marker, 0 for null and 1 for present.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class DealExpiryInfo(@SerializedName("expiry_title")

                          val title: String? = null,
                          @SerializedName("start_time")
                          val startTime: Long?,
                          @SerializedName("end_time")
                          val endTime: Long?,
                          @SerializedName("animation_url")
                          val animationUrl: String? = null,
                          @SerializedName("should_animate")
                          var shouldAnimate: Boolean?
) : BaseModel(), Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (startTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startTime)
        }
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endTime)
        }
        out.writeString(animationUrl)
        // A Boolean goes out as a presence marker followed by 1 or 0. For example, false becomes 1
        // then 0, and the reader turns it back into false because 0 != 0 is false.
        if (shouldAnimate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (shouldAnimate!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealExpiryInfo> = object : Parcelable.Creator<DealExpiryInfo> {
            override fun newArray(size: Int): Array<DealExpiryInfo?> {
                return arrayOfNulls(size)
            }

            // Kotlin evaluates constructor arguments left to right, so these reads run in the same
            // order as the writes above.
            override fun createFromParcel(parcel: Parcel) = com.lormevan.consumer.hotel_v2.model.DealExpiryInfo(parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }
    }
}
