/*
 * Configures a widget that shows a title, a subtitle, a Data block and a footer, filled from JSON
 * and parcelled for transfer. It extends OyoWidgetConfig and reports a constant numeric type and a
 * constant string type. Parcelling writes the two strings and then a 1/0 presence flag before each
 * optional nested object, and CREATOR reads them back in that exact order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName

data class GuestDetailWidgetConfig(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("data")
    var data: Data? = null,

    @SerializedName("footer_data")
    var footerData: GuestDetailFooter? = null

) : OyoWidgetConfig(), Anchorable {

    /**
     * Both type values are constants, so every instance reports the same type whatever its
     * contents.
     */
    override fun getTypeInt(): Int {
        return 203
    }

    override fun getType(): String {
        return "hotel_booking_info_details"
    }

    /**
     * Derived from the inherited id on every call rather than stored.
     */
    override fun getStringId() = id.toString()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestDetailWidgetConfig> {
            override fun createFromParcel(source: Parcel): GuestDetailWidgetConfig = GuestDetailWidgetConfig(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) Data.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) GuestDetailFooter.CREATOR.createFromParcel(source) else null

            )

            override fun newArray(size: Int): Array<GuestDetailWidgetConfig?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // Each nested object is preceded by its flag. For example, a null data with a present
        // footer writes 0, then 1, then the footer's fields.
        data.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
        footerData.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }
}
