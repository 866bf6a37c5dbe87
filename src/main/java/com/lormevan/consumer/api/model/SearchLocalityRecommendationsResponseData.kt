/*
 * Holds the optional list of ListingRecoHotel read from the JSON key "widgets". It writes the list
 * to a Parcel as a presence flag, a count and then each element in list order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchLocalityRecommendationsResponseData(
        @SerializedName("widgets")
        val contentList:List<ListingRecoHotel>?)
    :BaseModel(),Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (contentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count tells the reader how many records follow. For three hotels the parcel
            // holds 1, 3 and then three hotel records, while a null list holds only 0.
            out.writeInt(contentList.size)
            for (value in contentList) {
                value.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchLocalityRecommendationsResponseData> {
            override fun createFromParcel(parcel: Parcel): SearchLocalityRecommendationsResponseData {
                return SearchLocalityRecommendationsResponseData(if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // An empty list writes 1 and then 0, so it comes back as an empty list rather
                    // than null.
                    ArrayList<ListingRecoHotel>(size).apply {
                        for (i in 0 until size) add(ListingRecoHotel.CREATOR.createFromParcel(parcel))
                    }
                })
            }

            override fun newArray(size: Int): Array<SearchLocalityRecommendationsResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
