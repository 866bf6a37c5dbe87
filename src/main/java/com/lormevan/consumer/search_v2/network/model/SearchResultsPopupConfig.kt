/*
 * Wraps a nullable popup payload as a search result widget with its own type string and number.
 * Parceling writes a 0/1 presence marker, followed by the popup data if there is any, and CREATOR
 * reads them back in the same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchResultsPopupConfig(@SerializedName("data") val data: SearchResultsPopupData?) :
    SearchResultWidgetConfig() {

    override fun getType(): String = "search_popup"

    override fun getTypeInt(): Int = 239

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For null data the 0 marker is written alone, and createFromParcel reads nothing after
        // it.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsPopupConfig> =
            object : Parcelable.Creator<SearchResultsPopupConfig> {
                override fun createFromParcel(parcel: Parcel): SearchResultsPopupConfig =
                    SearchResultsPopupConfig(if (parcel.readInt() == 0) null else SearchResultsPopupData.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<SearchResultsPopupConfig?> = arrayOfNulls(size)
            }
    }
}
