/*
 * The config of the booking page's bottom primary actions widget: a title and the buttons.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpPrimaryActionConfig(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("data") val data: BcpPrimaryActionData? = null,
) : OyoWidgetConfig(), Parcelable {

    override fun getType(): String = "booking_bottom_primary_actions"

    override fun getTypeInt(): Int = 195

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BcpPrimaryActionConfig> {
        override fun createFromParcel(parcel: Parcel): BcpPrimaryActionConfig =
            BcpPrimaryActionConfig(
                parcel.readString(),
                if (parcel.readInt() != 0) BcpPrimaryActionData.CREATOR.createFromParcel(parcel) else null,
            )

        override fun newArray(size: Int): Array<BcpPrimaryActionConfig?> = arrayOfNulls(size)
    }
}
