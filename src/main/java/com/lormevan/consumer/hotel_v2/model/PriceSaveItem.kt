/*
 * Holds one pricing option (prices, icon and image details, coupon code, CTAs, detail breakdown,
 * and selection, disabled and tooltip flags), filled from JSON through Gson's SerializedName
 * mappings and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair: they must write and read exactly the same sequence of
 * values in the same order. Each nullable field is encoded as an int presence marker (0 for null,
 * 1 for present), and the value follows only when the marker is 1, so nulls survive the round
 * trip. The nested CTA and PriceSaveDetailItem objects are written and read by their own parcel
 * code. isSelected, isDisabled, isEditCouponVisible and hasTooltip are var, so their parcelled
 * values reflect whatever state they hold at the time of writing.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class PriceSaveItem(

    @SerializedName("show_new_pricing")
    val showNewPricing: Boolean = false,

    @SerializedName("pricing_type")
    val type: String? = null,

    @SerializedName("icon_code")
    val iconCode: Int? = null,

    @SerializedName("icon_color")
    val iconColor: String? = null,

    @SerializedName("image_code")
    val imageCode: Int? = null,

    @SerializedName("icon_id")
    val iconId: String? = null,

    @SerializedName("icon_title")
    val iconTitle: String? = null,

    @SerializedName("image_id")
    val imageId: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subTitle: String? = null,

    @SerializedName("is_selected")
    var isSelected: Boolean? = null,

    @SerializedName("is_disabled")
    var isDisabled: Boolean? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("slasher_price")
    val slasherPrice: String? = null,

    @SerializedName("cta")
    val ctas: List<CTA?>? = null,

    @SerializedName("coupon_code")
    val couponCode: String? = null,

    @SerializedName("price_detail")
    val priceDetails: PriceSaveDetailItem? = null,

    var isEditCouponVisible:Boolean = false,

    @SerializedName("actual_price")
    val actualPrice: Double? = 0.0,

    @SerializedName("has_tooltip")
    var hasTooltip:Boolean? = null
) : Parcelable {
    /**
     * Returns 0, meaning no special contents flag such as CONTENTS_FILE_DESCRIPTOR is set for this
     * object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the positional arguments in createFromParcel. For example, a
     * null iconCode writes a single 0, while an iconCode of 5 writes 1 and then 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showNewPricing) 1 else 0)
        out.writeString(type)
        if (iconCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconCode)
        }
        out.writeString(iconColor)
        if (imageCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageCode)
        }
        out.writeString(iconId)
        out.writeString(iconTitle)
        out.writeString(imageId)
        out.writeString(imageUrl)
        out.writeString(title)
        out.writeString(subTitle)
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            // isSelected is known to be non-null here, so != false gives 1 for true and 0 for
            // false.
            var booleanValue = if (isSelected != false) 1 else 0
            out.writeInt(1)
            out.writeInt(booleanValue)
        }
        if (isDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDisabled != false) 1 else 0)
        }
        out.writeString(price)
        out.writeString(slasherPrice)
        // A null list writes one 0. Otherwise it writes 1, the size, and then a marker per
        // element. For example, [cta, null] writes 1, 2, 1, the cta's own payload, then 0, so null
        // entries keep their positions.
        if (ctas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ctas.size)
            for (cTA in ctas) {
                if (cTA == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    cTA.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(couponCode)
        if (priceDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            priceDetails.writeToParcel(out, flags)
        }
        // isEditCouponVisible is non-nullable, so it is written as a bare 0 or 1 with no presence
        // marker, matching the plain readInt() != 0 on the read side.
        out.writeInt(if (isEditCouponVisible) 1 else 0)
        // actualPrice defaults to 0.0 but can still be null, and the marker keeps a null as null
        // rather than turning it into 0.0.
        if (actualPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(actualPrice)
        }


        if (hasTooltip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The null case is handled above, so this branch writes 1 or 0 from the Boolean value.
            out.writeInt(if (hasTooltip!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceSaveItem> = object : Parcelable.Creator<PriceSaveItem> {
            override fun createFromParcel(parcel: Parcel): PriceSaveItem {
                // Arguments follow the constructor's declaration order, which matches the write
                // order. Moving any field in either place shifts every read that follows it.
                return PriceSaveItem(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if ((parcel.readInt() == 0)) null else {
                        // The element count is read first and used as the list's initial capacity.
                        // Each element then reads its presence marker before CTA.CREATOR consumes
                        // that element's payload.
                        val cTASuccess = parcel.readInt()
                        val arrayListCTASuccess = ArrayList<CTA?>(cTASuccess)
                        for (i in 0 until cTASuccess) {
                            arrayListCTASuccess.add(if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel))
                        }
                        arrayListCTASuccess
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PriceSaveDetailItem.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Returns an array of size i filled with nulls, as the Parcelable.Creator contract
            // requires.
            override fun newArray(i: Int): Array<PriceSaveItem?> {
                return arrayOfNulls(i)
            }
        }
    }
}
