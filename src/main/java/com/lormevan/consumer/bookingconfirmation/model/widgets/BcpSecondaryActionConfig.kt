/*
 * Carries an optional title-icon-cta payload as the config for a bottom secondary action widget
 * and parcels it. Serialization writes an int flag and then the payload when it is present.
 * Deserialization reads the flag and hands off to the payload's CREATOR, which must read exactly
 * the bytes the payload wrote.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpSecondaryActionConfig(
    @field:SerializedName("data") val data: TitleIconCtaInfo? = null,
) : OyoWidgetConfig(), Parcelable {

    override fun getType(): String = "booking_bottom_secondary_action"

    override fun getTypeInt(): Int = 196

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

    companion object CREATOR : Parcelable.Creator<BcpSecondaryActionConfig> {
        override fun createFromParcel(parcel: Parcel): BcpSecondaryActionConfig =
            BcpSecondaryActionConfig(
                if (parcel.readInt() != 0) {
                    TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo
                } else {
                    null
                },
            )

        /**
         * Returns an array of the requested size filled with nulls, for example three nulls for
         * size 3.
         */
        override fun newArray(size: Int): Array<BcpSecondaryActionConfig?> = arrayOfNulls(size)
    }
}
