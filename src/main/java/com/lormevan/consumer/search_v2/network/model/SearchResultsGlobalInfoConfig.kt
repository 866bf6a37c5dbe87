/*
 * Wraps an optional SearchResultsGlobalInfoData as the search widget with type key
 * "listing_global_info". Gson fills it from the "data" key, and it can also travel in a Parcel.
 * writeToParcel puts a presence flag before the nested data, and CREATOR reads the two back in
 * that order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsGlobalInfoConfig(
        @SerializedName("data")
        val data: SearchResultsGlobalInfoData?

): SearchResultWidgetConfig() {
    override fun getType(): String = "listing_global_info"

    override fun getTypeInt(): Int = 248

    /**
     * A null data writes a single 0. Otherwise it writes a 1 followed by the data's own fields,
     * which createFromParcel must consume in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.let{
            if (it!=null){
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            } else {
                dest.writeInt(0)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR=object : Parcelable.Creator<SearchResultsGlobalInfoConfig> {
            override fun createFromParcel(parcel: Parcel): SearchResultsGlobalInfoConfig {
                return SearchResultsGlobalInfoConfig(
                        parcel.readInt().takeIf { it!=0 }?.let {SearchResultsGlobalInfoData.CREATOR.createFromParcel(parcel)}
                )
            }

            override fun newArray(size: Int): Array<SearchResultsGlobalInfoConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
