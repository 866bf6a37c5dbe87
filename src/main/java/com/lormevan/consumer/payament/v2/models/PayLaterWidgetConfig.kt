/*
 * Wraps PayLaterConfigData as one payment option item of type "paylater_cards", with type int
 * 2008, and makes it Parcelable. It has no mode name or payment mode. The Parcel layout is a
 * presence flag followed by the nested data's own layout.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayLaterWidgetConfig(
    @field:SerializedName("data") val data: PayLaterConfigData?,
) : PaymentOptionItemConfig() {
    override fun getType() = TYPE

    override fun getTypeInt(): Int = 2008

    /**
     * Both mode accessors return null.
     */
    override fun getModeName(): String? = null

    override fun getPaymentMode(): String? = null

    /**
     * A flag of 0 leaves data null. Otherwise the nested config reads its own flag, count and
     * options from the same parcel.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else PayLaterConfigData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayLaterWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): PayLaterWidgetConfig {
            return PayLaterWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<PayLaterWidgetConfig?> {
            return arrayOfNulls(size)
        }

        private const val TYPE = "paylater_cards"
    }
}
