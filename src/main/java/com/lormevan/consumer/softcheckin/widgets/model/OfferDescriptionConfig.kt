/*
 * Configures the "offer_description" widget, type number 281, by wrapping optional header data and
 * a data source string. Parcelling writes a 0 or 1 flag for the header, then the header's own
 * fields when the flag is 1, then the data source. CREATOR reads in the same sequence and rebuilds
 * the header with SoftCheckInHeaderData.CREATOR only when the flag is 1.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class OfferDescriptionConfig(
    @SerializedName("data")
    val data: SoftCheckInHeaderData?,
    @SerializedName("data_source")
    val dataSource: String?
) : OyoWidgetConfig() {
    override fun getType(): String = "offer_description"

    override fun getTypeInt(): Int = 281

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The header has no null encoding of its own, so the flag marks whether its fields follow.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        // The data source comes after the variable-length header payload, so it has to be read
        // last.
        out.writeString(dataSource)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferDescriptionConfig> = object : Parcelable.Creator<OfferDescriptionConfig> {

            override fun createFromParcel(source: Parcel): OfferDescriptionConfig {
                return OfferDescriptionConfig(
                    if (source.readInt() == 0) {
                        null
                    } else {
                        SoftCheckInHeaderData.CREATOR.createFromParcel(source)
                    },
                    source.readString()
                )
            }


            override fun newArray(size: Int): Array<OfferDescriptionConfig?> {
                return kotlin.arrayOfNulls(size)
            }

        }

    }
}
