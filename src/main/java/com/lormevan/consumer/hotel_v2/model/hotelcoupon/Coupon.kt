/*
 * Carries one coupon offer that Gson fills from the snake_case JSON keys named in the annotations,
 * and turns it into an Android Parcel so it can pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel stores no
 * field names. Nullable fields that are not strings get a presence flag in front of them.
 */
package com.lormevan.consumer.hotel_v2.model.hotelcoupon

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class Coupon(
    val title: String? = null,
    @SerializedName("short_title") val shortTitle: String? = null,
    @SerializedName("short_description") val shortDetail: String? = null,
    @SerializedName("short_icon") val shortIcons: String? = null,
    @SerializedName("header_title") val headerTitle: String? = null,
    @SerializedName("coupon_code") val couponCode: String? = null,
    val type: String? = null,
    val description: String? = null,
    @SerializedName("icon_code") val iconCode: Int? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("tnc_cta") val cta: CTA? = null,
    @SerializedName("expiry_title") val expiryTitle: String? = null,
    @SerializedName("coupon_custom_token_expiry") val expiryTime: Long? = null,
    @SerializedName("action_cta") var actionCta: CTA? = null,
    @SerializedName("is_selected") var isSelected: Boolean = false
) : Parcelable {

    /**
     * Writes the fields in constructor order. Strings go in directly because writeString accepts
     * null, while the Int, Long and CTA fields each get a flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeString(shortDetail)
        parcel.writeString(shortIcons)
        parcel.writeString(headerTitle)
        parcel.writeString(couponCode)
        parcel.writeString(type)
        parcel.writeString(description)
        // A 0 on its own marks null, and a 1 is followed by the value; for example, iconCode 7
        // writes 1 then 7 and takes two ints.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1).also { parcel.writeInt(iconCode) }
        parcel.writeString(imageUrl)
        if (cta == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1).also { cta.writeToParcel(parcel, flags) }
        parcel.writeString(expiryTitle)
        if (expiryTime == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1).also { parcel.writeLong(expiryTime) }
        if (actionCta == null) {
            parcel.writeInt(0)
        } else parcel.writeInt(1).also { actionCta!!.writeToParcel(parcel, flags) }
        // The Boolean is stored as an int and read back as true for any value other than zero.
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // The arguments are positional, so each read must line up with its matching
                // constructor parameter. Each flag read decides whether the value after it is read
                // at all.
                return Coupon(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }


}
