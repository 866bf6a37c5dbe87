/*
 * Holds a deal banner widget's title and optional banner data, and copies them through a Parcel.
 * writeToParcel writes a presence flag, then the nested data if the flag is 1, then the title, and
 * createFromParcel must read in that same order.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.search_v2.network.model.SearchResultWidgetConfig

import com.google.gson.annotations.SerializedName

data class SearchPage1DealBannerConfig(
        @field:SerializedName("data") val data: SearchPage1DealBannerData?,
        @field:SerializedName("title") val title: String?
) : SearchResultWidgetConfig(), Parcelable {
    override fun getType() = "deal_banner_widget"
    override fun getTypeInt() = 271

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag comes first because the nested object is nullable; the reader checks the
        // flag before calling the nested CREATOR.
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPage1DealBannerConfig> = object : Parcelable.Creator<SearchPage1DealBannerConfig> {
            // For example, null data with the title "Deals" writes 0 then "Deals", and reads back
            // as (null, "Deals").
            override fun createFromParcel(parcel: Parcel) = SearchPage1DealBannerConfig(
                    if (parcel.readInt() != 0) SearchPage1DealBannerData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<SearchPage1DealBannerConfig>(size)
        }
    }
}
