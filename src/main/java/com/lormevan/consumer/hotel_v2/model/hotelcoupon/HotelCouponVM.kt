/*
 * Wraps a list of coupon offers and their count as a Parcelable. The list is written as a presence
 * flag, then its size, then each Coupon in its own parcel form, and it is read back in that same
 * order.
 */
package com.lormevan.consumer.hotel_v2.model.hotelcoupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelCouponVM(

    val offers: List<Coupon>? = null,
    @SerializedName("count") val couponCount: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (offers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many Coupon records to
            // consume; an empty list writes flag 1 and size 0.
            parcel.writeInt(offers.size)

            offers.forEach {
                it.writeToParcel(parcel, flags)
            }

        }
        parcel.writeString(couponCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelCouponVM> {
            override fun createFromParcel(parcel: Parcel): HotelCouponVM {
                val offers = if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    val list = ArrayList<Coupon>(listSize)
                    var i = 0
                    while (i != listSize) {
                        list.add(Coupon.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                }
                // couponCount is read only after every coupon, which matches its place at the end
                // of writeToParcel.
                return HotelCouponVM(offers, parcel.readString())
            }

            override fun newArray(size: Int): Array<HotelCouponVM?> {
                return arrayOfNulls(size)
            }
        }
    }
}
