/*
 * Carries reward and discount fields that Gson fills from the JSON keys named in SerializedName,
 * and moves them across an Android Parcel. writeToParcel emits the fields in constructor order and
 * createFromParcel reads them back in that same order, so the two must change together: a field
 * added, dropped or moved on one side shifts every later read.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardInfo(
    @SerializedName("action_url") val actionUrl: String? = null,
    @SerializedName("discount_title") val discountTitle: String? = null,
    @SerializedName("discount_subtitle") val discountSubtitle: String? = null,
    @SerializedName("expiry_time") val expiryTime: String? = null,
    @SerializedName("deal_id") val dealId: Int? = null,
    @SerializedName("cta") val cta: Cta? = null,
    @SerializedName("coupon_details") val couponDetails: CouponDetail? = null,
    @SerializedName("tnc") val tnc: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionUrl)
        dest.writeString(discountTitle)
        dest.writeString(discountSubtitle)
        dest.writeString(expiryTime)
        // A null Int cannot go through writeInt, so a presence flag goes first: a dealId of 42
        // writes 1 then 42, while null writes just 0.
        dealId?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // Nested objects are written inline without a class name, so the reader has to call the
        // matching CREATOR directly.
        cta?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        couponDetails?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        dest.writeString(tnc)
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardInfo> {
        override fun createFromParcel(parcel: Parcel): RewardInfo = RewardInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CouponDetail.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RewardInfo?> = arrayOfNulls(size)
    }
}
