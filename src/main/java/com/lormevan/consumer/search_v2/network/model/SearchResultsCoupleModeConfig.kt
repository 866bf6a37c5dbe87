/*
 * Wraps an optional SearchResultsCoupleModeData as a SearchResultWidgetConfig with fixed type
 * identifiers and makes it parcelable. The data is written after a 1/0 presence flag.
 * createFromParcel reads that flag first to decide whether to rebuild the nested object or return
 * null.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsCoupleModeConfig(
    @SerializedName("data") val data: SearchResultsCoupleModeData?
): SearchResultWidgetConfig(), Parcelable {

    override fun getType(): String = "listing_couple_mode"

    /**
     * Returns a constant alongside the string type. Neither identifier is written to the parcel.
     */
    override fun getTypeInt(): Int = 241

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsCoupleModeConfig> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCoupleModeConfig {
            return SearchResultsCoupleModeConfig(
                if (parcel.readInt() == 0) null else SearchResultsCoupleModeData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchResultsCoupleModeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
