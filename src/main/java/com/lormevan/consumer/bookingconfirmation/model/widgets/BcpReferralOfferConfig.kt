/*
 * Describes a widget config that holds one optional referral-offer payload and moves it across an
 * Android Parcel. writeToParcel emits an int flag and then writes the nested payload only when it
 * is present. CREATOR.createFromParcel reads the same flag and rebuilds the payload only when the
 * flag is nonzero, so both sides must keep the same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpReferralOfferConfig(
    @field:SerializedName("data") val data: ReferralReferralData? = null,
) : OyoWidgetConfig(), Parcelable {
    override fun getType(): String = "referral_offer"

    override fun getTypeInt(): Int = 201

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested payload
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BcpReferralOfferConfig> {
        /**
         * A null payload travels as a single int 0 and comes back as a config whose data is null.
         */
        override fun createFromParcel(parcel: Parcel): BcpReferralOfferConfig =
            BcpReferralOfferConfig(
                if (parcel.readInt() != 0) {
                    ReferralReferralData.CREATOR.createFromParcel(parcel) as ReferralReferralData
                } else {
                    null
                },
            )

        override fun newArray(size: Int): Array<BcpReferralOfferConfig?> = arrayOfNulls(size)
    }
}
