/*
 * Wraps SearchResultsCorporateData as a search-result widget config with type key
 * "listing_corporate_info" and numeric type 246. It parcels that data as a presence int followed,
 * when present, by the data's own fields.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchResultsCorporateInfoConfig(
    @SerializedName("data") val data: SearchResultsCorporateData?
) : SearchResultWidgetConfig(), Parcelable {

    override fun describeContents(): Int = 0

    override fun getType(): String = "listing_corporate_info"

    override fun getTypeInt(): Int = 246

    /**
     * Writes 1 then the data, or a single 0 for null; createFromParcel checks this flag before
     * calling the data's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsCorporateInfoConfig> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCorporateInfoConfig {
            val data: SearchResultsCorporateData?
            if (parcel.readInt() != 0) {
                data = SearchResultsCorporateData.CREATOR.createFromParcel(parcel)
            } else {
                data = null
            }
            return SearchResultsCorporateInfoConfig(data)
        }

        override fun newArray(size: Int): Array<SearchResultsCorporateInfoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
