/*
 * Widget config with type "rewards_offers_widget" that carries an optional RewardsOffersWidgetData
 * plus subtitle and data-source strings. It parcels them in a fixed order: a presence flag with
 * the nested data, then subTitle, then dataSource.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

import com.google.gson.annotations.SerializedName

data class RewardsOffersWidgetConfig(
    @SerializedName("data") val data: RewardsOffersWidgetData?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("data_source") val dataSource: String?
) : OyoWidgetConfig(), Parcelable {

    override fun getType() = "rewards_offers_widget"

    /**
     * Returns a fixed integer type code that goes with the type string from getType.
     */
    override fun getTypeInt() = 278

    /**
     * When data is null only a 0 is written, so the reader skips the nested CREATOR and goes
     * straight to the two strings. When data is present, a 1 comes before the nested data's own
     * layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.data != null) {
            dest.writeInt(1)
            data.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.subTitle)
        dest.writeString(this.dataSource)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsOffersWidgetConfig> = object : Parcelable.Creator<RewardsOffersWidgetConfig> {
            // Reads in write order: the flag, the optional data through
            // RewardsOffersWidgetData.CREATOR, then subTitle and dataSource. Swapping the two
            // readString calls would swap subtitle and data source without raising any error.
            override fun createFromParcel(source: Parcel) = RewardsOffersWidgetConfig(
                if (source.readInt() != 0) RewardsOffersWidgetData.CREATOR.createFromParcel(source) else null,
                source.readString(),
                source.readString()
            )

            // Creates the null-filled array the Parcelable framework asks for.
            override fun newArray(size: Int) = arrayOfNulls<RewardsOffersWidgetConfig>(size)
        }
    }
}
