/*
 * Describes a coupon label with its text, background colour and text colour, filled by Gson from
 * JSON and passed through Parcels. All three fields are nullable with null defaults, and
 * writeToParcel and createFromParcel handle them in the same fixed order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponDetail(
        @SerializedName("coupon_text")
        val couponText: String? = null,

        @SerializedName("bg_color")
        val bgColor: String? = null,

        @SerializedName("text_color")
        val textColor: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponText)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponDetail> {
        override fun createFromParcel(parcel: Parcel): CouponDetail {
            // These reads are positional, mapping to couponText, bgColor and textColor in the same
            // order writeToParcel wrote them.
            return CouponDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponDetail?> {
            return arrayOfNulls(size)
        }
    }
}
