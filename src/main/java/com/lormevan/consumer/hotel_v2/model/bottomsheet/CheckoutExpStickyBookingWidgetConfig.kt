/*
 * Wraps a title and a CheckoutExpStickyBookingData as an OyoWidgetConfig, supplying the widget's
 * fixed type identifiers and parceling its own two fields.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class CheckoutExpStickyBookingWidgetConfig(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("data")
        val data: CheckoutExpStickyBookingData? = null) : OyoWidgetConfig() {

    /**
     * Both type overrides return constants, so every instance reports the same type whatever its
     * title or data.
     */
    override fun getType(): String = "bottom_sheet_sticky_booking"

    override fun getTypeInt(): Int = 205

    companion object CREATOR : Parcelable.Creator<CheckoutExpStickyBookingWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): CheckoutExpStickyBookingWidgetConfig {
            return CheckoutExpStickyBookingWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutExpStickyBookingWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the title first and then the data flag, matching the write order. The nested data is
     * decoded by CheckoutExpStickyBookingData's own CREATOR, which reads exactly what that class
     * wrote at this position.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else CheckoutExpStickyBookingData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A 0 flag means no nested payload follows, which is how a null data survives the round
        // trip.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

}
