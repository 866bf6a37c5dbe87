/*
 * Describes a promotions widget by pairing a title with optional PromotionsWidgetData, and puts
 * only these two fields into a Parcel. writeToParcel writes the title, then a presence flag and
 * the nested data, and CREATOR reads them back in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class PromotionsWidgetConfig(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("data") val data: PromotionsWidgetData? = null,
) : OyoWidgetConfig(), Anchorable {

    override fun getStringId(): String = id.toString()
    /**
     * getType and getTypeInt return fixed constants, so they are the same for every instance
     * whatever its content.
     */
    override fun getType(): String = "promotions_widget"
    override fun getTypeInt(): Int = 290

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel) = PromotionsWidgetConfig(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                PromotionsWidgetData.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<PromotionsWidgetConfig?> = arrayOfNulls(size)
    }
}
