/*
 * Search-result widget config of type hop_deal that holds an optional SearchResultsHopDealData
 * parsed from the JSON key data. It goes into an Android Parcel as one presence int, 0 for null
 * and 1 otherwise, followed by the data's own fields, which SearchResultsHopDealData's CREATOR
 * reads back, so createFromParcel and writeToParcel must keep that order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchResultsHopDealConfig(
    @SerializedName("data") val data: SearchResultsHopDealData?
) : SearchResultWidgetConfig() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultsHopDealConfig> {
            override fun createFromParcel(parcel: Parcel): SearchResultsHopDealConfig {
                return SearchResultsHopDealConfig(
                    data = if (parcel.readInt() == 0) null else SearchResultsHopDealData.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<SearchResultsHopDealConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getType() = "hop_deal"
    override fun getTypeInt(): Int = 236

    override fun describeContents() = 0

    /**
     * Only 0 or 1 is written as the flag, but on reading, any nonzero flag counts as present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
    }
}
