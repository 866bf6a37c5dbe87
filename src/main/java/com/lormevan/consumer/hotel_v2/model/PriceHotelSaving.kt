/*
 * Holds one hotel saving line, made of a title, a display price string and a numeric amount,
 * parsed by Gson and passed between components as a Parcelable. writeToParcel and createFromParcel
 * share one field order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceHotelSaving
(
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "price") val price: String? = null,
    @SerializedName(value = "actual_price")val actualPrice: Double?=0.0
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(price)
        // The nullable Double gets a 0/1 flag before its value. So 120.5 writes 1 and then 120.5,
        // while null writes only 0 and is read back as null rather than the 0.0 default.
        if (actualPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(actualPrice)
        }
    }

    override fun describeContents(): Int {
       return  0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceHotelSaving> = object : Parcelable.Creator<PriceHotelSaving> {
            override fun createFromParcel(source: Parcel): PriceHotelSaving {
                return PriceHotelSaving(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                )
            }
            override fun newArray(size: Int): Array<PriceHotelSaving?> {
                return arrayOfNulls(size)
            }
        }
    }



}
