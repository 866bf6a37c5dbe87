/*
 * Wraps an optional referral-progress payload as a widget config and serializes it through an
 * Android Parcel. The writer and the CREATOR share one layout: an int presence flag, then the
 * payload's own fields. Any change to one side must be matched on the other.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpReferralProgressConfig(
    @field:SerializedName("data") val data: ReferralProgressData? = null
) : OyoWidgetConfig(), Parcelable {
    override fun getType(): String = "referral_progress"
    override fun getTypeInt(): Int = 200

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested payload
        if (data != null) {
            parcel.writeInt(1)
            // The outer flags argument is not passed on, and the nested payload is always written
            // with 0.
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BcpReferralProgressConfig> {
        override fun createFromParcel(parcel: Parcel): BcpReferralProgressConfig {
            return BcpReferralProgressConfig(
                if (parcel.readInt() != 0) {
                    ReferralProgressData.CREATOR.createFromParcel(parcel) as ReferralProgressData
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<BcpReferralProgressConfig?> {
            return arrayOfNulls(size)
        }
    }
}
