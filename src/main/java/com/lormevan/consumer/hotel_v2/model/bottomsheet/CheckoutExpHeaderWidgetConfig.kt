/*
 * Models a bottom-sheet header widget: a title and optional nested data, read from JSON by Gson
 * names and sent between Android components as a Parcel. writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class CheckoutExpHeaderWidgetConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: CheckoutExpHeaderWidgetData? = null
) : OyoWidgetConfig() {

    override fun getType(): String = "bottom_sheet_header"

    override fun getTypeInt(): Int = 204

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)

        // A 0/1 flag comes before the data so the reader knows whether to parse it; null data
        // leaves just the title and 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutExpHeaderWidgetConfig> {
            override fun createFromParcel(parcel: Parcel) = CheckoutExpHeaderWidgetConfig(
                title = parcel.readString(),
                data = if (parcel.readInt() == 0) null else CheckoutExpHeaderWidgetData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<CheckoutExpHeaderWidgetConfig?> = arrayOfNulls(size)
        }
    }
}
