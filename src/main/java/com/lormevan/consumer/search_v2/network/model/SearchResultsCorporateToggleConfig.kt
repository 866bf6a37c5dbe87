/*
 * Wraps SearchResultsCorporateToggleData as a search-result widget config reported as type
 * "listing_corporate_toggle" with numeric type 240. It moves that data through a Parcel behind a
 * presence int.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchResultsCorporateToggleConfig(
    @SerializedName("data") val data: SearchResultsCorporateToggleData?
) : SearchResultWidgetConfig(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Both type values are fixed for the class, so every instance reports the same pair whatever
     * its data holds.
     */
    override fun getType(): String = "listing_corporate_toggle"

    override fun getTypeInt(): Int = 240

    /**
     * Writes 1 followed by the data's fields, or a single 0 when data is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsCorporateToggleConfig> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCorporateToggleConfig {
            val data: SearchResultsCorporateToggleData?
            if (parcel.readInt() != 0) {
                data = SearchResultsCorporateToggleData.CREATOR.createFromParcel(parcel)
            } else {
                data = null
            }
            return SearchResultsCorporateToggleConfig(data)
        }

        override fun newArray(size: Int): Array<SearchResultsCorporateToggleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
