/*
 * Wraps one optional ReferralShareData value, taken from the JSON key "data", and moves it through
 * a Parcel with a leading presence flag.
 */
package com.lormevan.consumer.referral.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

import com.google.gson.annotations.SerializedName

data class PostCheckoutReferralShareConfig(
    @SerializedName("data") val data: ReferralShareData? = null
) : OyoWidgetConfig() {

    override fun getType(): String = "post_checkout_referral_share"

    override fun getTypeInt(): Int = 229

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 1 and then the share data's fields when data is present, or only 0 when it is
        // null.
        data?.let { out.apply { writeInt(1); it.writeToParcel(this, flags) } } ?: out.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PostCheckoutReferralShareConfig> {

            // A 0 flag yields null; otherwise ReferralShareData reads its own fields from the same
            // position.
            override fun createFromParcel(source: Parcel) = PostCheckoutReferralShareConfig(
                if (source.readInt() == 0) null else ReferralShareData.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<PostCheckoutReferralShareConfig>(size)
        }
    }
}
