/*
 * Holds an optional referral-share payload as a widget config and round-trips it through an
 * Android Parcel. The parcel layout is an int presence flag, followed by whatever the payload
 * writes itself only when the flag is 1. createFromParcel reads exactly that sequence.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpReferralShareConfig(
    @field:SerializedName("data") val data: ReferralShareData? = null
) : OyoWidgetConfig(), Parcelable {
    override fun getType(): String = "referral_share"
    override fun getTypeInt(): Int = 202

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

    companion object CREATOR : Parcelable.Creator<BcpReferralShareConfig> {
        override fun createFromParcel(parcel: Parcel): BcpReferralShareConfig {
            return BcpReferralShareConfig(
                if (parcel.readInt() != 0) {
                    ReferralShareData.CREATOR.createFromParcel(parcel) as ReferralShareData
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<BcpReferralShareConfig?> {
            return arrayOfNulls(size)
        }
    }
}
