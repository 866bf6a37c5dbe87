/*
 * Models the hotel pricing widget in a bottom sheet as a title and optional pricing data. It can
 * report a change against an earlier config and be passed as a Parcel holding the title, a 0/1
 * flag, and the data only when the flag is 1.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig

data class CheckoutExpPricingConfig (
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: CheckoutExpPricingData? = null
): DiffableOyoWidgetConfig() {

    /**
     * No earlier config yields no change; otherwise the result pairs the old config's type with
     * this config's data, not the old data.
     */
    override fun getDiffChange(old: DiffableOyoWidgetConfig?): DiffWidgetConfig<CheckoutExpPricingData>? =
        if (old == null) null else DiffWidgetConfig(old.type, data)

    override fun getType(): String = "bottom_sheet_hotel_pricing"

    override fun getTypeInt(): Int = 206

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutExpPricingConfig> {
            override fun createFromParcel(parcel: Parcel): CheckoutExpPricingConfig {
                // Arguments are read by position: the title first, then the flag that decides
                // whether data follows.
                return CheckoutExpPricingConfig(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else CheckoutExpPricingData.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<CheckoutExpPricingConfig?> = arrayOfNulls(size)
        }
    }
}
