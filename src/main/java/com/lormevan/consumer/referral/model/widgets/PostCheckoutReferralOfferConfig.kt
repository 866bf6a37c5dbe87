/*
 * Wraps one optional ReferralOffers value, taken from the JSON key "data", and moves it through a
 * Parcel with a leading presence flag.
 */
package com.lormevan.consumer.referral.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

import com.google.gson.annotations.SerializedName

data class PostCheckoutReferralOfferConfig(
    @SerializedName("data") val data: ReferralOffers? = null
) : OyoWidgetConfig() {

    override fun getType(): String = "post_checkout_referral_offers"

    override fun getTypeInt(): Int = 228

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 1 and then the offers' fields when data is present, or only 0 when it is null.
        data?.let { out.apply { writeInt(1); it.writeToParcel(this, flags) } } ?: out.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PostCheckoutReferralOfferConfig> {

            // A 0 flag yields a null data value; any other value hands the rest of the parcel to
            // ReferralOffers.
            override fun createFromParcel(source: Parcel) = PostCheckoutReferralOfferConfig(
                if (source.readInt() == 0) null else ReferralOffers.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<PostCheckoutReferralOfferConfig>(size)
        }
    }
}
