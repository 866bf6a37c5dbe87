/*
 * Groups the SearchData, DatePaxData and SearchButtonCta sections and parcels each one as an
 * optional nested object. Every section is written as a presence flag of 1 or 0, followed by its
 * own fields only when present, and createFromParcel reads them back in the same order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchWidgetData(
    @SerializedName("search_data") val searchData: SearchData?,
    @SerializedName("datepax_data") val datepaxData: DatePaxData?,
    @SerializedName("search_button_cta") val searchButtonCta: SearchButtonCta?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        searchData?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        datepaxData?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        searchButtonCta?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchWidgetData> {
        /**
         * Each flag read decides whether the next values belong to that section: with only
         * searchButtonCta set, the parcel holds 0, 0, 1 and then the title string.
         */
        override fun createFromParcel(parcel: Parcel): SearchWidgetData {
            return SearchWidgetData(
                if (parcel.readInt() == 0) null else SearchData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DatePaxData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SearchButtonCta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
