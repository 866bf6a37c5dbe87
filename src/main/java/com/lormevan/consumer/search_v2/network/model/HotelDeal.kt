/*
 * Holds one hotel deal (id, title, icon code, start and end times, background gradient) so it can
 * be passed through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. Each nullable Long is preceded by a 1/0 presence int.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.home.v2.model.GradientData
import com.google.gson.annotations.SerializedName

data class HotelDeal(
        @SerializedName("id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("icon_code") val iconCode: String?,
        @SerializedName("start_time") val startTime: Long?,
        @SerializedName("end_time") val endTime: Long?,
        @SerializedName("bg_gradient") val bgGradient: GradientData?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.iconCode)
        // A present time is written as flag 1 followed by the long, and null as a lone 0. For
        // example, a null startTime writes only 0, and the reader then returns null without
        // reading a long.
        if (this.startTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.startTime.toLong())
        } else {
            parcel.writeInt(0)
        }
        if (this.endTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.endTime.toLong())
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable records the class so that readParcelable can rebuild the gradient, and a
        // null gradient comes back as null.
        parcel.writeParcelable(bgGradient, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HotelDeal> {
        /**
         * Reads in exactly the write order: three strings, two flagged longs, then the gradient
         * using this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): HotelDeal = HotelDeal(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            (if (parcel.readInt() != 0) parcel.readLong() else null),
            (if (parcel.readInt() != 0) parcel.readLong() else null),
            parcel.readParcelable(HotelDeal::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<HotelDeal?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField val CREATOR = Creator()
    }
}
